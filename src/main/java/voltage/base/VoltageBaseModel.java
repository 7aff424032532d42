package voltage.base;

import app.mvp.BaseModel;

/**
 * Base type for voltage models, bound by VoltageBasePresenter.
 */
public abstract class VoltageBaseModel extends BaseModel {
}
