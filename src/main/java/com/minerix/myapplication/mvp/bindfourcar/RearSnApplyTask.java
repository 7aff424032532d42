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
        // If the serial already sits in the rear slot, slot A or slot B, that slot is emptied
        // first so one serial never fills two slots. Only the first match is cleared. An empty
        // slot never matches.
        if (!TextUtils.isEmpty(BindFourCarView.getRearSn(verifyTask.listener.optionDialog.clickListener.carView)) && TextUtils.equals(BindFourCarView.getRearSn(verifyTask.listener.optionDialog.clickListener.carView), verifyTask.sn)) {
            BindFourCarView.clearRearSn(verifyTask.listener.optionDialog.clickListener.carView);
        } else if (!TextUtils.isEmpty(BindFourCarView.getSnSlotA(verifyTask.listener.optionDialog.clickListener.carView)) && TextUtils.equals(BindFourCarView.getSnSlotA(verifyTask.listener.optionDialog.clickListener.carView), verifyTask.sn)) {
            BindFourCarView.clearSnSlotA(verifyTask.listener.optionDialog.clickListener.carView);
        } else if (!TextUtils.isEmpty(BindFourCarView.getSnSlotB(verifyTask.listener.optionDialog.clickListener.carView)) && TextUtils.equals(BindFourCarView.getSnSlotB(verifyTask.listener.optionDialog.clickListener.carView), verifyTask.sn)) {
            BindFourCarView.clearSnSlotB(verifyTask.listener.optionDialog.clickListener.carView);
        }
        // The front serial is cleared every time a rear serial is applied.
        BindFourCarView.clearFrontSn(verifyTask.listener.optionDialog.clickListener.carView);
        verifyTask.listener.optionDialog.clickListener.carView.mTvSnRear.setText(verifyTask.sn);
        BindFourCarView.setRearSn(verifyTask.listener.optionDialog.clickListener.carView,verifyTask.sn);
        // Marks the rear slot as bound, so the picture choice below counts it.
        BindFourCarView.setRearBound(verifyTask.listener.optionDialog.clickListener.carView,true);

        // Picks the car picture from which of rear, slot A and slot B report bound. The order
        // matters: the three-way case comes before the pairs, and the pairs before the single
        // slots. Otherwise a fuller state would show a partial picture.
        if (BindFourCarView.isRearSnBound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxTaiya4(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView) & BindFourCarView.isRearSnBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxTaiya3(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya3));
        } else if (BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxGreen3_2(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green3_2));
        } else if (BindFourCarView.isRearSnBound(verifyTask.listener.optionDialog.clickListener.carView) && BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxGreen3_3(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green3_3));
        } else if (BindFourCarView.isSlotABound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxGreen2_2(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green2_2));
        } else if (BindFourCarView.isRearSnBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxGreen2_4(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green2_4));
        } else if (BindFourCarView.isSlotBBound(verifyTask.listener.optionDialog.clickListener.carView)) {
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxGreen2_3(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green2_3));
        } else {
            // Used only when none of the three slots reports bound. Its picture differs from the
            // front task's fallback.
            verifyTask.listener.optionDialog.clickListener.carView.mImgCar.setBackground(BindFourCarView.getRearCtxGreen1_2(verifyTask.listener.optionDialog.clickListener.carView).getResources().getDrawable(R.mipmap.car_taiya_green1_2));
        }
        // Runs after the background is set, so it sees the picture chosen above.
        BindFourCarView.updateCarImage(verifyTask.listener.optionDialog.clickListener.carView);
    }
}
