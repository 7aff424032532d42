package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.device.control2.ControlView;
import app.device.control.base.ControlViewBase;

/**
 * Control screen. The presenter is the control2 ControlView typed as ControlViewBase.
 */
public class ControlModelActivity extends BaseActivity<ControlViewBase> {

    @Override
    public ControlViewBase createPresenter() {
        return new ControlView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_model;
    }
}
