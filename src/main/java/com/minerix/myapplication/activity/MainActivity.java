/*
 * Main screen: it binds MainView to activity_main. In initData it builds the list of location and
 * Bluetooth permissions for the running API level and requests them if they are not all granted.
 * Other screens return here through start().
 */
package com.minerix.myapplication.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.main.MainView;
import com.xt.common.mvp.BaseActivity;

import app.controldevice.base.ControlDeviceView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ControlDeviceView> {
    /**
     * This takes an Activity so that callers can follow it with overridePendingTransition.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public ControlDeviceView createMvpView() {
        return new MainView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The double-brace initialiser builds an anonymous ArrayList subclass. Below API 31 (S)
        // the array holds the 2 location permissions. From S onward it holds 5, adding the
        // Bluetooth scan, connect and advertise permissions that those versions require at
        // runtime.
        String[] permissionArray = new ArrayList<String>() {
            {
                add(Manifest.permission.ACCESS_COARSE_LOCATION);
                add(Manifest.permission.ACCESS_FINE_LOCATION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    add(Manifest.permission.BLUETOOTH_SCAN);
                    add(Manifest.permission.BLUETOOTH_CONNECT);
                    add(Manifest.permission.BLUETOOTH_ADVERTISE);
                }
            }
        }.toArray(new String[0]);
        // The request is sent only when at least one of the listed permissions is missing.
        if (!PermissionUtils.isGranted(permissionArray)) {
            PermissionUtils.permission(permissionArray).request();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
