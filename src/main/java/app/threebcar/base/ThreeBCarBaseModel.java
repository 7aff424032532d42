package app.threebcar.base;

import app.mvp.BaseModel;

/**
 * Model base for the ThreeBCar tyre monitor, bound by ThreeBCarBasePresenter's type parameter.
 */
public abstract class ThreeBCarBaseModel extends BaseModel {
}
