package com.minerix.myapplication.activity;

import com.minerix.myapplication.mvp.dev.setting.DevSettingView;
import com.xt.common.mvp.BaseActivity;

import app.device.setting.SettingView;

/**
 * The layout comes from the presenter, so createPresenter must have run before getLayoutId.
 */
public class DevSettingActivity extends BaseActivity<SettingView> {
    @Override
    public int getLayoutId() {
        return presenter.getLayoutRes();
    }

    @Override
    public SettingView createPresenter() {
        return new DevSettingView();
    }
}
