package com.minerix.myapplication.activity;

import com.minerix.myapplication.mvp.dev.setting.DevSettingView;
import com.xt.common.mvp.BaseActivity;

import app.device.setting.SettingView;

/**
 * The layout comes from the view, so createMvpView must have run before getLayoutId.
 */
public class DevSettingActivity extends BaseActivity<SettingView> {
    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public SettingView createMvpView() {
        return new DevSettingView();
    }
}
