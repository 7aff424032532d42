package app.view.common.gesture.click;

import android.view.View;

import app.multiclick.MultiClickListener;

/**
 * Binds a listener that fires only on every times-th click of a view (a hidden multi-tap switch).
 * With repeat the count restarts after each firing; without it the listener fires once only.
 */
public class ViewClickBinder {

    public void bind(View view, final View.OnClickListener listener, int times, final boolean repeat) {
        view.setOnClickListener(new MultiClickListener(times) {
            public boolean fired;

            @Override
            public void onThresholdReached(View v) {
                if (fired && !repeat) {
                    return;
                }
                fired = true;
                listener.onClick(v);
            }
        });
    }
}
