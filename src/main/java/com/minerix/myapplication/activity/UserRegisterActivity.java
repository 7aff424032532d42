/*
 * User registration screen: start passes the caller's "from" tag as an extra, and createMvpView
 * supplies the UserRegisterView that implements UserRegisterBaseView.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.userregister.UserRegisterView;
import com.xt.common.mvp.BaseActivity;

import app.userregister.UserRegisterBaseView;

public class UserRegisterActivity extends BaseActivity<UserRegisterBaseView> {
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        // Readers must use the key "from" exactly, and the value can be null.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    public UserRegisterBaseView createMvpView() {
        return new UserRegisterView();
    }
}
