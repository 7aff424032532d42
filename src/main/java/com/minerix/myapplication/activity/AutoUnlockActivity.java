package com.minerix.myapplication.activity;

import com.minerix.myapplication.mvp.auto_unlock.AutoUnlockView;
import com.xt.common.mvp.BaseActivity;

import app.autounlock.AutoUnlockBaseView;

public class AutoUnlockActivity extends BaseActivity<AutoUnlockBaseView> {

    /**
     * The layout comes from the view, so the view must already exist when this is
     * called.
     */
    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public AutoUnlockBaseView createMvpView() {
        return new AutoUnlockView();
    }
}
