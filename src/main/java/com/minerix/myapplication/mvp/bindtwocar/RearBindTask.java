/*
 * Looks up a typed rear serial on a worker thread and confirms it before any change to the rear
 * slot. The progress is hidden when the request finishes, whether it succeeds or fails. The slot
 * is updated only when the returned device serial equals the typed one, by posting
 * RearBindSuccessTask to the main thread; otherwise a toast is shown. Both fields stay
 * package-visible for that task.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.DeviceImformationBean;

import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;

class RearBindTask implements Runnable {
    final RearInputListener listener;
    final String deviceUuid;

    RearBindTask(RearInputListener listener, String deviceUuid) {
        this.listener = listener;
        this.deviceUuid = deviceUuid;
    }

    @Override
    public void run() {
        ResponseHandler<DeviceImformationBean> res = DeviceApi.getDeviceInformation(deviceUuid, "10");

        if (res.isSucceeded()) {
            listener.popupList.mListener.mView.hideProgress();
            DeviceImformationBean im = res.getData();
            String tiresn = im.getDevice_info().getIhdb_sn();
            // Null-safe comparison, so a missing serial in the reply counts as a mismatch.
            if (TextUtils.equals(tiresn, deviceUuid)) {
                ThreadUtils.postToMain(new RearBindSuccessTask(this));
            } else {
                ToastUtils.showShort(R.string.str_device_dismiss);
            }
        } else {
            listener.popupList.mListener.mView.hideProgress();
        }

    }
}
