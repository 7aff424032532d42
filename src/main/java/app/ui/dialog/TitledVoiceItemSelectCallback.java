/*
 * Final step of a titled selection. It reads the row string and the title field's current text
 * when it runs, so edits made during the delay are included, and it calls onVoiceSelected.
 */
package app.ui.dialog;

public class TitledVoiceItemSelectCallback implements Runnable {

    public final TitledVoiceItemSelectTask task;

    public TitledVoiceItemSelectCallback(TitledVoiceItemSelectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.dialog.onVoiceSelected(task.position, task.listener.dialog.items.get(task.position),TitledVoiceSelectDialog.getTitleEdit(task.listener.dialog).getText().toString());
    }
}
