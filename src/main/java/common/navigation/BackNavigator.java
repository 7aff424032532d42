package common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Back action of the title bars: finds the activity behind a view's context and goes back from it.
 */
public class BackNavigator {

    /**
     * finishDirectly true finishes the activity; false runs its back-press handling.
     */
    public static void goBack(Context context, boolean finishDirectly) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) return;
        if (finishDirectly) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
