package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.login.CaptchaView;
import com.xt.common.mvp.BaseActivity;

import app.devicesetting.SettingsView2;

/**
 * Captcha screen whose presenter is typed as SettingsView2.
 */
public class CaptchaActivity extends BaseActivity<SettingsView2> {

    @Override
    public SettingsView2 createPresenter() {
        return new CaptchaView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_captcha;
    }
}
