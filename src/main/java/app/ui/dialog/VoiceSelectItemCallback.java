/*
 * Final step of a VoiceSelectDialog selection: it reads the row string from the dialog's list when
 * it runs and passes it with its position to onItemSelected.
 */
package app.ui.dialog;

public class VoiceSelectItemCallback implements Runnable {

    public final VoiceSelectItemTask task;

    public VoiceSelectItemCallback(VoiceSelectItemTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.dialog.onItemSelected(task.position, task.listener.dialog.items.get(task.position));
    }
}
