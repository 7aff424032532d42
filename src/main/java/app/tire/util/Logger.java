/*
 * Forwards tagged log lines to LogUtils: log writes at debug level, and both logError overloads
 * write at error level, one with text, one with a throwable.
 */
package app.tire.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Tagged log lines of the server client.
 */
public class Logger {

    public static void log(String tag, String message) {
        LogUtils.dTag(tag, message);
    }

    public static void logError(String tag, String message) {
        LogUtils.eTag(tag, message);
    }

    public static void logError(String tag, Throwable error) {
        LogUtils.eTag(tag, error);
    }
}
