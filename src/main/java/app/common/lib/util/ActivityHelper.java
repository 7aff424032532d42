package app.common.lib.util;

import android.view.WindowManager;

import com.xt.common.mvp.BaseActivity;

/**
 * Window setup shared by the login screens.
 */
public class ActivityHelper {

    /**
     * Keeps the soft keyboard hidden until a field is tapped, and pans the window so the focused
     * field stays above the keyboard.
     */
    public static void setup(BaseActivity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
