/*
 * Binds the six views of UserRegisterViewCN by id and nulls them on unbind. No listeners are set
 * here, because UserRegisterViewCN wires its own in bindListeners. A missing or wrongly typed view
 * throws during construction, and a second unbind throws.
 */
package com.minerix.myapplication.mvp.userregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class UserRegisterViewCN_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  public UserRegisterViewCN target;

  @UiThread
  public UserRegisterViewCN_ViewBinding(UserRegisterViewCN target, View source) {
    this.target = target;

    target.mEdNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'mEdNum'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", EditText.class);
    target.mTvGetCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_get_check_code, "field 'mTvGetCheckCode'", TextView.class);
    target.mTvLicences = Utils.findRequiredViewAsType(source, R.id.tv_licences, "field 'mTvLicences'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterViewCN target = this.target;
    // Repeated unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdNum = null;
    target.mEdCode = null;
    target.mEdPwd = null;
    target.mTvGetCheckCode = null;
    target.mTvLicences = null;
    target.btnLogin = null;
  }
}
