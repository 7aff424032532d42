/*
 * Hosts the screen in activity_ble_match with a BleMatchView. As a Task, execute asks
 * BlePermissionChecker to check permissions for this activity.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.blematch.BleMatchView;
import com.xt.common.mvp.BaseActivity;

import app.helper.BlePermissionChecker;
import app.helper.Task;
import app.mvp.BaseView;

public class BleMatchActivity extends BaseActivity implements Task {

    @Override
    public BaseView createMvpView() {
        return new BleMatchView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_match;
    }

    /**
     * Starts for a result with request code 1 and puts the tyre type under "tyre_type". The
     * caller's onActivityResult must match code 1 to receive the outcome.
     */
    public static void startForResult(Activity activity, int tyre_type) {
        Intent intent = new Intent(activity, BleMatchActivity.class);
        intent.putExtra("tyre_type", tyre_type);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void execute() {
        BlePermissionChecker.checkPermissions(this);
    }
}
