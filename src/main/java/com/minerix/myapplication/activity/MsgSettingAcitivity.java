package com.minerix.myapplication.activity;

import com.minerix.myapplication.mvp.msg.MsgSettingView;
import com.xt.common.mvp.BaseActivity;

import msgsetting.base.MsgSettingBaseView;

/**
 * The layout comes from the presenter, so createPresenter must run first.
 */
public class MsgSettingAcitivity extends BaseActivity<MsgSettingBaseView> {
    @Override
    public int getLayoutId() {
        return presenter.getLayoutRes();
    }

    @Override
    public MsgSettingBaseView createPresenter() {
        return new MsgSettingView();
    }
}
