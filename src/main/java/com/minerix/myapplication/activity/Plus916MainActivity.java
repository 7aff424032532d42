/*
 * Panel screen for one device, whose serial is passed through a static field. start() stores the
 * serial and then launches through DevicePresenterBase. onCreate looks up the Plus916DevManager
 * for that serial before the base class runs. The layout comes from MainScreenView. Back opens
 * MainActivity. On destroy, the manager's setRhythmLight is called with 0, false, false.
 */
package com.minerix.myapplication.activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.mvp.plus916.MainScreenView;
import com.xt.common.mvp.BaseActivity;

import app.alarm.Plus916DevManager;
import app.control.aisle.PanelView;
import app.helper.BlePermissionChecker;
import app.helper.Task;
import app.mvp.device.DevicePresenterBase;

/**
 * 设备启动页
 */

public class Plus916MainActivity extends BaseActivity<PanelView> implements Task {
    /**
     * Static and shared by every instance. onCreate reads the value set by the most recent start
     * call.
     */
    public static String deviceSn;

    /**
     * Order matters: the serial must be stored before the launch, because onCreate reads it.
     */
    public static void start(String deviceSn, String deviceMode, String pdid) {
        Plus916MainActivity.deviceSn = deviceSn;
        DevicePresenterBase.startDevActivity(deviceSn, deviceMode, pdid, Plus916MainActivity.class);
    }

    @Override
    public int getLayoutId() {
        // Relies on createMvpView having already set mvpView.
        return mvpView.getLayoutRes();
    }

    /**
     * Delegates to the view's presenter, so both must exist before this is called.
     */
    public ControlDevBean getControlDevBean() {
        return mvpView.getPresenter().getControlDevBean();
    }

    public Plus916DevManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * Set in onCreate, so it stays null until then.
     */
    public Plus916DevManager deviceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that it is already set while the base class creates
        // the view. It is keyed by the static deviceSn, which can be null if start was never
        // called.
        deviceManager = Plus916DevManager.getInstance(deviceSn);
        super.onCreate(savedInstanceState);
        // This takes over Back. It opens MainActivity with a slide animation and does not finish
        // this activity itself.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.start(Plus916MainActivity.this);
                Plus916MainActivity.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls setRhythmLight on the manager with 0, false, false after the base teardown.
        deviceManager.setRhythmLight(0, false, false);
    }

    @Override
    public PanelView createMvpView() {
        return new MainScreenView();
    }


    @Override
    public void execute() {
        // This checks BLE permissions against this activity.
        BlePermissionChecker.checkPermissions(this);
    }

}
