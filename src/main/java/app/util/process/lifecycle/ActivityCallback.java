package app.util.process.lifecycle;

import android.app.Activity;

/**
 * Events of one activity, delivered by {@link ActivityLifecycle}.
 */
public class ActivityCallback<T extends Activity> {

    /**
     * The activity was resumed.
     */
    public void onActivity(T activity) {
    }

    /**
     * The activity was destroyed; the callback is removed afterwards.
     */
    public void onEvent(Object activity) {
    }
}
