package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

/**
 * Applies a serial number that the server has confirmed to the front slot. FrontSnVerifyTask posts
 * it to the main thread because it changes views.
 */
public class FrontSnApplyTask implements Runnable{
    public final FrontSnVerifyTask verifyTask;

    public FrontSnApplyTask(FrontSnVerifyTask verifyTask){
        this.verifyTask = verifyTask;
    }

    @Override
    public void run() {
        // Closes the number-entry dialog before the slot state and picture change.
        verifyTask.listener.dialog.dismiss();
        // If the serial already sits in the rear, front right or rear right slot, that slot is emptied
        // first so one serial never fills two slots. Only the first match is cleared. An empty
        // slot never matches.
        if (!TextUtils.isEmpty(verifyTask.listener.optionDialog.clickListener.carView.rearSn) && TextUtils.equals(verifyTask.listener.optionDialog.clickListener.carView.rearSn, verifyTask.sn)) {
            verifyTask.listener.optionDialog.clickListener.carView.clearRearTire();
        } else if (!TextUtils.isEmpty(verifyTask.listener.optionDialog.clickListener.carView.frontRSn) && TextUtils.equals(verifyTask.listener.optionDialog.clickListener.carView.frontRSn, verifyTask.sn)) {
            verifyTask.listener.optionDialog.clickListener.carView.clearFrontRTire();
        } else if (!TextUtils.isEmpty(verifyTask.listener.optionDialog.clickListener.carView.rearRSn) && TextUtils.equals(verifyTask.listener.optionDialog.clickListener.carView.rearRSn, verifyTask.sn)) {
            verifyTask.listener.optionDialog.clickListener.carView.clearRearRTire();
        }
        // The front slot's old values are cleared every time a front serial is applied.
        verifyTask.listener.optionDialog.clickListener.carView.clearFrontTire();
        verifyTask.listener.optionDialog.clickListener.carView.frontSn = verifyTask.sn;
        verifyTask.listener.optionDialog.clickListener.carView.mTvSnFront.setText(verifyTask.sn);
        // Marks the front slot as bound, so the picture choice below counts it.
        verifyTask.listener.optionDialog.clickListener.carView.frontBound = true;

        // Picks the car picture from which of rear, front right and rear right report bound. The order
        // matters: the three-way case comes before the pairs, and the pairs before the single
        // slots. Otherwise a fuller state would show a partial picture.
        if (verifyTask.listener.optionDialog.clickListener.carView.rearBound && verifyTask.listener.optionDialog.clickListener.carView.frontRBound && verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontRBound & verifyTask.listener.optionDialog.clickListener.carView.rearBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya3));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontRBound && verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green3_1));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.rearBound && verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green3_3));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green2));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.rearBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_4));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_1));
        } else {
            // Used only when none of the three slots reports bound.
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green));
        }
        // Runs after the background is set, so it sees the picture chosen above.
        verifyTask.listener.optionDialog.clickListener.carView.updateSaveButton();
    }
}
