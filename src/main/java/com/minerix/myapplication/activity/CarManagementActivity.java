/*
 * Shows the screen in activity_car_management with a CarManagementView typed as
 * DeviceInfoViewBase.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.carmanagement.CarManagementView;
import com.xt.common.mvp.BaseActivity;

import app.device.info.base.DeviceInfoViewBase;

public class CarManagementActivity extends BaseActivity<DeviceInfoViewBase> {


    @Override
    public DeviceInfoViewBase createMvpView() {
        return new CarManagementView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_management;
    }

    /**
     * Adds nothing beyond the superclass's onResume, so resume behaviour is whatever BaseActivity
     * does.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
