package app.fourcar.base;

import app.mvp.BaseModel;

/**
 * Model base for the FourCar tyre monitor; it adds nothing to BaseModel.
 */
public abstract class FourCarBaseModel extends BaseModel {
}
