package app.control.aisle;

import app.device.control.FrontBackBaseView;

import com.minerix.myapplication.model.AisleInfoBean;

/**
 * Receives an AisleInfoBean for display through showAisleInfo.
 */
public abstract class AislePresenter extends FrontBackBaseView<AisleView> {

    public abstract void showAisleInfo(AisleInfoBean bean);
}
