package com.minerix.myapplication.mvp.bindfourcar;

import android.content.Context;

import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.ui.dialog.SelectDialog;
import app.tire.main.util.PermissionUtils;

import java.util.List;

/**
 * Menu for binding the front-right tire. Indexes follow the item order in
 * ShowMatchOptionsListener: 0 is the typed number, 1 is BLE match, 2 is QR code.
 */
public class MatchOptionsDialog extends SelectDialog {

    public final ShowMatchOptionsListener listener;

    public MatchOptionsDialog(ShowMatchOptionsListener listener, Context context, List<String> items) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int which, String item) {
        if (which == 0) {
            dismiss();
            EditDeviceNumDialog dialog = new EditDeviceNumDialog(BindFourCarView.frontRightEditDialogContext(listener.owner));
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setNumericOnly(true);
            dialog.setRightClickListener(new DeviceNumConfirmListener(this, dialog));
        }
        if (which == 1) {
            dismiss();
            // Front right passes 3 for both BLE and QR. The rear-right menu passes 4 at the same
            // points.
            BleMatchActivity.startForResult(BindFourCarView.frontRightBleMatchContext(listener.owner), 3);
        }
        if (which == 2) {
            dismiss();
            // If checkPermission returns false, the menu is already dismissed and no scan starts.
            if (PermissionUtils.checkPermission(BindFourCarView.frontRightPermissionContext(listener.owner), PermissionUtils.PERMISSION, 5)) {
                QRCodeScanActivity.start(BindFourCarView.frontRightQrScanContext(listener.owner), 3);
            }
        }
    }
}
