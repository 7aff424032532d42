/*
 * Butter Knife binder that looks up the edit text and button of BindDiyNameView in the inflated
 * layout and nulls both fields again on unbind.
 */
package com.minerix.myapplication.mvp.diyname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BindDiyNameView_ViewBinding implements Unbinder {
  public BindDiyNameView target;

  @UiThread
  public BindDiyNameView_ViewBinding(BindDiyNameView target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mDiyName = Utils.findRequiredViewAsType(source, R.id.ed_diy_name, "field 'mDiyName'", EditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDiyNameView target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiyName = null;
    target.mBtnNext = null;
  }
}
