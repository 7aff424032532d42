/*
 * Attaches CarManagementView.MyMenus's three tab labels and their underline views as two arrays in
 * tab order. unbind drops both arrays, and may run only once.
 */
package com.minerix.myapplication.mvp.carmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for CarManagementView.MyMenus (no annotation processor runs in this build).
 * It binds the three tab labels and their underlines, in tab order.
 */
public class CarManagementView$MyMenus_ViewBinding implements Unbinder {
  public CarManagementView.MyMenus target;

  @UiThread
  public CarManagementView$MyMenus_ViewBinding(CarManagementView.MyMenus target, View source) {
    this.target = target;

    // arrayFilteringNull drops null entries, but each required lookup throws instead of returning
    // null. The array therefore always has three entries, with index 0 to 2 holding textViewMenu1
    // to textViewMenu3.
    target.mTextViewMenus = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textViewMenu1, "field 'mTextViewMenus'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewMenu2, "field 'mTextViewMenus'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewMenu3, "field 'mTextViewMenus'", TextView.class));
    // The underlines follow the same order, so index i in both arrays belongs to the same tab. For
    // example, index 1 pairs textViewMenu2 with viewUnderline2.
    target.mViewUnderlines = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.viewUnderline1, "field 'mViewUnderlines'"),
        Utils.findRequiredView(source, R.id.viewUnderline2, "field 'mViewUnderlines'"),
        Utils.findRequiredView(source, R.id.viewUnderline3, "field 'mViewUnderlines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagementView.MyMenus target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The whole arrays are dropped, not their elements, so code that still holds an array keeps
    // its views.
    target.mTextViewMenus = null;
    target.mViewUnderlines = null;
  }
}
