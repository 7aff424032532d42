/*
 * Empty BaseModel subtype that fixes the model type for the vehicle presenter.
 */
package app.vehicle.base;

import app.mvp.BaseModel;

public abstract class VehicleModel extends BaseModel {

}
