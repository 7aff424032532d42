package app.lib.ui.dialog.alert;

/**
 * Told which entry of an AlertView was chosen; the cancel entry gives -1.
 */
public interface OnAlertItemClickListener {
    void onItemClick(Object o, int position);
}
