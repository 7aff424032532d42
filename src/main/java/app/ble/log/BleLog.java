/*
 * Static logcat wrapper with one tag. All output passes one process-wide enabled switch. The long
 * names (debug, info, error, print) only forward to the short ones, and String.valueOf turns a
 * null message into the text null.
 */
package app.ble.log;

import android.util.Log;

/**
 * 蓝牙相关日志输出（logcat），enabled为false时不输出
 */
public class BleLog {
    public static final String TAG = "BleLog";
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        BleLog.enabled = enabled;
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void i(String msg) {
        if (enabled) Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void e(String msg) {
        if (enabled) Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void a(String msg) {
        if (enabled) Log.println(Log.ASSERT, TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        if (enabled) Log.v(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(msg);
    }

    /**
     * 输出调用处的方法名
     */
    public static void trace() {
        if (!enabled) return;
        // Index 0 of a new Throwable's stack is trace itself, so index 1 is the caller. It is
        // logged as class.method(line), for example app.Foo.bar(42).
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            Log.v(TAG, stack[1].getClassName() + "." + stack[1].getMethodName() + "(" + stack[1].getLineNumber() + ")");
        }
    }
}
