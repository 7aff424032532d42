package app.startup;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.minerix.myapplication.base.MyApp;

/**
 * Last step of the application start: records the start in the log with the device and app info.
 */
public class StartupHelper {
    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) return;
        initialized = true;
        String info = MyApp.getDeviceInfo();
        if (info != null) {
            LogUtils.i(info);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
