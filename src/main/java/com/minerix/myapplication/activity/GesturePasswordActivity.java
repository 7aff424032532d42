/*
 * Gesture password screen: it binds the activity_gesture_password layout to its view. start()
 * launches it with no extras, so the view gets no input from the intent.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.gesturepassword.GesturePasswordBaseView;

/**
 * 手势密码
 */

public class GesturePasswordActivity extends BaseActivity<GesturePasswordBaseView> {

    /**
     * No extras and no request code, so the caller gets no result back.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GesturePasswordActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_password;
    }

    /**
     * The view is GesturePasswordView, typed as GesturePasswordBaseView.
     */
    @Override
    public GesturePasswordBaseView createMvpView() {
        return new GesturePasswordView();
    }
}
