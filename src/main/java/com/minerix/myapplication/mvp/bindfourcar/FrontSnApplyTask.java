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
        // If the serial already sits in the front slot, slot A or slot B, that slot is emptied
        // first so one serial never fills two slots. Only the first match is cleared. An empty
        // slot never matches.
        if (!TextUtils.isEmpty(BindFourCarView.getFrontSn(verifyTask.listener.optionDialog.clickListener.carView)) && TextUtils.equals(BindFourCarView.getFrontSn(verifyTask.listener.optionDialog.clickListener.carView), verifyTask.sn)) {
            BindFourCarView.clearFrontSn(verifyTask.listener.optionDialog.clickListener.carView);
        } else if (!TextUtils.isEmpty(BindFourCarView.getSnSlotA(verifyTask.listener.optionDialog.clickListener.carView)) && TextUtils.equals(BindFourCarView.getSnSlotA(verifyTask.listener.optionDialog.clickListener.carView), verifyTask.sn)) {
            BindFourCarView.clearSnSlotA(verifyTask.listener.optionDialog.clickListener.carView);
        } else if (!TextUtils.isEmpty(BindFourCarView.getSnSlotB(verifyTask.listener.optionDialog.clickListener.carView)) && TextUtils.equals(BindFourCarView.getSnSlotB(verifyTask.listener.optionDialog.clickListener.carView), verifyTask.sn)) {
            BindFourCarView.clearSnSlotB(verifyTask.listener.optionDialog.clickListener.carView);
        }
        // The rear serial is cleared every time a front serial is applied.
        BindFourCarView.clearRearSn(verifyTask.listener.optionDialog.clickListener.carView);
        BindFourCarView.setFrontSn(verifyTask.listener.optionDialog.clickListener.carView,verifyTask.sn);
        verifyTask.listener.optionDialog.clickListener.carView.mTvSnFront.setText(verifyTask.sn);
        // Marks the front slot as bound, so the picture choice below counts it.
        BindFourCarView.setFrontBound(verifyTask.listener.optionDialog.clickListener.carView,true);

        // Picks the car picture from which of front, slot A and slot B report bound. The order
        // matters: the three-way case comes before the pairs, and the pairs before the single
        // slots. Otherwise a fuller state would show a partial picture.
        if (BindFourCarView.isFrontSnBound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxTaiya4(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView) & BindFourCarView.isFrontSnBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxTaiya3(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya3));
        } else if (BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxGreen3_1(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green3_1));
        } else if (BindFourCarView.isFrontSnBound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxGreen3_3(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green3_3));
        } else if (BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxGreen2(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green2));
        } else if (BindFourCarView.isFrontSnBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxGreen2_4(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green2_4));
        } else if (BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxGreen2_1(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green2_1));
        } else {
            // Used only when none of the three slots reports bound.
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getCtxGreen(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green));
        }
        // Runs after the background is set, so it sees the picture chosen above.
        BindFourCarView.updateCarImage(verifyTask.listener.optionDialog.clickListener.carView);
    }
}
