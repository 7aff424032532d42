/*
 * Checks the serial typed into the editor. If it passes, shows progress and hands it to a
 * RearSnVerifyTask run through ThreadUtils.execute. A failing check shows a toast and leaves the
 * editor open for another try.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;

public class RearEditNumClickListener implements View.OnClickListener{
    /**
     * The editor the number is read from; RearSnApplyTask dismisses it after a successful lookup.
     */
    public final EditDeviceNumDialog dialog;
    public final RearBindOptionDialog optionDialog;


    public RearEditNumClickListener(RearBindOptionDialog optionDialog, EditDeviceNumDialog dialog){
        this.optionDialog = optionDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String inputDeviceSn = dialog.getDeviceNum();
        // Checks run in order and stop at the first failure: empty, length not 13, not starting
        // with "162", then already known to TireSensorUtils. Example: "1621234567890" has 13
        // characters and starts with "162", so it reaches the known-device check. The length check
        // must come before substring(0, 3), which throws on input shorter than 3.
        if (TextUtils.isEmpty(inputDeviceSn)) {
            ToastUtils.showShort(R.string.str_input_tips);
        } else if (inputDeviceSn.length() != 13) {
            ToastUtils.showShort(R.string.str_input_tips);
        } else if (!inputDeviceSn.substring(0, 3).equals("162")) {
            ToastUtils.showShort(R.string.str_input_tips);
        } else if (TireSensorUtils.isDeviceKnown(inputDeviceSn)) {
            ToastUtils.showShort(R.string.str_tire_isbind);
        } else {
            // RearSnVerifyTask hides this progress again on both its success and failure branches.
            optionDialog.clickListener.carView.showProgress(null);
            ThreadUtils.execute(new RearSnVerifyTask(this, inputDeviceSn));
        }
    }
}
