/*
 * Abstract model type for car control, adding nothing to BaseModel.
 */
package app.carcontrol.base;

import app.mvp.BaseModel;

public abstract class CarControlModel extends BaseModel {
}
