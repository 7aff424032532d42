package app.beldelia;

import android.view.View;

public abstract class BeldeLiaListener implements View.OnClickListener {
    public int threshold;
    public int clickCount = 0;

    public BeldeLiaListener(int threshold) {
        this.threshold = threshold;
    }

    public abstract void onThresholdReached(View v);

    @Override
    public void onClick(View v) {
        // The count restarts on a match, so threshold 3 fires on clicks 3, 6 and 9.
        if (++clickCount == threshold) {
            clickCount = 0;
            onThresholdReached(v);
        }
    }
}
