/*
 * Connects an EditDeviceNumDialog to its inflated views. The constructor looks up four views by
 * id, stores them in the dialog's fields, and routes clear-icon and left-button clicks to
 * onClearClick and onLeftClick. Unbind reverses this by nulling the fields and detaching both
 * listeners; a second call throws.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class EditDeviceNumDialog_ViewBinding implements Unbinder {
  public EditDeviceNumDialog target;

  /**
   * Kept so unbind can remove the click listener set on the clear icon.
   */
  public View clearView;

  public View leftView;

  @UiThread
  public EditDeviceNumDialog_ViewBinding(EditDeviceNumDialog target, View source) {
    this.target = target;

    target.mEditTextDeviceNum = Utils.findRequiredViewAsType(source, R.id.editTextDeviceNum, "field 'mEditTextDeviceNum'", EditText.class);
    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
    View view;
    // If the id is absent, findRequiredView throws with this description, naming both the field
    // and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClearClick'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewLeft, "method 'onLeftClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeviceNumDialog target = this.target;
    // Target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextDeviceNum = null;
    target.mTextViewRight = null;
    target.mImgClear = null;
    target.mTextViewTitle = null;

    // Removing the listeners means these views no longer hold a reference back to the dialog.
    clearView.setOnClickListener(null);
    clearView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
