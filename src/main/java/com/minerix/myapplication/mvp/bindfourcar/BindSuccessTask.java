package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

/**
 * Runs on the main thread once the server has confirmed a typed number for the front-right tire.
 * It moves that number onto the front-right slot and redraws the car image.
 */
public class BindSuccessTask implements Runnable {

    public final DeviceQueryTask queryTask;

    public BindSuccessTask(DeviceQueryTask queryTask) {
        this.queryTask = queryTask;
    }

    @Override
    public void run() {
        queryTask.confirmListener.numDialog.dismiss();
        // Another tire that already holds this number is cleared first
        if (!TextUtils.isEmpty(BindFourCarView.getFrontLeftSn(queryTask.confirmListener.matchDialog.listener.owner)) && TextUtils.equals(BindFourCarView.getFrontLeftSn(queryTask.confirmListener.matchDialog.listener.owner), queryTask.deviceNum)) {
            // At most one other slot is cleared. The chain stops at the first match and checks
            // front left, rear left, then rear right. An empty stored number never matches.
            BindFourCarView.clearFrontLeft(queryTask.confirmListener.matchDialog.listener.owner);
        } else if (!TextUtils.isEmpty(BindFourCarView.getRearLeftSn(queryTask.confirmListener.matchDialog.listener.owner)) && TextUtils.equals(BindFourCarView.getRearLeftSn(queryTask.confirmListener.matchDialog.listener.owner), queryTask.deviceNum)) {
            BindFourCarView.clearRearLeft(queryTask.confirmListener.matchDialog.listener.owner);
        } else if (!TextUtils.isEmpty(BindFourCarView.getRearRightSn(queryTask.confirmListener.matchDialog.listener.owner)) && TextUtils.equals(BindFourCarView.getRearRightSn(queryTask.confirmListener.matchDialog.listener.owner), queryTask.deviceNum)) {
            BindFourCarView.clearRearRight(queryTask.confirmListener.matchDialog.listener.owner);
        }
        // Front right is left out of the chain above because it is always cleared here, which
        // drops its old number before the new one is stored.
        BindFourCarView.clearFrontRight(queryTask.confirmListener.matchDialog.listener.owner);
        BindFourCarView.setFrontRightSn(queryTask.confirmListener.matchDialog.listener.owner, queryTask.deviceNum);
        queryTask.confirmListener.matchDialog.listener.owner.mTvSnFrontR.setText(queryTask.deviceNum);
        BindFourCarView.setFrontRightBound(queryTask.confirmListener.matchDialog.listener.owner, true);
        // Car image shows which tires are bound
        if (BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isRearRightBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // Branches run from most to fewest bound tires. A pair check placed above this one
            // would show a partial image when all four are bound.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightAllBoundContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (BindFourCarView.isRearRightBound(queryTask.confirmListener.matchDialog.listener.owner) & BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // Reached only when the other three are not all bound, so front left is unbound here.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightWithRearPairContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green3_1));
        } else if (BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isRearRightBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // Rear left is unbound here, or the first branch would have matched.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightWithFrontLeftRearRightContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green3_2));
        } else if (BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner) && BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightWithLeftPairContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya3));
        } else if (BindFourCarView.isFrontLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            // From here on, at most one of the other three tires is bound.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightWithFrontLeftContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green2_2));
        } else if (BindFourCarView.isRearLeftBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightWithRearLeftContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green2));
        } else if (BindFourCarView.isRearRightBound(queryTask.confirmListener.matchDialog.listener.owner)) {
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightWithRearRightContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green2_5));
        } else {
            // None of the other three is bound, so only front right shows.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(BindFourCarView.frontRightAloneContext(queryTask.confirmListener.matchDialog.listener.owner).getResources().getDrawable(R.mipmap.car_taiya_green1_1));
        }
        // Runs last, after the number, text, flag and image are all set.
        BindFourCarView.refreshBindState(queryTask.confirmListener.matchDialog.listener.owner);
    }
}
