/*
 * Supplies a CaptchaView as the screen's view and activity_captcha as its layout.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.login.CaptchaView;
import com.xt.common.mvp.BaseActivity;

import app.login.CaptchaBaseView;

/**
 * Captcha screen whose view is typed as CaptchaBaseView.
 */
public class CaptchaActivity extends BaseActivity<CaptchaBaseView> {

    /**
     * Each call builds a new view instance.
     */
    @Override
    public CaptchaBaseView createMvpView() {
        return new CaptchaView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_captcha;
    }
}
