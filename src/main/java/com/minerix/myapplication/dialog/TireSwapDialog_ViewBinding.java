/*
 * Binds TireSwapDialog's title and right views, and routes clicks on the left view to onLeftClick.
 * It keeps the left view so that unbind can detach that listener.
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

public class TireSwapDialog_ViewBinding implements Unbinder {
  public TireSwapDialog target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  public View leftView;

  @UiThread
  public TireSwapDialog_ViewBinding(TireSwapDialog target, View source) {
    this.target = target;

    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textViewLeft, "method 'onLeftClick'");
    leftView = view;
    // A debouncing listener that drops rapid repeat clicks, so the dismiss runs once per tap.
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
    TireSwapDialog target = this.target;
    // A second unbind is refused with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewRight = null;
    target.mTextViewTitle = null;

    // Detaching the listener stops later clicks from reaching the dialog after unbind.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
