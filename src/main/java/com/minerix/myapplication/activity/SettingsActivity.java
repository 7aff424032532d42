/*
 * Settings menu screen: BaseActivity inflates activity_settings and binds a SettingsView, typed as
 * SettingsViewBase.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.settings.SettingsView;
import com.xt.common.mvp.BaseActivity;

import app.settings.menu.base.SettingsViewBase;

public class SettingsActivity extends BaseActivity<SettingsViewBase> {

    @Override
    public SettingsViewBase createMvpView() {
        return new SettingsView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
