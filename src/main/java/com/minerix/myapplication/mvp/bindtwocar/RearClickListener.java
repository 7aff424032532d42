package com.minerix.myapplication.mvp.bindtwocar;

import android.view.View;

import com.minerix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picker for the rear sensor. The order of the list must match the positions handled in
 * RearPopupList.onItemSelected.
 */
class RearClickListener implements View.OnClickListener {
    final BindTwoCarView mActivity;

    RearClickListener(BindTwoCarView activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<>();
        list.add(mActivity.getHostActivity().getResources().getString(R.string.str_device_num));
        list.add(mActivity.getHostActivity().getResources().getString(R.string.str_ble_match));
        list.add(mActivity.getHostActivity().getResources().getString(R.string.str_qrcode_match));
        RearPopupList popupList = new RearPopupList(RearClickListener.this, mActivity.getHostActivity(), list);
        popupList.showDialog(true);
    }
}
