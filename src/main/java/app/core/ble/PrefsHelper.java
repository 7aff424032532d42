/*
 * Keeps one private SharedPreferences file named "ble_sdk", opened by init.
 */
package app.core.ble;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the 2.4G SDK.
 */
public class PrefsHelper {
    public static SharedPreferences prefs;

    public static void init(Application application) {
        prefs = application.getSharedPreferences("ble_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue until init has run, so early reads do not fail.
     */
    public static int getInt(String key, int defValue) {
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }
}
