package app.common.core.utils.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Hidden entry points: a listener that fires only after a view is tapped several times in a row.
 */
public class PopupHelper {

    /** Longest pause between two taps that still counts as "in a row". */
    public static final long MAX_INTERVAL_MS = 500L;

    public int clickCount;
    public long lastClickTime;

    /**
     * Sets a click listener on view that calls listener after clickTimes taps in a row (each
     * within MAX_INTERVAL_MS of the previous one). With resetAfterTrigger the count starts over
     * once the listener ran; otherwise every further tap in the same row calls it again.
     */
    public void bindMultiClick(View view, final View.OnClickListener listener, final int clickTimes, final boolean resetAfterTrigger) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - lastClickTime > MAX_INTERVAL_MS) {
                    clickCount = 0;
                }
                lastClickTime = now;
                clickCount++;
                if (clickCount >= clickTimes) {
                    if (resetAfterTrigger) {
                        clickCount = 0;
                    }
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            }
        });
    }
}
