/*
 * Binds LearnView's RecyclerView and routes taps on the confirm button to onViewClick through a
 * debouncing listener. The button is kept in a field so unbind can detach that listener.
 */
package com.minerix.myapplication.mvp.learnkey;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class LearnView_ViewBinding implements Unbinder {
  public LearnView target;

  public View btnConfirmView;

  @UiThread
  public LearnView_ViewBinding(LearnView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button must exist in the layout; the message names the method that needs it.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClick'");
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so rapid taps do not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnView target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops this binding's reference to the view, so the clicks no longer
    // reach the target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
