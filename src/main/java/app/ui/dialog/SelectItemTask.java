/*
 * Delays a SelectDialog selection: it sleeps 100 ms, then posts SelectItemCallback through
 * ThreadUtils.postToMain.
 */
package app.ui.dialog;

import app.tire.util.ThreadUtils;

public class SelectItemTask implements Runnable {

    public final SelectItemClickListener listener;
    public final int position;

    public SelectItemTask(SelectItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // If the thread is interrupted during the sleep, nothing is posted and the selection
            // is dropped silently.
            Thread.sleep(100);
            ThreadUtils.postToMain(new SelectItemCallback(this));
        } catch (InterruptedException ignored) { }
    }
}
