package bindtpms.base;

import app.mvp.BaseModel;

/**
 * Base type for BindTpms models, bound by BindTpmsBasePresenter.
 */
public abstract class BindTpmsBaseModel extends BaseModel {

}
