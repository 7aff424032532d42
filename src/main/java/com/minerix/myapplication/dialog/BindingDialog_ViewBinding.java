/*
 * Attaches BindingDialog's content TextView from the inflated layout, and detaches it again in
 * unbind.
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
 * This is ButterKnife binding for BindingDialog. It binds textViewContent.
 */
public class BindingDialog_ViewBinding implements Unbinder {
  public BindingDialog target;

  @UiThread
  public BindingDialog_ViewBinding(BindingDialog target, View source) {
    this.target = target;

    // This throws if the layout has no textViewContent or if that view is not a TextView. The
    // quoted text only names the field in that error.
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewContent = null;
  }
}
