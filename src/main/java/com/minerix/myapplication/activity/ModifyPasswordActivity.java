/*
 * Password change screen: BaseActivity inflates activity_modify_password and uses the view typed
 * as ModifyPasswordBaseView.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import modifypassword.base.ModifyPasswordBaseView;
import modifypassword.ModifyPasswordView;

/**
 * The password change screen binds ModifyPasswordView.
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordBaseView> {

    @Override
    public ModifyPasswordBaseView createMvpView() {
        return new ModifyPasswordView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
