/*
 * Binds LearningTipDialog's description field and sends debounced btnClose taps, with the tapped
 * view, to onViewClick. Unbind nulls the field and removes the listener, and it may be called only
 * once.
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

public class LearningTipDialog_ViewBinding implements Unbinder {
  public LearningTipDialog target;

  public View closeView;

  @UiThread
  public LearningTipDialog_ViewBinding(LearningTipDialog target, View source) {
    this.target = target;

    target.tvTipDes = Utils.findRequiredViewAsType(source, R.id.tvTipDes, "field 'tvTipDes'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClick'");
    // Kept so unbind can clear the listener on the close button.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTipDialog target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipDes = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
