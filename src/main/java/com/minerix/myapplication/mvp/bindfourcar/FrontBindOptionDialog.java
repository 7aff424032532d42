/*
 * Reacts to a choice in the front binding list by closing the list and starting one way to get a
 * serial for the front slot. Position 0 opens an EditDeviceNumDialog whose right button is handled
 * by FrontEditNumClickListener. Position 1 starts BleMatchActivity for a result. Position 2 starts
 * QRCodeScanActivity once the permission check passes.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.content.Context;

import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.common.base.util.PermissionUtils;
import app.ui.dialog.SelectDialog;

import java.util.List;

public class FrontBindOptionDialog extends SelectDialog {
    /**
     * Kept so the number editor's listener can reach the binding screen through
     * clickListener.carView.
     */
    public final FrontBindClickListener clickListener;

    public FrontBindOptionDialog(FrontBindClickListener clickListener, Context ctx, List<String> dataList){
        super(ctx, dataList);
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(int position, String itemText) {
        // These are separate ifs, not else-ifs, but each tests a different position, so at most
        // one flow starts. Any other position does nothing.
        if (position == 0) {
            // The list is closed before the editor is shown, so only the editor stays on screen.
            dismiss();
            EditDeviceNumDialog editDialog = new EditDeviceNumDialog(clickListener.carView.activity);
            editDialog.show();
            editDialog.setCanceledOnTouchOutside(true);
            editDialog.setCancelable(true);
            // Limits the keyboard to numbers only; FrontEditNumClickListener still checks the
            // length and prefix itself.
            editDialog.setNumericInput(true);
            // The listener gets this dialog to reach the screen, and the editor to read the number
            // from and to dismiss later on success.
            editDialog.setRightClickListener(new FrontEditNumClickListener(this, editDialog));
        }
        if (position == 1) {
            // Passes 1, the same value the QR scan below uses; the rear dialog passes 2 to both.
            dismiss();
            // 蓝牙绑定界面
            BleMatchActivity.startForResult(clickListener.carView.activity, 1);
        }
        // Scanning starts only when PermissionUtils.requestPermission returns true; otherwise nothing more
        // happens here. 5 is the permission request code and 1 marks the scan result as front.
        if (position == 2) {
            dismiss();
            // 摄像头扫码绑定
            if (PermissionUtils.requestPermission(clickListener.carView.activity, PermissionUtils.permission, 5)) {
                QRCodeScanActivity.start(clickListener.carView.activity,1);
            }
        }
    }

}
