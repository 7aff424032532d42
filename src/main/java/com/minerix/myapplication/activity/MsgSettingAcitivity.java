package com.minerix.myapplication.activity;

import com.minerix.myapplication.mvp.msg.MsgSettingView;
import com.xt.common.mvp.BaseActivity;

import msgsetting.base.MsgSettingBaseView;

/**
 * The layout comes from the view, so createMvpView must run first.
 */
public class MsgSettingAcitivity extends BaseActivity<MsgSettingBaseView> {
    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public MsgSettingBaseView createMvpView() {
        return new MsgSettingView();
    }
}
