/*
 * Looks up strings through Utils.getApp(), so callers need no Activity or Context; getStringRes is
 * a second name for getString.
 */
package app.common.lib.util;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

/**
 * Resources of the application context.
 */
public class ResUtils {

    public static String getString(@StringRes int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String getStringRes(@StringRes int resId) {
        return getString(resId);
    }
}
