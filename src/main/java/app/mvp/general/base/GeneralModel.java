package app.mvp.general.base;

import app.mvp.BaseModel;

/**
 * Model base for the General screen; it adds nothing to BaseModel.
 */
public abstract class GeneralModel extends BaseModel {
}
