/*
 * Four-tyre association screen: it binds FourCarView to activity_four_car and runs the BLE
 * permission check as a Task. A static start method passes the serial and the tyre-swap flag as
 * extras. Back uses that flag to choose between closing this screen and opening MainActivity.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.fourcar.FourCarView;
import com.xt.common.mvp.BaseActivity;

import app.fourcar.base.FourCarBaseView;
import app.helper.BlePermissionChecker;
import app.helper.Task;

/**
 * 四车胎关联设置
 */
public class FourCarActivity extends BaseActivity<FourCarBaseView> implements Task {
    @Override
    public int getLayoutId() {
        return R.layout.activity_four_car;
    }

    @Override
    public FourCarBaseView createMvpView() {
        return new FourCarView();
    }

    public static void start(Context context, String ibdrSn,Boolean isTireSwap) {
        Intent intent = new Intent(context, FourCarActivity.class);
        // The receiving view must read these values under the keys ibdr_name and is_tire_swap.
        intent.putExtra("ibdr_name", ibdrSn);
        intent.putExtra("is_tire_swap", isTireSwap);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A missing or null flag reads as false, so it takes the MainActivity branch. When the
        // flag is true, the screen just finishes and returns to the caller.
        if (getIntent().getExtras().getBoolean("is_tire_swap")){
            finish();
        }else {
            MainActivity.start(this);
            this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }


    @Override
    public void execute() {
        // This checks BLE permissions against this activity.
        BlePermissionChecker.checkPermissions(this);
    }
}
