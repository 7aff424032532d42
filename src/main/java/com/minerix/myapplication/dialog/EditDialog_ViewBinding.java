/*
 * Fills EditDialog's four view fields from the inflated layout, and unbind clears them. No click
 * handlers are attached here because EditDialog sets its button listeners itself in show.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class EditDialog_ViewBinding implements Unbinder {
  public EditDialog target;

  @UiThread
  public EditDialog_ViewBinding(EditDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, quoting the
    // field name in the message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.mTextViewLeft = Utils.findRequiredViewAsType(source, R.id.textViewLeft, "field 'mTextViewLeft'", TextView.class);
    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDialog target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.editContent = null;
    target.mTextViewLeft = null;
    target.mTextViewRight = null;
  }
}
