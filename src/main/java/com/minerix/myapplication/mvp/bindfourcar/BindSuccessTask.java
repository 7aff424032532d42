/*
 * Runs on the main thread after the server has confirmed a typed device number, and binds that
 * number to the frontR slot of the view reached through
 * queryTask.confirmListener.matchDialog.listener.owner. It closes the number-entry dialog and
 * frees any other slot that already holds the same number. It then resets the frontR slot, stores
 * the number in frontRSn and mTvSnFrontR, and sets frontRBound. Finally it picks the car image
 * from the other three bound flags and calls updateSaveButton.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

public class BindSuccessTask implements Runnable {

    /**
     * The query that produced the match: deviceNum is the number bound here, and confirmListener
     * leads to both the entry dialog and the owning view.
     */
    public final DeviceQueryTask queryTask;

    public BindSuccessTask(DeviceQueryTask queryTask) {
        this.queryTask = queryTask;
    }

    @Override
    public void run() {
        // The entry dialog is closed first, whichever branch follows.
        queryTask.confirmListener.numDialog.dismiss();
        // Another tire that already holds this number is cleared first
        if (!TextUtils.isEmpty(queryTask.confirmListener.matchDialog.listener.owner.frontSn) && TextUtils.equals(queryTask.confirmListener.matchDialog.listener.owner.frontSn, queryTask.deviceNum)) {
            // Only the first slot that matches is cleared, checked in the order frontSn, rearSn,
            // rearRSn. The isEmpty guard keeps an unset slot from counting as a match, because
            // TextUtils.equals treats two empty strings as equal.
            queryTask.confirmListener.matchDialog.listener.owner.clearFrontTire();
        } else if (!TextUtils.isEmpty(queryTask.confirmListener.matchDialog.listener.owner.rearSn) && TextUtils.equals(queryTask.confirmListener.matchDialog.listener.owner.rearSn, queryTask.deviceNum)) {
            queryTask.confirmListener.matchDialog.listener.owner.clearRearTire();
        } else if (!TextUtils.isEmpty(queryTask.confirmListener.matchDialog.listener.owner.rearRSn) && TextUtils.equals(queryTask.confirmListener.matchDialog.listener.owner.rearRSn, queryTask.deviceNum)) {
            queryTask.confirmListener.matchDialog.listener.owner.clearRearRTire();
        }
        // Runs whether or not another slot matched, so any number previously in this slot is
        // dropped before the new one is stored.
        queryTask.confirmListener.matchDialog.listener.owner.clearFrontRTire();
        queryTask.confirmListener.matchDialog.listener.owner.frontRSn = queryTask.deviceNum;
        queryTask.confirmListener.matchDialog.listener.owner.mTvSnFrontR.setText(queryTask.deviceNum);
        // The image branches below test only rearBound, frontBound and rearRBound, because this
        // slot is now bound in every case.
        queryTask.confirmListener.matchDialog.listener.owner.frontRBound = true;
        // Car image shows which tires are bound
        if (queryTask.confirmListener.matchDialog.listener.owner.rearBound && queryTask.confirmListener.matchDialog.listener.owner.frontBound && queryTask.confirmListener.matchDialog.listener.owner.rearRBound) {
            // Example: rearBound, frontBound and rearRBound are all true, so all four slots are
            // bound and car_taiya4 is used.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya4));
        } else if (queryTask.confirmListener.matchDialog.listener.owner.rearRBound & queryTask.confirmListener.matchDialog.listener.owner.frontBound) {
            // Reached only when the other three are not all bound, so rear left is unbound here.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya_green3_1));
        } else if (queryTask.confirmListener.matchDialog.listener.owner.rearBound && queryTask.confirmListener.matchDialog.listener.owner.rearRBound) {
            // Front left is unbound here, or the first branch would have matched.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya_green3_2));
        } else if (queryTask.confirmListener.matchDialog.listener.owner.frontBound && queryTask.confirmListener.matchDialog.listener.owner.rearBound) {
            // rearRBound is false here, because with frontBound true the second branch would
            // otherwise have matched.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya3));
        } else if (queryTask.confirmListener.matchDialog.listener.owner.rearBound) {
            // rearBound stands alone here. rearRBound is false because the third branch failed,
            // and frontBound is false because the fourth branch failed.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_2));
        } else if (queryTask.confirmListener.matchDialog.listener.owner.frontBound) {
            // frontBound stands alone here. rearBound is false from the test just above, and
            // rearRBound is false or the second branch would have matched.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya_green2));
        } else if (queryTask.confirmListener.matchDialog.listener.owner.rearRBound) {
            // rearRBound stands alone, because rearBound and frontBound are both false by this
            // point.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya_green2_5));
        } else {
            // None of the other three flags is set, so only the frontR slot shows as bound.
            queryTask.confirmListener.matchDialog.listener.owner.mImgCar.setBackground(queryTask.confirmListener.matchDialog.listener.owner.activity.getResources().getDrawable(R.mipmap.car_taiya_green1_1));
        }
        // Called after the slot fields are updated, so it sees the new number and flag.
        queryTask.confirmListener.matchDialog.listener.owner.updateSaveButton();
    }
}
