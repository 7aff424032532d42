/*
 * Click handler that builds three menu labels from string resources and shows a MatchOptionsDialog
 * for them. The labels go in the order number entry, BLE match, QR code match. That dialog acts by
 * index, so reordering these lines changes which action each label triggers.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.view.View;

import com.minerix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ShowMatchOptionsListener implements View.OnClickListener {

    public final BindFourCarView owner;

    public ShowMatchOptionsListener(BindFourCarView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        List<String> items = new ArrayList<>();
        items.add(owner.activity.getResources().getString(R.string.str_device_num));
        items.add(owner.activity.getResources().getString(R.string.str_ble_match));
        items.add(owner.activity.getResources().getString(R.string.str_qrcode_match));
        new MatchOptionsDialog(this, owner.activity, items).showDialog(true);
    }
}
