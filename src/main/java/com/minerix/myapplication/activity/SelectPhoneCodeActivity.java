/*
 * Phone area code selection screen, bound to SelectPhoneView. It is started for a result so the
 * caller can receive the chosen code.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.selectphone.SelectPhoneView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.BaseView;

public class SelectPhoneCodeActivity extends BaseActivity {
    public static void start(Activity activity) {
        // Request code 1, so the caller's onActivityResult sees requestCode 1 when this screen
        // closes.
        activity.startActivityForResult(new Intent(activity, SelectPhoneCodeActivity.class), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_phone_code;
    }

    @Override
    public BaseView createMvpView() {
        return new SelectPhoneView();
    }
}
