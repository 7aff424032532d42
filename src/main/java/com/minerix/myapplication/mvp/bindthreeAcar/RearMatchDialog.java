/*
 * Acts on the option chosen in the rear slot's select dialog, keyed by index, and each branch
 * first dismisses the dialog. 0 opens a numeric SN entry dialog, 1 starts BleMatchActivity for a
 * result, and 2 opens the QR scanner when PermissionUtils reports the permission granted. Any
 * other index does nothing.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.content.Context;

import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.common.base.util.PermissionUtils;
import app.ui.dialog.SelectDialog;

import java.util.List;

public class RearMatchDialog extends SelectDialog{

    /**
     * Public so that RearDeviceNumListener and the tasks after it can reach bindView through this
     * dialog.
     */
    public final RearMatchClickListener clickListener;
    public RearMatchDialog(RearMatchClickListener clickListener, Context activity, List<String> mItemArray) {
        super(activity, mItemArray);
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(int i, String selected_item) {
        if (i == 0) {
            dismiss();
            EditDeviceNumDialog matchDeviceNumDialog =
                    new EditDeviceNumDialog(BindThreeACarView.getActivityForRearDeviceDialog(clickListener.bindView));
            matchDeviceNumDialog.show();
            matchDeviceNumDialog.setCanceledOnTouchOutside(true);
            matchDeviceNumDialog.setCancelable(true);
            matchDeviceNumDialog.setNumericInput(true);
            // The confirm listener receives both this dialog and the entry dialog: the first leads
            // back to the view, and the second is read for the typed SN and later dismissed by
            // RearBindResultTask.
            matchDeviceNumDialog.setRightClickListener(
                    new RearDeviceNumListener(this, matchDeviceNumDialog));

        }
        if (i == 1) {
            dismiss();
            // Passes 2, the same number showTyreInfo uses for the rear slot; the front and front-R
            // dialogs pass 1 and 3.
            BleMatchActivity.startForResult(BindThreeACarView.getActivityForRearBleMatch(clickListener.bindView),2);
        }
        if (i == 2){
            dismiss();
            // The scanner starts only when requestPermission returns true; otherwise nothing more
            // happens here.
            if (PermissionUtils.requestPermission(BindThreeACarView.getActivityForRearPermission(clickListener.bindView), PermissionUtils.permission, 5)) {
                QRCodeScanActivity.start(BindThreeACarView.getActivityForRearQrScan(clickListener.bindView), 2);
            }
        }
    }
}
