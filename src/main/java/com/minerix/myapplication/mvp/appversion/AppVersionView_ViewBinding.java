/*
 * Binds AppVersionView's annotated fields to views found in the source layout and routes taps on
 * the update item to its onClick. The constructor does all lookups and wiring, and unbind reverses
 * them. updateDialog is not a bound view, so it is untouched here.
 */
package com.minerix.myapplication.mvp.appversion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.common.policy.PolicyView;
import com.minerix.myapplication.R;

public class AppVersionView_ViewBinding implements Unbinder {
  public AppVersionView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View viewUpdateItem;

  @UiThread
  public AppVersionView_ViewBinding(final AppVersionView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id or the view has the wrong type, so a bad
    // layout fails at bind time.
    target.mTextViewVersionCode = Utils.findRequiredViewAsType(source, R.id.textViewVersionCode, "field 'mTextViewVersionCode'", TextView.class);
    target.mTextViewHasUpdate = Utils.findRequiredViewAsType(source, R.id.textViewHasUpdate, "field 'mTextViewHasUpdate'", TextView.class);
    target.policyView = Utils.findRequiredViewAsType(source, R.id.policyView, "field 'policyView'", PolicyView.class);
    view = Utils.findRequiredView(source, R.id.viewUpdateItem, "method 'onClick'");
    viewUpdateItem = view;
    // The debouncing listener drops further clicks that follow too quickly, so one tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionView target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewVersionCode = null;
    target.mTextViewHasUpdate = null;
    target.policyView = null;

    viewUpdateItem.setOnClickListener(null);
    viewUpdateItem = null;
  }
}
