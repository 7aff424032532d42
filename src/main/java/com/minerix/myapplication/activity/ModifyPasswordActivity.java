package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import settings.base.SettingsBaseView;
import settings.SettingsView2;

/**
 * The password change screen binds SettingsView2.
 */
public class ModifyPasswordActivity extends BaseActivity<SettingsBaseView> {

    @Override
    public SettingsBaseView createPresenter() {
        return new SettingsView2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
