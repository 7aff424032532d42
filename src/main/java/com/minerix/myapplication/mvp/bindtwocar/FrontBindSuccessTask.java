/*
 * Runs on the main thread once FrontBindTask has confirmed a typed serial, and moves that serial
 * into the front slot. It closes the number dialog, clears the rear slot if it held the same
 * serial, resets and fills the front slot, picks the car image from the rear flag and refreshes
 * the save button. The view is reached through the task's listener, popup list and click listener.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

class FrontBindSuccessTask implements Runnable {

    private final FrontBindTask bindTask;

    FrontBindSuccessTask(FrontBindTask task) {

        bindTask = task;
    }

    @Override
    public void run() {

        bindTask.listener.editNumDialog.dismiss();
        if (!TextUtils.isEmpty(bindTask.listener.popupList.mListener.mView.rearSn) && TextUtils.equals(bindTask.listener.popupList.mListener.mView.rearSn, bindTask.deviceUuid)) {
            bindTask.listener.popupList.mListener.mView.clearRearView();
        }
        // clearFrontView nulls frontSn and clears frontBound, so the serial and flag must be set
        // after it.
        bindTask.listener.popupList.mListener.mView.clearFrontView();
        bindTask.listener.popupList.mListener.mView.frontSn = bindTask.deviceUuid;
        bindTask.listener.popupList.mListener.mView.mTvSnFront.setText(bindTask.deviceUuid);
        bindTask.listener.popupList.mListener.mView.frontBound = true;
        if (bindTask.listener.popupList.mListener.mView.rearBound) {
            bindTask.listener.popupList.mListener.mView.mImgCar.setBackground(bindTask.listener.popupList.mListener.mView.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green2));
        } else {
            bindTask.listener.popupList.mListener.mView.mImgCar.setBackground(bindTask.listener.popupList.mListener.mView.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green1));
        }
        bindTask.listener.popupList.mListener.mView.refreshButtons();
    }
}
