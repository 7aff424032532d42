/*
 * Attaches My2ButtonDialog's title, content and two button TextViews from the inflated layout, and
 * detaches them in unbind. No listeners are set here, so unbind only has fields to clear.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * Binds My2ButtonDialog's title, content and two buttons; the dialog sets the click handlers in
 * show.
 */
public class My2ButtonDialog_ViewBinding implements Unbinder {
  public My2ButtonDialog target;

  @UiThread
  public My2ButtonDialog_ViewBinding(My2ButtonDialog target, View source) {
    this.target = target;

    // Each of the four lookups throws if its id is missing from the layout or is not a TextView.
    // Lookups run in order, so a failure leaves the fields bound before it already set.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextView.class);
    target.mTextViewLeft = Utils.findRequiredViewAsType(source, R.id.textViewLeft, "field 'mTextViewLeft'", TextView.class);
    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My2ButtonDialog target = this.target;
    // Calling unbind a second time throws, because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mTextViewLeft = null;
    target.mTextViewRight = null;
  }
}
