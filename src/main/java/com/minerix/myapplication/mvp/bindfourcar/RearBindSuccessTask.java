package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

/**
 * Runs on the main thread once the server has confirmed a typed number for the rear-right tire. It
 * moves that number onto the rear-right slot and redraws the car image.
 */
public class RearBindSuccessTask implements Runnable {

    public final RearDeviceQueryTask queryTask;

    public RearBindSuccessTask(RearDeviceQueryTask queryTask) {
        this.queryTask = queryTask;
    }

    @Override
    public void run() {
        queryTask.confirmListener.numDialog.dismiss();
        // Another tire that already holds this number is cleared first
        if (!TextUtils.isEmpty(BindFourCarView.getFrontLeftSn(queryTask.confirmListener.matchDialog.listener.owner)) && TextUtils.equals(BindFourCarView.getFrontLeftSn(queryTask.confirmListener.matchDialog.listener.owner), queryTask.deviceNum)) {
            // At most one other slot is cleared. The chain stops at the first match and checks
            // front left, rear left, then front right. An empty stored number never matches.
            BindFourCarView.clearFrontLeft(queryTask.confirmListener.matchDialog.listener.owner);
        } else if (!TextUtils.isEmpty(BindFourCarView.getRearLeftSn(queryTask.confirmListener.matchDialog.listener.owner)) && TextUtils.equals(BindFourCarView.getRearLeftSn(queryTask.confirmListener.matchDialog.listener.owner), queryTask.deviceNum)) {
            BindFourCarView.clearRearLeft(queryTask.confirmListener.matchDialog.listener.owner);
        } else if (!TextUtils.isEmpty(BindFourCarView.getFrontRightSn(queryTask.confirmListener.matchDialog.listener.owner)) && TextUtils.equals(BindFourCarView.getFrontRightSn(queryTask.confirmListener.matchDialog.listener.owner), queryTask.deviceNum)) {
            BindFourCarView.clearFrontRight(queryTask.confirmListener.matchDialog.listener.owner);
        }
        // Rear right is left out of the chain above because it is always cleared here, which drops
        // its old number before the new one is stored.
        BindFourCarView.clearRearRight(queryTask.confirmListener.matchDialog.listener.owner);
        BindFourCarView.setRearRightSn(queryTask.confirmListener.matchDialog.listener.owner, queryTask.deviceNum);
        queryTask.confirmListener.matchDialog.listener.owner.mTvSnRearR.setText(queryTask.deviceNum);
        BindFourCarView.setRearRightBound(queryTask.confirmListener.matchDialog.listener.owner, true);

        // Car image shows which tires are bound
        if (BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isFrontRightBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // Branches run from most to fewest bound tires. A pair check placed above this one
            // would show a partial image when all four are bound.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightAllBoundContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (BindFourCarView.isFrontRightBound(queryTask.confirmListener.matchDialog.listener.owner) & BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // Reached only when the other three are not all bound, so front left is unbound here.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightWithFrontRightRearLeftContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green3_1));
        } else if (BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isFrontRightBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // Rear left is unbound here, or the first branch would have matched.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightWithFrontPairContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green3_2));
        } else if (BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightWithLeftPairContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green3_3));
        } else if (BindFourCarView.isFrontRightBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // From here on, at most one of the other three tires is bound.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightWithFrontRightContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green2_5));
        } else if (BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightWithRearLeftContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green2_1));
        } else if (BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightWithFrontLeftContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green2_3));
        } else {
            // None of the other three is bound, so only rear right shows.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.rearRightAloneContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green1_3));
        }
        // Runs last, after the number, text, flag and image are all set.
        BindFourCarView.refreshBindState(queryTask.confirmListener.matchDialog.listener.owner);
    }
}
