/*
 * Handles the choice made in the front slot's dialog, and every branch dismisses the list first.
 * Position 0 opens a numeric number dialog whose confirm button goes to FrontInputListener.
 * Position 1 starts BleMatchActivity for a result with 1, where the rear list passes 2. Position 2
 * opens QR scanning with 1, but only when the permission request with code 5 returns true.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.content.Context;

import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.common.base.util.PermissionUtils;
import app.ui.dialog.SelectDialog;

import java.util.List;

class FrontPopupList extends SelectDialog {

    final FrontClickListener mListener;

    FrontPopupList(FrontClickListener listener, Context context, List<String> list) {

        super(context, list);
        mListener = listener;
    }

    @Override
    public void onItemSelected(int position, String value) {

        if (position == 0) {
            dismiss();
            final EditDeviceNumDialog editDeviceNumDialog = new EditDeviceNumDialog(mListener.mView.getHostActivity());
            editDeviceNumDialog.show();
            editDeviceNumDialog.setCanceledOnTouchOutside(true);
            editDeviceNumDialog.setCancelable(true);
            editDeviceNumDialog.setNumericInput(true);
            editDeviceNumDialog.setRightClickListener(new FrontInputListener(FrontPopupList.this, editDeviceNumDialog));
        }

        if (position == 1) {
            dismiss();
            BleMatchActivity.startForResult(mListener.mView.getHostActivity(), 1);
        }

        if (position == 2) {
            dismiss();
            if (PermissionUtils.requestPermission(mListener.mView.getHostActivity(), PermissionUtils.permission, 5)) {
                QRCodeScanActivity.start(mListener.mView.getHostActivity(), 1);
            }
        }
    }
}
