/*
 * Connects EditCarInfoDialog to its layout. The constructor looks up the name field, the right
 * button and the left button, and sends left-button clicks to onLeftClick. unbind reverses all of
 * this and may run only once.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for EditCarInfoDialog (no annotation processor runs in this build). It binds
 * the name field and the right button; the left button's click goes to onLeftClick().
 */
public class EditCarInfoDialog_ViewBinding implements Unbinder {
  public EditCarInfoDialog target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View viewLeft;

  @UiThread
  public EditCarInfoDialog_ViewBinding(final EditCarInfoDialog target, View source) {
    this.target = target;

    target.mEditTextDeviceDiyName = Utils.findRequiredViewAsType(source, R.id.editTextDeviceDiyName, "field 'mEditTextDeviceDiyName'", EditText.class);
    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
    // The left button is only looked up, not stored in the dialog. The quoted text names the
    // handler method in the error raised when the view is missing.
    viewLeft = Utils.findRequiredView(source, R.id.textViewLeft, "method 'onLeftClick'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one quick
    // double tap calls onLeftClick once.
    viewLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCarInfoDialog target = this.target;
    // Calling unbind twice throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextDeviceDiyName = null;
    target.mTextViewRight = null;

    // Removing the listener ends the button's hold on the dialog, which the anonymous listener
    // kept through its captured target.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
