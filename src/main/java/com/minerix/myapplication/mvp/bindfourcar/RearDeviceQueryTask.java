/*
 * Runs on a background thread and asks DeviceApi for the device information of the typed number.
 * On a successful reply whose returned Ihdb_sn equals that number, it posts a RearBindSuccessTask
 * to the main thread. A successful reply with a different sn shows a str_device_dismiss toast, and
 * a failed reply only hides the progress.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.DeviceImformationBean;

import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.tire.util.ThreadUtils;

public class RearDeviceQueryTask implements Runnable {

    public final RearDeviceNumConfirmListener confirmListener;

    public final String deviceNum;

    public RearDeviceQueryTask(RearDeviceNumConfirmListener confirmListener, String deviceNum) {
        this.confirmListener = confirmListener;
        this.deviceNum = deviceNum;
    }

    @Override
    public void run() {
        // The result comes back directly from this call, so this thread waits for the reply before
        // going on.
        ResponseHandler<DeviceImformationBean> response = DeviceApi.getDeviceInformation(deviceNum, "10");
        if (response.isSucceeded()) {
            confirmListener.matchDialog.listener.owner.hideProgress();
            if (TextUtils.equals(response.getData().getDevice_info().getIhdb_sn(), deviceNum)) {
                // The binding touches views, so it is handed to the main thread instead of running
                // here.
                ThreadUtils.postToMain(new RearBindSuccessTask(this));
            } else {
                ToastUtils.showShort(R.string.str_device_dismiss);
            }
        } else {
            confirmListener.matchDialog.listener.owner.hideProgress();
        }
    }
}
