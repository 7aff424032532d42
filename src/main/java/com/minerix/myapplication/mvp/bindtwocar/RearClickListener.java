/*
 * Opens the rear slot's choice dialog with three options: typing the number, BLE matching and QR
 * scanning. The list order must match the positions 0, 1 and 2 that RearPopupList.onItemSelected
 * handles.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.view.View;

import com.minerix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

class RearClickListener implements View.OnClickListener {
    final BindTwoCarView mView;

    RearClickListener(BindTwoCarView view) {
        mView = view;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<>();
        list.add(mView.getHostActivity().getResources().getString(R.string.str_device_num));
        list.add(mView.getHostActivity().getResources().getString(R.string.str_ble_match));
        list.add(mView.getHostActivity().getResources().getString(R.string.str_qrcode_match));
        RearPopupList popupList = new RearPopupList(RearClickListener.this, mView.getHostActivity(), list);
        popupList.showDialog(true);
    }
}
