package modifypassword.base;

import app.mvp.BaseModel;

/**
 * Base type for password-change models, bound by ModifyPasswordBasePresenter.
 */
public abstract class ModifyPasswordBaseModel extends BaseModel {
}
