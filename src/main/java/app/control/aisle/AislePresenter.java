/*
 * Presenter contract for aisle settings, each keyed by an aisle flag from 0 to 7. Every call
 * returns an AisleInfoBean: after enabling or disabling a flag, for a short value between -600 and
 * 60, or for the front or rear side.
 */
package app.control.aisle;

import androidx.annotation.IntRange;

import com.minerix.myapplication.model.AisleInfoBean;

public abstract class AislePresenter extends ControlBasePresenter<AisleView, AisleModel> {

    public abstract AisleInfoBean setAisleEnabled(@IntRange(from = 0, to = 7)
                                                          int flag, boolean enabled);

    public abstract AisleInfoBean getAisleInfoByValue(@IntRange(from = 0, to = 7)
                                                              int flag, @IntRange(from = -600, to = 60)
                                                              short value);

    public abstract AisleInfoBean getAisleInfo(@IntRange(from = 0, to = 7)
                                                       int flag, boolean isRear);
}
