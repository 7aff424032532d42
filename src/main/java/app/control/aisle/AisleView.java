/*
 * View contract that displays one AisleInfoBean, built on FrontBackBaseView.
 */
package app.control.aisle;

import app.device.control.FrontBackBaseView;

import com.minerix.myapplication.model.AisleInfoBean;

public abstract class AisleView extends FrontBackBaseView<AislePresenter> {

    public abstract void showAisleInfo(AisleInfoBean bean);
}
