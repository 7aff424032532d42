package app.control.aisle;

import app.device.control.FrontBackBaseView;

import com.minerix.myapplication.model.AisleInfoBean;

public abstract class EqTabView extends FrontBackBaseView<EqTabPresenter> {

    public abstract void resetEqView();

    /**
     * Takes the same AisleInfoBean type that AislePresenter's getters return.
     */
    public abstract void showEqInfo(AisleInfoBean aisleInfoBean);
}
