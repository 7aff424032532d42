/*
 * Opens the front-R slot's option dialog when the slot area is tapped. The three labels are added
 * in a fixed order (device number, BLE match, QR code) because FrontRMatchDialog acts on the
 * index, 0 to 2, not on the text.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.view.View;

import com.minerix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class FrontRMatchClickListener implements View.OnClickListener {
    /**
     * View whose front-R slot the whole dialog chain fills; the later classes reach it through
     * clickListener.bindView.
     */
    public final BindThreeACarView bindView;

    public FrontRMatchClickListener(BindThreeACarView view) {
        this.bindView = view;
    }

    @Override
    public void onClick(View v) {
        List<String> lists = new ArrayList<>();
        lists.add(BindThreeACarView.getActivityForFrontRList(bindView).getResources().getString(R.string.str_device_num));
        lists.add(BindThreeACarView.getActivityForFrontRBleItem(bindView).getResources().getString(R.string.str_ble_match));
        lists.add(BindThreeACarView.getActivityForFrontRQrItem(bindView).getResources().getString(R.string.str_qrcode_match));
        FrontRMatchDialog batchDialog = new FrontRMatchDialog(this, BindThreeACarView.getActivityForFrontRMatchDialog(bindView), lists);
        batchDialog.showDialog(true);
    }
}
