/*
 * Delays a VoiceSelectDialog selection: it sleeps 100 ms, then posts VoiceSelectItemCallback
 * through ThreadUtils.postToMain.
 */
package app.ui.dialog;

import app.tire.util.ThreadUtils;

public class VoiceSelectItemTask implements Runnable {

    public final VoiceSelectItemClickListener listener;
    public final int position;

    public VoiceSelectItemTask(VoiceSelectItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // An interrupt during the sleep skips the post, and the selection is lost without
            // notice.
            Thread.sleep(100);
            ThreadUtils.postToMain(new VoiceSelectItemCallback(this));
        } catch (InterruptedException ignored) { }
    }
}
