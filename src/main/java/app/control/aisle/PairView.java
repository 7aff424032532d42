package app.control.aisle;

import app.device.control.FrontBackBaseView;

import com.minerix.myapplication.model.AisleInfoBean;

public abstract class PairView extends FrontBackBaseView<PairPresenter> {

    public abstract void resetPairView();

    /**
     * Takes the same AisleInfoBean type that AislePresenter's getters return.
     */
    public abstract void showWheelInfo(AisleInfoBean rearBean);
}
