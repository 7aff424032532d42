/*
 * Opens the front slot's option dialog when the slot area is tapped. The three labels are added in
 * a fixed order (device number, BLE match, QR code) because FrontMatchDialog acts on the index, 0
 * to 2, not on the text.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.view.View;

import com.minerix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class FrontMatchClickListener implements View.OnClickListener {


    /**
     * View whose front slot the whole dialog chain fills; the later classes reach it through
     * clickListener.bindView.
     */
    public final BindThreeACarView bindView;

    public FrontMatchClickListener(BindThreeACarView view) {
        this.bindView = view;
    }

    @Override
    public void onClick(View v) {
        List<String> lists = new ArrayList<>();
        lists.add(BindThreeACarView.getActivityForFrontNumItem(bindView).getResources().getString(R.string.str_device_num));
        lists.add(BindThreeACarView.getActivityForFrontBleItem(bindView).getResources().getString(R.string.str_ble_match));
        lists.add(BindThreeACarView.getActivityForFrontQrItem(bindView).getResources().getString(R.string.str_qrcode_match));
        FrontMatchDialog batchDialog = new FrontMatchDialog(this, BindThreeACarView.getActivityForFrontDialog(bindView), lists);
        batchDialog.showDialog(true);
    }
}
