package com.minerix.myapplication.activity;

import com.minerix.myapplication.mvp.msg.MsgSettingView;
import com.xt.common.mvp.BaseActivity;

import melvonix.base.MelvoNixBaseView;

/**
 * The layout comes from the presenter, so createPresenter must run first.
 */
public class MsgSettingAcitivity extends BaseActivity<MelvoNixBaseView> {
    @Override
    public int getLayoutId() {
        return presenter.getLayoutRes();
    }

    @Override
    public MelvoNixBaseView createPresenter() {
        return new MsgSettingView();
    }
}
