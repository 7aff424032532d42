/*
 * Device type selection screen: the raw BaseActivity binds SelDevTypeView to
 * activity_select_dev_type.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.devtype.SelDevTypeView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.BaseView;

public class SelectDevTypeActivity extends BaseActivity {
    @Override
    public BaseView createMvpView() {
        return new SelDevTypeView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_dev_type;
    }
}
