package app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dialog.BaseDialog;

/**
 * Full-window layout dialog (see BaseDialog: subclasses give getLayoutId and onViewInflated).
 */
public abstract class LayoutDialog extends BaseDialog {

    public LayoutDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * false keeps the dialog open on a tap beside its content; it then closes only by its own
     * buttons or an explicit dismiss.
     */
    public void setClosable(boolean closable) {
        setDismissOnClick(closable);
    }
}
