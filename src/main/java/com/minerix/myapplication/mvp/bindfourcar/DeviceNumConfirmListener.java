/*
 * Handles the confirm button of the number-entry dialog opened from MatchOptionsDialog. A number
 * that is empty, is not 13 characters long, does not start with "162", or is already known to
 * TireSensorUtils is rejected with a toast. Otherwise progress is shown and the number goes to a
 * DeviceQueryTask on a background thread.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;

public class DeviceNumConfirmListener implements View.OnClickListener {

    public final MatchOptionsDialog matchDialog;

    public final EditDeviceNumDialog numDialog;

    public DeviceNumConfirmListener(MatchOptionsDialog matchDialog, EditDeviceNumDialog numDialog) {
        this.matchDialog = matchDialog;
        this.numDialog = numDialog;
    }

    @Override
    public void onClick(View v) {
        String deviceNum = numDialog.getDeviceNum();
        if (TextUtils.isEmpty(deviceNum)) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        if (deviceNum.length() != 13) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        // substring(0, 3) relies on the length check above. For example, "1620000000001" passes
        // and "1610000000001" is rejected.
        if (!deviceNum.substring(0, 3).equals("162")) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        // A number already known locally gets its own str_tire_isbind message instead of
        // str_input_tips.
        if (TireSensorUtils.isDeviceKnown(deviceNum)) {
            ToastUtils.showShort(R.string.str_tire_isbind);
            return;
        }
        // Progress is shown before the query starts, and DeviceQueryTask hides it whether the
        // reply succeeds or fails.
        matchDialog.listener.owner.showProgress(null);
        ThreadUtils.execute(new DeviceQueryTask(this, deviceNum));
    }
}
