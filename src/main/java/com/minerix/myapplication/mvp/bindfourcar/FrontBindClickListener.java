/*
 * Builds the three ways to bind the front slot from string resources and shows them in a
 * FrontBindOptionDialog, which then runs the chosen flow.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.view.View;

import com.minerix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class FrontBindClickListener implements View.OnClickListener{
    /**
     * The binding screen; its activity supplies resources and context, and later steps reach it
     * back through this listener.
     */
    public final BindFourCarView carView;

    public FrontBindClickListener(BindFourCarView carView){
        this.carView = carView;
    }

    @Override
    public void onClick(View view) {
        // The order fixes the positions FrontBindOptionDialog tests: 0 opens the number editor, 1
        // starts BleMatchActivity, 2 starts QRCodeScanActivity. Reordering these adds alone would
        // start the wrong flow.
        List<String> dataList = new ArrayList<>();
        dataList.add(carView.activity.getResources().getString(R.string.str_device_num));
        dataList.add(carView.activity.getResources().getString(R.string.str_ble_match));
        dataList.add(carView.activity.getResources().getString(R.string.str_qrcode_match));

        FrontBindOptionDialog bindOptionDialog = new FrontBindOptionDialog(this, carView.activity, dataList);
        bindOptionDialog.showDialog(true);
    }
}
