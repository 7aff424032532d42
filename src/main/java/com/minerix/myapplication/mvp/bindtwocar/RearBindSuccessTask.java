/*
 * Runs on the main thread once RearBindTask has confirmed a typed serial, and moves that serial
 * into the rear slot. It closes the number dialog, clears the front slot if it held the same
 * serial, resets and fills the rear slot, picks the car image from the front flag and refreshes
 * the save button. The view is reached through the task's listener, popup list and click listener.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

class RearBindSuccessTask implements Runnable {
    private final RearBindTask bindTask;

    RearBindSuccessTask(RearBindTask task) {
        bindTask = task;
    }

    @Override
    public void run() {

        bindTask.listener.editNumDialog.dismiss();
        if (!TextUtils.isEmpty(bindTask.listener.popupList.mListener.mView.frontSn) && TextUtils.equals(bindTask.listener.popupList.mListener.mView.frontSn, bindTask.deviceUuid)) {
            bindTask.listener.popupList.mListener.mView.clearFrontView();
        }
        // clearRearView nulls rearSn and clears rearBound, so the serial and flag must be set
        // after it.
        bindTask.listener.popupList.mListener.mView.clearRearView();
        bindTask.listener.popupList.mListener.mView.mTvSnRear.setText(bindTask.deviceUuid);
        bindTask.listener.popupList.mListener.mView.rearSn = bindTask.deviceUuid;
        bindTask.listener.popupList.mListener.mView.rearBound = true;

        if (bindTask.listener.popupList.mListener.mView.frontBound) {
            bindTask.listener.popupList.mListener.mView.mImgCar.setBackground(bindTask.listener.popupList.mListener.mView.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green2));
        } else {
            bindTask.listener.popupList.mListener.mView.mImgCar.setBackground(bindTask.listener.popupList.mListener.mView.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green1_1));
        }
        bindTask.listener.popupList.mListener.mView.refreshButtons();

    }
}
