package voltage.base;

import app.mvp.BasePresenter;

/**
 * Voltage presenter base, binding VoltageBaseView to VoltageBaseModel.
 */
public abstract class VoltageBasePresenter extends BasePresenter<VoltageBaseView, VoltageBaseModel> {

}
