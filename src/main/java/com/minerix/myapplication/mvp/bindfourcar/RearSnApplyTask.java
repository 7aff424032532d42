package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

/**
 * Applies a serial number that the server has confirmed to the rear slot. RearSnVerifyTask posts
 * it to the main thread because it changes views.
 */
public class RearSnApplyTask implements Runnable{
    public final RearSnVerifyTask verifyTask;

    public RearSnApplyTask(RearSnVerifyTask verifyTask){
        this.verifyTask = verifyTask;
    }

    @Override
    public void run() {
        // Closes the number-entry dialog before the slot state and picture change.
        verifyTask.listener.dialog.dismiss();
        // If the serial already sits in the front, front right or rear right slot, that slot is emptied
        // first so one serial never fills two slots. Only the first match is cleared. An empty
        // slot never matches.
        if (!TextUtils.isEmpty(verifyTask.listener.optionDialog.clickListener.carView.frontSn) && TextUtils.equals(verifyTask.listener.optionDialog.clickListener.carView.frontSn, verifyTask.sn)) {
            verifyTask.listener.optionDialog.clickListener.carView.clearFrontTire();
        } else if (!TextUtils.isEmpty(verifyTask.listener.optionDialog.clickListener.carView.frontRSn) && TextUtils.equals(verifyTask.listener.optionDialog.clickListener.carView.frontRSn, verifyTask.sn)) {
            verifyTask.listener.optionDialog.clickListener.carView.clearFrontRTire();
        } else if (!TextUtils.isEmpty(verifyTask.listener.optionDialog.clickListener.carView.rearRSn) && TextUtils.equals(verifyTask.listener.optionDialog.clickListener.carView.rearRSn, verifyTask.sn)) {
            verifyTask.listener.optionDialog.clickListener.carView.clearRearRTire();
        }
        // The rear slot's old values are cleared every time a rear serial is applied.
        verifyTask.listener.optionDialog.clickListener.carView.clearRearTire();
        verifyTask.listener.optionDialog.clickListener.carView.mTvSnRear.setText(verifyTask.sn);
        verifyTask.listener.optionDialog.clickListener.carView.rearSn = verifyTask.sn;
        // Marks the rear slot as bound, so the picture choice below counts it.
        verifyTask.listener.optionDialog.clickListener.carView.rearBound = true;

        // Picks the car picture from which of front, front right and rear right report bound. The order
        // matters: the three-way case comes before the pairs, and the pairs before the single
        // slots. Otherwise a fuller state would show a partial picture.
        if (verifyTask.listener.optionDialog.clickListener.carView.frontBound && verifyTask.listener.optionDialog.clickListener.carView.frontRBound && verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontRBound & verifyTask.listener.optionDialog.clickListener.carView.frontBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya3));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontRBound && verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green3_2));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontBound && verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green3_3));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_2));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.frontBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_4));
        } else if (verifyTask.listener.optionDialog.clickListener.carView.rearRBound) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_3));
        } else {
            // Used only when none of the three slots reports bound. Its picture differs from the
            // front task's fallback.
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(verifyTask.listener.optionDialog.clickListener.carView.activity.getResources().getDrawable(R.mipmap.car_taiya_green1_2));
        }
        // Runs after the background is set, so it sees the picture chosen above.
        verifyTask.listener.optionDialog.clickListener.carView.updateSaveButton();
    }
}
