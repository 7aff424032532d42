/*
 * Two-car screen opened through start with a name and a tire-swap flag as extras. Back navigation
 * reads that flag back, and the Task callback runs a Bluetooth permission check through
 * BlePermissionChecker.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.twocar.TwoCarView;
import com.xt.common.mvp.BaseActivity;

import app.helper.BlePermissionChecker;
import app.helper.Task;
import app.twocar.base.TwoCarBaseView;

public class TwoCarActivity extends BaseActivity<TwoCarBaseView> implements Task {
    @Override
    public int getLayoutId() {
        return R.layout.activity_two_car;
    }

    public static void start(Context context, String ibdr_name, Boolean is_tire_swap) {
        Intent intent = new Intent(context, TwoCarActivity.class);
        intent.putExtra("ibdr_name", ibdr_name);
        // Stored under "is_tire_swap", and onBackPressed reads this exact key.
        intent.putExtra("is_tire_swap", is_tire_swap);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // getBoolean returns false when the key is absent, which leads into the MainActivity
        // branch.
        boolean is_tire_swap = getIntent().getExtras().getBoolean("is_tire_swap");
        if (is_tire_swap) {
            finish();
        } else {
            // This activity is not finished here, so it stays on the back stack below
            // MainActivity.
            MainActivity.start(this);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public TwoCarBaseView createMvpView() {
        return new TwoCarView();
    }

    @Override
    public void execute() {
        BlePermissionChecker.checkPermissions(this);
    }
}
