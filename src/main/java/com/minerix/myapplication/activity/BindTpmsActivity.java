/*
 * Shows the screen in activity_bind_tpms with a BindTpmsView as its view.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.bindtpms.BindTpmsView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.BaseView;

/**
 * The raw BaseActivity leaves the view type unchecked. createMvpView returns a plain
 * BaseView.
 */
public class BindTpmsActivity extends BaseActivity {

    @Override
    public BaseView createMvpView() {
        return new BindTpmsView();
    }

    /**
     * The intent carries no extras, only the target class, so the screen gets no launch arguments
     * from it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindTpmsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_tpms;
    }
}
