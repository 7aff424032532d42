/*
 * Opens the screen for creating a gesture password, with a CreateGesturePasswordView and
 * activity_create_gesture_password.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.creategesturepassword.CreateGesturePasswordView;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;
import com.xt.common.mvp.BaseActivity;

import app.creategesturepassword.CreateGesturePasswordBaseView;

public class CreateGesturePasswordActivity extends BaseActivity<CreateGesturePasswordBaseView> {

    /**
     * Passes exactly one extra. GesturePasswordView's static helpers supply both its key and its
     * value, and the value is computed from the calling activity, so this method fixes neither of
     * them.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);
        intent.putExtra(GesturePasswordView.getExtraKey(), GesturePasswordView.getExtraValue(activity));
        activity.startActivity(intent);
    }


    @Override
    public CreateGesturePasswordBaseView createMvpView() {
        return new CreateGesturePasswordView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_gesture_password;
    }
}
