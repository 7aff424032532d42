/*
 * Welcome screen that switches to full screen before creation and supplies its layout and a
 * WelcomeViewImpl.
 */
package com.minerix.myapplication.activity;

import android.os.Bundle;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.mvp.welcome.WelcomeViewImpl;
import app.mvp.welcome.base.WelcomeView;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity<WelcomeView> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        // Runs inside beforeCreate, after the base class's own pre-create step.
        setFullScreen();
    }

    @Override
    public WelcomeView createMvpView() {
        return new WelcomeViewImpl();
    }
}
