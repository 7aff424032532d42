/*
 * Registers an application-wide lifecycle listener that passes the events of one given activity to
 * an ActivityCallback. Each resume of that activity calls onActivity. Its destruction unregisters
 * the listener and then calls onEvent. Events from other activities fail the identity check and
 * are ignored.
 */
package app.util.process.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one activity through the application's lifecycle callbacks.
 */
public class ActivityLifecycle {

    @SuppressWarnings("unchecked")
    public static void register(final Activity activity, final ActivityCallback callback) {
        // A null activity, callback or application means nothing is registered, so the callback
        // never fires.
        if (activity == null || callback == null) return;
        final Application application = activity.getApplication();
        if (application == null) return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) callback.onActivity(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    // The listener is unregistered before onEvent runs, so it is gone even if
                    // onEvent throws, and it stops referencing the destroyed activity.
                    application.unregisterActivityLifecycleCallbacks(this);
                    callback.onEvent(a);
                }
            }
        });
    }
}
