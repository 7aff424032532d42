/*
 * Binds and releases the widgets of LoginNewViewCN. The constructor looks up each bound id inside
 * the given root view and assigns the matching field, and unbind clears them again. One binding
 * serves one target, so unbind can succeed only once.
 */
package com.minerix.myapplication.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class LoginNewViewCN_ViewBinding implements Unbinder {

    public LoginNewViewCN target;

    @UiThread
    public LoginNewViewCN_ViewBinding(LoginNewViewCN target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from source or
        // has another type, so the layout must contain all eight views.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.mImgWecheatLogin = Utils.findRequiredViewAsType(source, R.id.img_wecheat_login, "field 'mImgWecheatLogin'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.mEdNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'mEdNum'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'editPwd'", EditText.class);
        target.mForgetPasswordTextView = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTextView, "field 'mForgetPasswordTextView'", TextView.class);
        target.mTvGetCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_get_check_code, "field 'mTvGetCheckCode'", TextView.class);
        // A plain findRequiredView is enough here because the field is declared as View.
        target.mViewSelectNum = Utils.findRequiredView(source, R.id.view_select_num, "field 'mViewSelectNum'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNewViewCN target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.mImgWecheatLogin = null;
        target.btnLogin = null;
        target.mEdNum = null;
        target.editPwd = null;
        target.mForgetPasswordTextView = null;
        target.mTvGetCheckCode = null;
        target.mViewSelectNum = null;
    }
}
