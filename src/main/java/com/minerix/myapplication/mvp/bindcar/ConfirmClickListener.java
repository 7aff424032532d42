package com.minerix.myapplication.mvp.bindcar;

import android.text.TextUtils;
import android.view.View;

import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.LearningActivity;

/**
 * Handles OK on the bind-result dialog by opening the next screen that fits the device mode.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogTask confirmDialogTask;

    public ConfirmClickListener(ConfirmDialogTask confirmDialogTask) {
        this.confirmDialogTask = confirmDialogTask;
    }

    @Override
    public void onClick(View v) {
        // A null or empty device mode opens DevActivity. Otherwise LearningActivity opens with the
        // secret key and false.
        if (TextUtils.isEmpty(confirmDialogTask.deviceMode)) {
            DevActivity.launch(BindCarView.getActivity(confirmDialogTask.bindCarView),confirmDialogTask.deviceSn,confirmDialogTask.deviceMode,confirmDialogTask.productId);
        } else {
            LearningActivity.start(BindCarView.getActivity(confirmDialogTask.bindCarView), confirmDialogTask.deviceSn, confirmDialogTask.deviceMode, confirmDialogTask.secretKey, confirmDialogTask.productId, false);
        }
    }


}
