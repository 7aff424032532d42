package app.devicebind.base;

import app.mvp.BaseModel;

/**
 * Model type for the device-bind screen. DeviceBindPresenter.getModel returns null.
 */
public abstract class DeviceBindModel extends BaseModel {
}
