package app.threeacar.base;

import app.mvp.BaseModel;

/**
 * Model base for the ThreeACar tyre monitor, bound by ThreeACarBasePresenter's type parameter.
 */
public abstract class ThreeACarBaseModel extends BaseModel {
}
