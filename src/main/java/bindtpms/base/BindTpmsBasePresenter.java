package bindtpms.base;

import app.mvp.BasePresenter;

/**
 * BindTpms presenter base, binding BindTpmsBaseView to BindTpmsBaseModel.
 */
public abstract class BindTpmsBasePresenter extends BasePresenter<BindTpmsBaseView, BindTpmsBaseModel> {

}
