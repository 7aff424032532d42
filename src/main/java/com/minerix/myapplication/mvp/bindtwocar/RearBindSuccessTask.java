package com.minerix.myapplication.mvp.bindtwocar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

/**
 * Runs on the main thread once the server has confirmed the typed rear serial, and applies it to
 * the view.
 */
class RearBindSuccessTask implements Runnable {
    private final RearBindTask bindTask;

    RearBindSuccessTask(RearBindTask task) {
        bindTask = task;
    }

    @Override
    public void run() {

        bindTask.listener.editNumDialog.dismiss();
        // If the front position already holds this serial, it is cleared so one sensor is never
        // bound twice.
        if (!TextUtils.isEmpty(bindTask.listener.popupList.mListener.mActivity.frontSn) && TextUtils.equals(bindTask.listener.popupList.mListener.mActivity.frontSn, bindTask.deviceUuid)) {
            bindTask.listener.popupList.mListener.mActivity.clearFrontView();
        }
        // clearRearView nulls rearSn and unsets rearBound, so the assignments after it must stay
        // below it.
        bindTask.listener.popupList.mListener.mActivity.clearRearView();
        bindTask.listener.popupList.mListener.mActivity.mTvSnRear.setText(bindTask.deviceUuid);
        bindTask.listener.popupList.mListener.mActivity.rearSn = bindTask.deviceUuid;
        bindTask.listener.popupList.mListener.mActivity.rearBound = true;

        if (bindTask.listener.popupList.mListener.mActivity.frontBound) {
            bindTask.listener.popupList.mListener.mActivity.mImgCar.setBackground(bindTask.listener.popupList.mListener.mActivity.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green2));
        } else {
            bindTask.listener.popupList.mListener.mActivity.mImgCar.setBackground(bindTask.listener.popupList.mListener.mActivity.getHostActivity().getDrawable(R.mipmap.img_motuoche_max_green1_1));
        }
        bindTask.listener.popupList.mListener.mActivity.refreshButtons();

    }
}
