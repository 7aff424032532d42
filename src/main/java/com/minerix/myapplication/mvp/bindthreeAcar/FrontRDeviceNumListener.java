/*
 * Confirm-button handler of the front-R slot's number dialog: it checks the typed SN locally and,
 * only when it passes, starts the server check on a worker thread with progress shown.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;

public class FrontRDeviceNumListener implements View.OnClickListener{

    public final EditDeviceNumDialog dialog;
    public final FrontRMatchDialog matchDialog;
    public FrontRDeviceNumListener(FrontRMatchDialog matchDialog, EditDeviceNumDialog matchDeviceNumDialog) {
        this.matchDialog = matchDialog;
        this.dialog = matchDeviceNumDialog;
    }

    @Override
    public void onClick(View v) {
        String deviceNum = dialog.getDeviceNum();
        // Every format failure shows the same str_input_tips toast: empty, not exactly 13
        // characters, or not starting with 162. For example, 1621234567890 passes and 162123 fails
        // the length test.
        if (TextUtils.isEmpty(deviceNum)) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        if (deviceNum.length() != 13) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        // substring(0, 3) cannot throw here because the length check above guarantees 13
        // characters.
        if (!deviceNum.substring(0, 3).equals("162")) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        // An SN that TireSensorUtils.isDeviceKnown reports gets str_tire_isbind and no server
        // call.
        if (TireSensorUtils.isDeviceKnown(deviceNum)) {
            ToastUtils.showShort(R.string.str_tire_isbind);
            return;
        }

        // Progress goes up before the task starts; FrontRDeviceCheckTask hides it on every
        // outcome.
        matchDialog.clickListener.bindView.showProgress(null);
        ThreadUtils.execute(new FrontRDeviceCheckTask(this, deviceNum));
    }



}
