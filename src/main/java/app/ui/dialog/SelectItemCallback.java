/*
 * Final step of a SelectDialog selection: it reads the clicked string from the dialog's list when
 * it runs, then passes it with its position to onItemSelected.
 */
package app.ui.dialog;

public class SelectItemCallback implements Runnable {

    public final SelectItemTask task;

    public SelectItemCallback(SelectItemTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.dialog.onItemSelected(task.position, task.listener.dialog.items.get(task.position));
    }
}
