package app.filter;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler of a dialog button. Returns true when the click was handled and the caller's
 * default action (dismissing the dialog) must be skipped.
 */
public abstract class DialogFilter {

    public abstract boolean matches(View view, Dialog dialog);
}
