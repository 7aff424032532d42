package com.minerix.myapplication.mvp.bindcar;

import android.text.TextUtils;
import android.view.View;

import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.LearningActivity;

/**
 * Handles OK on the bind-result dialog by opening the next screen that fits the secret key.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogTask confirmDialogTask;

    public ConfirmClickListener(ConfirmDialogTask confirmDialogTask) {
        this.confirmDialogTask = confirmDialogTask;
    }

    @Override
    public void onClick(View v) {
        // A null or empty secret key opens DevActivity. Otherwise LearningActivity opens with the
        // device mode and false.
        if (TextUtils.isEmpty(confirmDialogTask.secretKey)) {
            DevActivity.launch(BindCarView.getActivity(confirmDialogTask.bindCarView),confirmDialogTask.deviceSn,confirmDialogTask.secretKey,confirmDialogTask.productId);
        } else {
            LearningActivity.start(BindCarView.getActivity(confirmDialogTask.bindCarView), confirmDialogTask.deviceSn, confirmDialogTask.secretKey, confirmDialogTask.deviceMode, confirmDialogTask.productId, false);
        }
    }


}
