/*
 * Asks the server on a worker thread, through getDeviceInformation(sn, "10"), whether it knows the
 * SN typed for the rear slot. The progress shown by RearDeviceNumListener is hidden on both
 * outcomes. Only a reply whose ihdb_sn equals the typed SN posts RearBindResultTask to the main
 * thread.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.DeviceImformationBean;

import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;

public class RearDeviceCheckTask implements Runnable {

    public final String sn;

    public final RearDeviceNumListener numListener;
    public RearDeviceCheckTask(RearDeviceNumListener numListener, String deviceNum) {
        this.numListener = numListener;
        this.sn = deviceNum;
    }

    @Override
    public void run() {
        ResponseHandler<DeviceImformationBean> responseHandler =
                DeviceApi.getDeviceInformation(sn, "10");
        if (responseHandler.isSucceeded()) {
            numListener.matchDialog.clickListener.bindView.hideProgress();
            // A successful reply for a different SN shows str_device_dismiss and binds nothing.
            if (TextUtils.equals( responseHandler.getData().getDevice_info().getIhdb_sn(),sn)) {
                // 执行绑定
                ThreadUtils.postToMain(new RearBindResultTask(this));
            } else {
                ToastUtils.showShort(R.string.str_device_dismiss);
            }
        } else {
            // A failed call gives no message, and the entry dialog stays open.
            numListener.matchDialog.clickListener.bindView.hideProgress();
        }
    }
}
