/*
 * Returns the app's targetSdkVersion, or the device API level if reading it throws.
 */
package app.util;

import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 * 应用的targetSdkVersion
 */
public class SdkUtil {
    public static int getSdkVersion() {
        try {
            return Utils.getApp().getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            return Build.VERSION.SDK_INT;
        }
    }
}
