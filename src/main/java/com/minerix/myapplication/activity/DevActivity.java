/*
 * Hosts the device status screen: BaseActivity inflates activity_dev and binds a
 * DevStatusFragmentHost as the view, and refresh() is passed straight on to that view. A wake lock
 * is held from beforeCreate until onDestroy. On the first resume in the process, the screen asks
 * to be exempted from battery optimization. Each onStart triggers a new BLE scan unless one ran or
 * started recently. Back opens MainActivity rather than using the default Back handling.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.carcontrol.DevStatusFragmentHost;
import app.carcontrol.base.DevHostView;
import app.helper.BlePermissionChecker;
import app.helper.Refreshable;
import app.helper.Task;
import app.helper.WakeLockManager;
import app.mvp.device.DevicePresenterBase;

/**
 * 设备启动页
 */

public class DevActivity extends BaseActivity<DevHostView> implements Refreshable, Task {

    /**
     * Static, so it lasts for the whole process. After the first onResume sets it, later
     * DevActivity instances skip the battery-optimization check.
     */
    public static boolean resumeChecked;

    @Override
    public void beforeCreate(@Nullable Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        // Paired with releaseWakeLock in onDestroy, so the lock is held for the whole life of this
        // activity instance.
        WakeLockManager.getInstance().acquireWakeLock(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev;
    }

    @Override
    public DevHostView createMvpView() {
        return new DevStatusFragmentHost();
    }

    public static void startDefault(Activity activity) {
        // All three extras are put as null, so whatever reads devSn, devMode and pdid must handle
        // null.
        launch(activity, null, null, null);
    }

    /**
     * 启动设备页
     *
     * @param deviceSn   设备编号
     * @param deviceMode 设备型号
     * @param pdid       设备PDID
     */
    public static void startWithDevice(String deviceSn, String deviceMode, String pdid) {
        // Unlike launch, this needs no caller Activity, because the start is delegated to
        // DevicePresenterBase with this class as the target.
        DevicePresenterBase.startDevActivity(deviceSn, deviceMode, pdid, DevActivity.class);
    }

    public static void launch(Activity context, String deviceSn, String deviceMode, String pdid) {
        Intent intent = new Intent(context, DevActivity.class);
        // The keys devSn, devMode and pdid are the names under which the receiving side must read
        // these values.
        intent.putExtra("devSn", deviceSn);
        intent.putExtra("devMode", deviceMode);
        intent.putExtra("pdid", pdid);
        context.startActivity(intent);
    }

    @Override
    public void refresh() {
        mvpView.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is enabled from the start, so it takes over Back. It opens MainActivity
        // with a slide animation and does not finish this activity itself.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.start(DevActivity.this);
                DevActivity.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WakeLockManager.getInstance().releaseWakeLock(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first pass through here checks the battery-optimization state. The request is
        // shown only if the app is not already exempt.
        if (!resumeChecked) {
            resumeChecked = true;
            if (!WakeLockManager.isIgnoringBatteryOptimizations(this)) {
                WakeLockManager.requestIgnoreBatteryOptimizations(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The times are compared with elapsedRealtime in milliseconds. Both conditions must hold
        // for a scan to start: more than 6000 ms since the last scan time, and more than 5000 ms
        // since the last scan start. For example, a scan that started 4000 ms ago blocks a new
        // one.
        if (SystemClock.elapsedRealtime() - BLEToothManager.getInstance().getLastScanTime() > 6000
                && SystemClock.elapsedRealtime() - BLEToothManager.getInstance().getLastScanStartTime() > 5000) {
            BLEToothManager.getInstance().scan();
        }
    }

    @Override
    public void execute() {
        // This runs the BLE permission check with this activity as the context.
        BlePermissionChecker.checkPermissions(this);
    }

}
