/*
 * Runs on a worker thread started by StringItemClickListener. It sleeps, then posts a
 * StringItemSelectTask carrying this position to the main thread.
 */
package app.ui.dialog;

import app.tire.util.ThreadUtils;

public class StringItemDelayTask implements Runnable {
    public final StringItemClickListener clickListener;
    public final int position;

    public StringItemDelayTask(StringItemClickListener clickListener, int i) {
        this.clickListener = clickListener;
        position = i;
    }

    @Override
    public void run() {
        // If the sleep is interrupted, the exception is swallowed and the selection is never
        // delivered.
        try {
            // Wait briefly, then deliver the selection on the main thread
            Thread.sleep(100);
            StringItemSelectTask selectTask = new StringItemSelectTask(this);
            ThreadUtils.postToMain(selectTask);
        } catch (InterruptedException unused) {
        }
    }
}
