/*
 * Variant of the registration screen with its own layout and UserRegisterViewCN. It shares
 * UserRegisterBaseView, so both registration activities plug into the same base view type.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.userregister.UserRegisterViewCN;
import com.xt.common.mvp.BaseActivity;

import app.userregister.UserRegisterBaseView;

public class UserRegisterActivityCN extends BaseActivity<UserRegisterBaseView> {
    public static void start(Context context, String ret_field) {
        Intent intent = new Intent(context, UserRegisterActivityCN.class);
        // The key is spelled "EXTRA_RETURN_FIED", and any reader of this extra has to use that
        // exact spelling.
        intent.putExtra("EXTRA_RETURN_FIED", ret_field);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register_cn;
    }

    @Override
    public UserRegisterBaseView createMvpView() {
        return new UserRegisterViewCN();
    }
}
