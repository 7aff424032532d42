/*
 * Runs on the main thread and passes the stored position, and the dialog's string at that
 * position, to onItemSelected.
 */
package app.ui.dialog;

public class StringItemSelectTask implements Runnable {
    public final StringItemDelayTask delayTask;

    public StringItemSelectTask(StringItemDelayTask delayTask) {
        this.delayTask = delayTask;
    }

    @Override
    public void run() {
        // The string is read from items when this runs, about 100 ms after the click, not at click
        // time.
        delayTask.clickListener.dialog.onItemSelected(delayTask.position, delayTask.clickListener.dialog.items.get(delayTask.position));
    }
}
