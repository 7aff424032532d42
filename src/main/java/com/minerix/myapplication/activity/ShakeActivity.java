/*
 * Force setting screen: BaseActivity inflates activity_shake and binds ForceSettingView as the
 * view.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.device.force.ForceSettingView;
import app.device.force.base.ForceSettingViewBase;

public class ShakeActivity extends BaseActivity<ForceSettingViewBase> {

    @Override
    public ForceSettingViewBase createMvpView() {
        return new ForceSettingView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shake;
    }
}
