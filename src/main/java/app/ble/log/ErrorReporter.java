package app.ble.log;

import android.util.Log;

import com.google.gson.Gson;

import app.helper.AppLog;

/**
 * Records communication events (BLE traffic, failed server answers) in logcat and, while enabled,
 * in the communication log file (AppLog). The application enables it at start.
 */
public class ErrorReporter {
    public static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private static final Gson GSON = new Gson();

    public volatile boolean enabled;
    public volatile boolean debugMode;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Debug mode adds the verbose traffic dumps to the log.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public static boolean isEnabled() {
        return INSTANCE.enabled;
    }

    public static boolean isDebugMode() {
        return INSTANCE.enabled && INSTANCE.debugMode;
    }

    public static void report(Object... messages) {
        write(Log.WARN, messages);
    }

    public static void info(Object... messages) {
        write(Log.INFO, messages);
    }

    public static void debug(Object... messages) {
        write(Log.DEBUG, messages);
    }

    public static void d(Object... messages) {
        write(Log.DEBUG, messages);
    }

    public static void verbose(Object... messages) {
        write(Log.VERBOSE, messages);
    }

    /**
     * A message of the given log priority; toFile false keeps it out of the log file.
     */
    public static void log(int priority, boolean toFile, String message) {
        if (!INSTANCE.enabled) return;
        Log.println(priority < Log.VERBOSE || priority > Log.ASSERT ? Log.INFO : priority, TAG, String.valueOf(message));
        if (toFile) {
            AppLog.log(message);
        }
    }

    private static void write(int priority, Object... messages) {
        if (!INSTANCE.enabled || messages == null) return;
        StringBuilder sb = new StringBuilder();
        for (Object message : messages) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(toText(message));
        }
        log(priority, true, sb.toString());
    }

    private static String toText(Object message) {
        if (message == null || message instanceof CharSequence || message instanceof Number
                || message instanceof Boolean) {
            return String.valueOf(message);
        }
        try {
            return GSON.toJson(message);
        } catch (Exception e) {
            return String.valueOf(message);
        }
    }
}
