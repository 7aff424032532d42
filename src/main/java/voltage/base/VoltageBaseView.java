package voltage.base;

import app.mvp.BaseView;

/**
 * Voltage view base, typed to VoltageBasePresenter.
 */
public abstract class VoltageBaseView extends BaseView<VoltageBasePresenter> {

}
