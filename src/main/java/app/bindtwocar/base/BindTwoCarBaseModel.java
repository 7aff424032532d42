package app.bindtwocar.base;

import app.mvp.BaseModel;

/**
 * This is an empty abstract model, and BindTwoCarPresenter returns null for it.
 */
public abstract class BindTwoCarBaseModel extends BaseModel {

}
