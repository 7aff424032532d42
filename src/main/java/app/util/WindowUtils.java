/*
 * Sets window modes. applyImmersive lays content under the status and navigation bars and hides
 * both, and applyTransparentStatus passes the activity's window to StatusBarHelper.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.statusbar.StatusBarHelper;

/**
 * Window modes: immersive (system bars hidden until swiped in) and transparent status bar.
 */
public class WindowUtils {

    public static void applyImmersive(Window window) {
        if (window == null) return;
        // setStatusBarColor takes effect only when this flag lets the window draw the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // The LAYOUT flags size the content as if the bars were absent. IMMERSIVE_STICKY makes
        // bars that are swiped in hide again on their own.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void applyTransparentStatus(Activity activity) {
        StatusBarHelper.applyTransparent(activity.getWindow());
    }
}
