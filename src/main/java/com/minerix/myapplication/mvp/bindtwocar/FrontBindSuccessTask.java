package com.minerix.myapplication.mvp.bindtwocar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

/**
 * Runs on the main thread once the server has confirmed the typed front serial, and applies it to
 * the view.
 */
class FrontBindSuccessTask implements Runnable {

    private final FrontBindTask bindTask;

    FrontBindSuccessTask(FrontBindTask task) {

        bindTask = task;
    }

    @Override
    public void run() {

        bindTask.listener.editNumDialog.dismiss();
        // If the rear position already holds this serial, it is cleared so one sensor is never
        // bound twice.
        if (!TextUtils.isEmpty(bindTask.listener.popupList.mListener.mActivity.rearSn) && TextUtils.equals(bindTask.listener.popupList.mListener.mActivity.rearSn, bindTask.deviceUuid)) {
            bindTask.listener.popupList.mListener.mActivity.clearRearView();
        }
        // clearFrontView nulls frontSn and unsets frontBound, so the assignments after it must
        // stay below it.
        bindTask.listener.popupList.mListener.mActivity.clearFrontView();
        bindTask.listener.popupList.mListener.mActivity.frontSn = bindTask.deviceUuid;
        bindTask.listener.popupList.mListener.mActivity.mTvSnFront.setText(bindTask.deviceUuid);
        bindTask.listener.popupList.mListener.mActivity.frontBound = true;
        if (bindTask.listener.popupList.mListener.mActivity.rearBound) {
            bindTask.listener.popupList.mListener.mActivity.mImgCar.setBackground(bindTask.listener.popupList.mListener.mActivity.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green2));
        } else {
            bindTask.listener.popupList.mListener.mActivity.mImgCar.setBackground(bindTask.listener.popupList.mListener.mActivity.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green1));
        }
        bindTask.listener.popupList.mListener.mActivity.refreshButtons();
    }
}
