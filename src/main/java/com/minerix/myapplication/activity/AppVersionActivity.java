package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.appversion.AppVersionView;
import com.xt.common.mvp.BaseActivity;

import app.upgrade.presenter.contract.UpgradeView;

/**
 * App version screen. The view is an AppVersionView typed as UpgradeView.
 */
public class AppVersionActivity extends BaseActivity<UpgradeView> {

    @Override
    public UpgradeView createMvpView() {
        return new AppVersionView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_version;
    }
}
