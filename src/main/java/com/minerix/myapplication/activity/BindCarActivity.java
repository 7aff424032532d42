/*
 * Hosts the screen in activity_bind_car with a BindCarView. As a Task, its execute runs
 * BlePermissionChecker for this activity, and onActivityResult hands each result to the view's
 * presenter after the superclass has seen it.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.bindcar.BindCarView;
import com.xt.common.mvp.BaseActivity;

import app.helper.BlePermissionChecker;
import app.helper.Task;
import bindcar.BindCarBaseView;

public class BindCarActivity extends BaseActivity<BindCarBaseView> implements Task {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car;
    }

    /**
     * Stores dev_mode under the key "devMode", so the screen must read the extra with that exact
     * key.
     */
    public static void start(Context context, String dev_mode) {
        Intent intent = new Intent(context, BindCarActivity.class);
        intent.putExtra("devMode", dev_mode);
        context.startActivity(intent);
    }

    @Override
    public BindCarBaseView createMvpView() {
        return new BindCarView();
    }

    @Override
    public void execute() {
        BlePermissionChecker.checkPermissions(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvpView.getPresenter().onActivityResult(requestCode, resultCode, data);
    }
}
