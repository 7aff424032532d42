/*
 * Binds InitTireDialog's right-button and title fields and sends left-button clicks to onLeftClick
 * through a debouncing listener. Unbind nulls the fields and removes that listener, and it may be
 * called only once.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class InitTireDialog_ViewBinding implements Unbinder {
  public InitTireDialog target;

  /**
   * Held so unbind can detach the listener it set.
   */
  public View leftView;

  @UiThread
  public InitTireDialog_ViewBinding(InitTireDialog target, View source) {
    this.target = target;

    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    View view;
    // The description names the method that needs this view and appears in the error thrown if
    // textViewLeft is absent.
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
    InitTireDialog target = this.target;
    // Target is nulled on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewRight = null;
    target.mTextViewTitle = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
