/*
 * Calls onThresholdReached on every threshold-th click, then counts again from zero.
 */
package app.multiclick;

import android.view.View;

public abstract class MultiClickListener implements View.OnClickListener {
    public int threshold;
    public int clickCount = 0;

    public MultiClickListener(int threshold) {
        this.threshold = threshold;
    }

    public abstract void onThresholdReached(View v);

    @Override
    public void onClick(View v) {
        // With a threshold of 3, clicks 1 and 2 only count; click 3 resets the count to 0 and
        // fires.
        if (++clickCount == threshold) {
            clickCount = 0;
            onThresholdReached(v);
        }
    }
}
