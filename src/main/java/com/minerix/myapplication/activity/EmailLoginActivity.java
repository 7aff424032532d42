/*
 * Login-by-email screen: BaseActivity inflates activity_email_login and binds an EmailLoginView,
 * typed as EmailLoginBaseView.
 */
package com.minerix.myapplication.activity;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.emaillogin.EmailLoginView;
import com.xt.common.mvp.BaseActivity;

import app.emaillogin.EmailLoginBaseView;

public class EmailLoginActivity extends BaseActivity<EmailLoginBaseView> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_login;
    }

    @Nullable
    @Override
    public EmailLoginBaseView createMvpView() {
        return new EmailLoginView();
    }


}
