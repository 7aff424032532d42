/*
 * Looks the serial up with DeviceApi.getDeviceInformation off the main thread. If the reply names
 * the same serial, posts a RearSnApplyTask to the main thread to fill the rear slot.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.DeviceImformationBean;

import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.tire.util.ThreadUtils;

public class RearSnVerifyTask implements Runnable{
    /**
     * Already checked by RearEditNumClickListener as 13 characters beginning with "162".
     */
    public final String sn;
    public final RearEditNumClickListener listener;

    public RearSnVerifyTask(RearEditNumClickListener listener, String sn){
        this.listener = listener;
        this.sn = sn;
    }

    @Override
    public void run() {
        ResponseHandler<DeviceImformationBean> handler = DeviceApi.getDeviceInformation(sn,"10");
        // hideProgress runs on both branches, so the progress shown by RearEditNumClickListener
        // ends whatever the reply. A failed request shows nothing more.
        if (handler.isSucceeded()) {
            listener.optionDialog.clickListener.carView.hideProgress();
            // Only an exact match between the returned serial and the typed one leads to the apply
            // step. Otherwise a toast is shown and the slot is left as it was.
            if (TextUtils.equals(handler.getData().getDevice_info().getIhdb_sn(), sn)) {
                // The apply step changes views, so it is posted to the main thread rather than run
                // here.
                ThreadUtils.postToMain(new RearSnApplyTask(this));
            } else {
                ToastUtils.showShort(R.string.str_device_dismiss);
            }
        } else {
            listener.optionDialog.clickListener.carView.hideProgress();
        }
    }
}
