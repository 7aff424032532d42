/*
 * Fills NewBottomDialog's textViewTitle from the inflated view and clears it again on unbind.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class NewBottomDialog_ViewBinding implements Unbinder {
  public NewBottomDialog target;

  @UiThread
  public NewBottomDialog_ViewBinding(NewBottomDialog target, View source) {
    this.target = target;

    // Throws if the layout has no textViewTitle of type TextView.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBottomDialog target = this.target;
    // A second unbind is refused with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
