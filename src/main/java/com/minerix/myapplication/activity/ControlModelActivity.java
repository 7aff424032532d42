/*
 * Pairs activity_control_model with a ControlModeView from the app.controlmode package instead of
 * this app's mvp package.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.controlmode.ControlModeView;
import app.controlmode.base.ControlModeViewBase;

/**
 * Control screen. The view is the ControlModeView typed as ControlModeViewBase.
 */
public class ControlModelActivity extends BaseActivity<ControlModeViewBase> {

    /**
     * Each call builds a fresh view.
     */
    @Override
    public ControlModeViewBase createMvpView() {
        return new ControlModeView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_model;
    }
}
