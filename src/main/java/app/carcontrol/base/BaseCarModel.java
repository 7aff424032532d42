package app.carcontrol.base;

import app.mvp.BaseModel;

/**
 * Abstract base for car models; adds nothing to BaseModel.
 */
public abstract class BaseCarModel extends BaseModel {
}
