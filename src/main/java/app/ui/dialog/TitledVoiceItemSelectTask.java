/*
 * Delays a titled selection: it sleeps 100 ms, then posts TitledVoiceItemSelectCallback through
 * ThreadUtils.postToMain.
 */
package app.ui.dialog;

import app.tire.util.ThreadUtils;

public class TitledVoiceItemSelectTask implements Runnable {

    public final TitledVoiceItemClickListener listener;
    public final int position;

    public TitledVoiceItemSelectTask(TitledVoiceItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // An interrupt during the sleep skips the post, so no selection is reported.
            Thread.sleep(100);
            ThreadUtils.postToMain(new TitledVoiceItemSelectCallback(this));
        } catch (InterruptedException ignored) {}
    }
}
