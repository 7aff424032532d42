package bindtpms.base;

import app.mvp.BaseView;

/**
 * BindTpms view base, typed to BindTpmsBasePresenter.
 */
public abstract class BindTpmsBaseView extends BaseView<BindTpmsBasePresenter> {

}
