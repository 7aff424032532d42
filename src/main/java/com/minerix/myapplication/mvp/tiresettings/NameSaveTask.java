/*
 * Saves a device name remotely, then routes the result back to the screen. On success it shows a
 * toast, updates the shared selected device, requests fresh device info and posts NameRefreshTask
 * to the main thread. On failure it closes the dialog and hides progress directly.
 */
package com.minerix.myapplication.mvp.tiresettings;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;

import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.tire.util.ThreadUtils;

public class NameSaveTask implements Runnable {
    public final NameConfirmListener listener;
    public final String devSn;
    public final String name;
    public final String otherData;

    public NameSaveTask(NameConfirmListener listener, String devSn, String name, String otherData) {
        this.listener = listener;
        this.devSn = devSn;
        this.name = name;
        this.otherData = otherData;
    }

    @Override
    public void run() {
        // The call returns its result directly, so this worker thread waits for the save to finish
        // before choosing a branch.
        if (DeviceApi.setIbdrSetting(devSn, "20", name, otherData).isSucceeded()) {
            ToastUtils.showShort(R.string.str_modify_success);
            // The shared selected device is updated so that later reads of it see the new name.
            SelectedDeviceManager.getInstance().getDevice().setIbdr_name(name);
            DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
            ThreadUtils.postToMain(new NameRefreshTask(this));
        } else {
            listener.dialog.dismiss();
            listener.editClickListener.settingsView.hideProgress();
        }
    }
}
