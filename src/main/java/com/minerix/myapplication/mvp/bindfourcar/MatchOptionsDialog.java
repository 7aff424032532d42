/*
 * A menu dialog offering three ways to match a device, where the index of the chosen item decides
 * the path. Index 0 opens a numeric EditDeviceNumDialog wired to a DeviceNumConfirmListener. Index
 * 1 starts BleMatchActivity for a result. Index 2 starts QRCodeScanActivity once PermissionUtils
 * grants the permission. Both activities get code 3.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.content.Context;

import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.ui.dialog.SelectDialog;
import app.common.base.util.PermissionUtils;

import java.util.List;

public class MatchOptionsDialog extends SelectDialog {

    public final ShowMatchOptionsListener listener;

    public MatchOptionsDialog(ShowMatchOptionsListener listener, Context context, List<String> items) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int which, String item) {
        // Indices follow the order in which ShowMatchOptionsListener adds the labels: number
        // entry, BLE match, QR code match.
        if (which == 0) {
            dismiss();
            EditDeviceNumDialog dialog = new EditDeviceNumDialog(listener.owner.activity);
            // The dialog is shown before its options are set. The listener keeps both this menu
            // and the entry dialog, so later steps can reach the owner and close the entry dialog.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setNumericInput(true);
            dialog.setRightClickListener(new DeviceNumConfirmListener(this, dialog));
        }
        if (which == 1) {
            dismiss();
            // Code 3 is shared with the QR path below, while RearMatchOptionsDialog passes 4 to
            // the same two activities.
            BleMatchActivity.startForResult(listener.owner.activity, 3);
        }
        if (which == 2) {
            dismiss();
            // If requestPermission returns false, the menu is already dismissed and no scan starts.
            if (PermissionUtils.requestPermission(listener.owner.activity, PermissionUtils.permission, 5)) {
                QRCodeScanActivity.start(listener.owner.activity, 3);
            }
        }
    }
}
