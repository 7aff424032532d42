/*
 * Static helpers for the status bar: its height from the framework dimension, its colour, and
 * light or dark icons. setLightMode and setVisible both forward to setLightStatusBar, and
 * setTranslucent hands off to StatusBarHelper.
 */
package app.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar height, colour and icon mode.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeight(context.getResources());
    }

    public static int getStatusBarHeight() {
        // The no-argument form reads system resources rather than those of an app context.
        return getStatusBarHeight(Resources.getSystem());
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the framework dimension is not found, getIdentifier returns 0, so the height is 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The colour shows only once translucent status is cleared and the window draws the bar
        // background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Light mode draws dark status bar icons, for light backgrounds.
     */
    public static void setLightMode(Activity activity, boolean lightMode) {
        setLightStatusBar(activity.getWindow(), lightMode);
    }

    /**
     * darkText true makes the status bar text and icons dark.
     */
    public static void setVisible(Activity activity, boolean darkText) {
        setLightStatusBar(activity.getWindow(), darkText);
    }

    public static void setLightStatusBar(Window window, boolean lightMode) {
        // The light status bar flag exists only from Android 6, so earlier versions skip the call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the other visibility flags unchanged.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        StatusBarHelper.applyTransparent(activity.getWindow());
    }
}
