/*
 * Validates a rear serial typed into the number dialog before any network call is made. The value
 * must be non-empty, exactly 13 characters long, start with "162" and not be known to
 * TireSensorUtils; for example "1621234567890" passes the format checks. Each failure shows a
 * toast and leaves the dialog open for correction, and a passing value starts RearBindTask behind
 * a progress indicator.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;

class RearInputListener implements View.OnClickListener {

    final RearPopupList popupList;
    final EditDeviceNumDialog editNumDialog;

    RearInputListener(RearPopupList popupList, EditDeviceNumDialog editNumDialog) {
        this.popupList = popupList;
        this.editNumDialog = editNumDialog;
    }

    @Override
    public void onClick(View v) {

        String deviceUuid = editNumDialog.getDeviceNum();
        if (TextUtils.isEmpty(deviceUuid)) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }
        // The length is checked before substring, so taking the first three characters cannot go
        // past the end.
        if (deviceUuid.length() != 13) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }

        String tip = deviceUuid.substring(0, 3);
        if (!tip.equals("162")) {
            ToastUtils.showShort(R.string.str_input_tips);
            return;
        }

        boolean isFind = TireSensorUtils.isDeviceKnown(deviceUuid);

        if (isFind) {
            ToastUtils.showShort(R.string.str_tire_isbind);
            return;
        }

        popupList.mListener.mView.showProgress(null);
        ThreadUtils.execute(new RearBindTask(this, deviceUuid));

    }
}
