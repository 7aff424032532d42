package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.dev.DevView2;

/**
 * 手势密码
 */

public class GesturePasswordActivity extends BaseActivity<DevView2> {

    /**
     * Gesture password page; it takes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GesturePasswordActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_password;
    }

    /**
     * The view is GesturePasswordView, typed as DevView2.
     */
    @Override
    public DevView2 createPresenter() {
        return new GesturePasswordView();
    }
}
