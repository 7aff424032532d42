/*
 * Binds and releases the thirteen widgets of LoginNewView. The constructor finds each id in the
 * root view and assigns it, typed, to the matching field, and unbind clears target and every
 * field. A binding serves one target, and a second unbind throws.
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

import com.facebook.login.widget.LoginButton;
import com.minerix.myapplication.R;

public class LoginNewView_ViewBinding implements Unbinder {

    public LoginNewView target;

    @UiThread
    public LoginNewView_ViewBinding(LoginNewView target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent from
        // source or has the wrong type. Binding therefore fails early rather than leaving null
        // fields for initView to use.
        target.imgFaceBookLogin = Utils.findRequiredViewAsType(source, R.id.img_facebook_login, "field 'imgFaceBookLogin'", ImageView.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
        target.forgetPasswordTextView = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTextView, "field 'forgetPasswordTextView'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.imgVisible = Utils.findRequiredViewAsType(source, R.id.img_visible, "field 'imgVisible'", ImageView.class);
        target.registerTextView = Utils.findRequiredViewAsType(source, R.id.registerTextView, "field 'registerTextView'", TextView.class);
        target.imgGoogleLogin = Utils.findRequiredViewAsType(source, R.id.img_google_login, "field 'imgGoogleLogin'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'editPwd'", EditText.class);
        // The id must resolve to the Facebook SDK LoginButton, which LoginNewView configures with
        // permissions and a login callback.
        target.btnFaceBookLoginNew = Utils.findRequiredViewAsType(source, R.id.btn_facebook_login_new, "field 'btnFaceBookLoginNew'", LoginButton.class);
        // A plain findRequiredView is enough because the field is declared as View.
        target.mViewSelectNum = Utils.findRequiredView(source, R.id.view_select_num, "field 'mViewSelectNum'");
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNewView target = this.target;
        // Clearing target first makes a repeated unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the references to the views after unbind. Any code that reads
        // these fields afterwards gets null.
        target.imgFaceBookLogin = null;
        target.imgClear = null;
        target.forgetPasswordTextView = null;
        target.imgLogo = null;
        target.imgVisible = null;
        target.registerTextView = null;
        target.imgGoogleLogin = null;
        target.btnLogin = null;
        target.edEmail = null;
        target.editPwd = null;
        target.btnFaceBookLoginNew = null;
        target.mViewSelectNum = null;
        target.mTvNum = null;
    }
}
