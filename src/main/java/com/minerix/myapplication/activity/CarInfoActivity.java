/*
 * Shows the screen in activity_car_info with a CarInfoView typed as DeviceDetailView.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.mvp.carinfo.CarInfoView;
import com.xt.common.mvp.BaseActivity;

import device.detail.contract.DeviceDetailView;

public class CarInfoActivity extends BaseActivity<DeviceDetailView> {

    @Override
    public DeviceDetailView createMvpView() {
        return new CarInfoView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    /**
     * The bean goes under "deviceInfoBean". The putExtra overload that applies depends on whether
     * ControlDevBean is Parcelable or Serializable, and that decides how the screen must read it
     * back.
     */
    public static void start(Context context, ControlDevBean deviceInfoBean) {
        Intent intent = new Intent(context, CarInfoActivity.class);
        intent.putExtra("deviceInfoBean", deviceInfoBean);
        context.startActivity(intent);
    }
}
