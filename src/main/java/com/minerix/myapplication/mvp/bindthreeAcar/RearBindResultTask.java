/*
 * Applies a typed-in SN, already confirmed by the server, to the rear slot on the main thread,
 * where RearDeviceCheckTask posts it. It reaches the view through
 * checkTask.numListener.matchDialog.clickListener.bindView and follows showTyreInfo's position-2
 * steps without readings: close the number dialog, free any other slot holding this SN, reset and
 * fill the rear slot, redraw mImgCar and refresh the save state.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.text.TextUtils;

import com.minerix.myapplication.R;

public class RearBindResultTask implements Runnable {
    public final RearDeviceCheckTask checkTask;

    public RearBindResultTask(RearDeviceCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void run() {
        // The entry dialog closes only on this confirmed path; after a failed check it stays open
        // for another try.
        checkTask.numListener.dialog.dismiss();
        // Only one other slot is cleared, the front one tested first; while SNs stay unique across
        // slots, at most one can match.
        if (!TextUtils.isEmpty(BindThreeACarView.getFrontSn(checkTask.numListener.matchDialog.clickListener.bindView))
                && TextUtils.equals(BindThreeACarView.getFrontSn(checkTask.numListener.matchDialog.clickListener.bindView), checkTask.sn)) {
            BindThreeACarView.invokeClearFrontState(checkTask.numListener.matchDialog.clickListener.bindView);
        } else if (!TextUtils.isEmpty(BindThreeACarView.getFrontRSn(checkTask.numListener.matchDialog.clickListener.bindView))
                && TextUtils.equals(BindThreeACarView.getFrontRSn(checkTask.numListener.matchDialog.clickListener.bindView), checkTask.sn)) {
            BindThreeACarView.invokeClearFrontRState(checkTask.numListener.matchDialog.clickListener.bindView);
        }

        // Resetting first drops the previous sensor's readings, since this path has none to write.
        // It also sets the rear flag false, which is restored two steps later.
        BindThreeACarView.invokeClearRearState(checkTask.numListener.matchDialog.clickListener.bindView);
        BindThreeACarView.setRearSn(checkTask.numListener.matchDialog.clickListener.bindView, checkTask.sn);
        checkTask.numListener.matchDialog.clickListener.bindView.mTvSnRear.setText(checkTask.sn);
        BindThreeACarView.setRearBound(checkTask.numListener.matchDialog.clickListener.bindView, true);

        // Example: only front-R bound gives img_daosanlun_max_green2_1; only front bound gives
        // img_daosanlun_max_green2. The mapping matches showTyreInfo for position 2 and must
        // change with it.
        if (BindThreeACarView.isFrontBound(checkTask.numListener.matchDialog.clickListener.bindView) && BindThreeACarView.isFrontRBound(checkTask.numListener.matchDialog.clickListener.bindView)) {
            checkTask.numListener.matchDialog.clickListener.bindView.mImgCar.setBackground(BindThreeACarView.getActivityForRearGreenBoth(checkTask.numListener.matchDialog.clickListener.bindView).getDrawable(R.mipmap.img_daosanlun_max_green3));

        } else if (BindThreeACarView.isFrontRBound(checkTask.numListener.matchDialog.clickListener.bindView)) {
            checkTask.numListener.matchDialog.clickListener.bindView.mImgCar.setBackground(BindThreeACarView.getActivityForRearGreenFront(checkTask.numListener.matchDialog.clickListener.bindView).getDrawable(R.mipmap.img_daosanlun_max_green2_1));

        } else if (BindThreeACarView.isFrontBound(checkTask.numListener.matchDialog.clickListener.bindView)) {
            checkTask.numListener.matchDialog.clickListener.bindView.mImgCar.setBackground(BindThreeACarView.getActivityForRearGreenOnly(checkTask.numListener.matchDialog.clickListener.bindView).getDrawable(R.mipmap.img_daosanlun_max_green2));

        } else {
            checkTask.numListener.matchDialog.clickListener.bindView.mImgCar.setBackground(BindThreeACarView.getActivityForRearGreenNone(checkTask.numListener.matchDialog.clickListener.bindView).getDrawable(R.mipmap.img_daosanlun_max_green1_3));

        }
        // Shows the save button when this fill completed all three slots.
        BindThreeACarView.invokeRefreshBindState(checkTask.numListener.matchDialog.clickListener.bindView);
    }
}
