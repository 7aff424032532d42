/*
 * Scan screen for the 916 Plus device: it binds Scan916PlusView to activity_scan_916_plus. It is
 * started for a result and runs the BLE permission check as a Task.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.scan916plus.Scan916PlusView;
import com.xt.common.mvp.BaseActivity;

import app.helper.BlePermissionChecker;
import app.helper.Task;
import app.mvp.BaseView;

public class Scan916PlusActivity extends BaseActivity implements Task {

    public static void start(Activity activity) {
        // Request code 1, so the caller's onActivityResult sees requestCode 1 when this screen
        // returns.
        activity.startActivityForResult(new Intent(activity, Scan916PlusActivity.class), 1);
    }

    @Override
    public void execute() {
        // This checks BLE permissions against this activity.
        BlePermissionChecker.checkPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_916_plus;
    }

    @Override
    public BaseView createMvpView() {
        return new Scan916PlusView();
    }
}
