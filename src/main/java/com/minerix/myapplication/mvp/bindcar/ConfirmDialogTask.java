/*
 * Shows the bind-result dialog on BindCarView. showBindResult posts this task to the main thread
 * with the device details. The task stores the dialog in confirmDialog so onDestroyed can close
 * it. The message depends on whether the device mode is empty, and a ConfirmClickListener holding
 * this task handles OK.
 */
package com.minerix.myapplication.mvp.bindcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.My1ButtonDialog;

public class ConfirmDialogTask implements Runnable {
    public final BindCarView bindCarView;
    public final String deviceMode;
    public final String deviceSn;
    public final String productId;
    public final String secretKey;

    public ConfirmDialogTask(BindCarView bindCarView, String deviceMode, String deviceSn, String productId, String secretKey) {
        this.bindCarView = bindCarView;
        this.deviceMode = deviceMode;
        this.deviceSn = deviceSn;
        this.productId = productId;
        this.secretKey = secretKey;
    }

    @Override
    public void run() {
        // The view may have detached between posting and running, and then no dialog is built.
        if (!bindCarView.isAttached()) {
            return;
        }
        // Replaces the view's previous confirmDialog reference, so only the latest one is reached
        // by onDestroyed.
        bindCarView.confirmDialog = new My1ButtonDialog(BindCarView.getActivity(bindCarView));
        bindCarView.confirmDialog.show();
        bindCarView.confirmDialog.getTextViewOk().setText(R.string.string_confirm);
        // Outside taps and back presses cannot close it, so the user has to press OK to continue.
        bindCarView.confirmDialog.setCanceledOnTouchOutside(false);
        bindCarView.confirmDialog.setCancelable(false);
        bindCarView.confirmDialog.setDismissOnClick(false);
        // Same empty-mode test as ConfirmClickListener, so the message matches the screen that OK
        // opens.
        bindCarView.confirmDialog.getTextViewContent().setText(TextUtils.isEmpty(deviceMode) ? R.string.str_ding_success : R.string.str2Learn);
        bindCarView.confirmDialog.getTextViewOk().setOnClickListener(new ConfirmClickListener(this));
    }
}
