/*
 * Thin static helpers over Activity.overridePendingTransition; disableTransition passes 0 for both
 * animations, which means no animation.
 */
package app.tire.util;

import android.app.Activity;

public class ActivityTransitions {
    public static void overrideTransition(int intAnim, int outAnim, Activity activity)
    {
        activity.overridePendingTransition(intAnim, outAnim);
    }

    public static void disableTransition(Activity activity)
    {
        overrideTransition(0, 0, activity);
    }
}
