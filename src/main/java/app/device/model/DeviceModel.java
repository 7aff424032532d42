package app.device.model;

import app.mvp.BaseModel;

/**
 * Model base for the device screen, bound by DevicePresenter's type parameter.
 */
public abstract class DeviceModel extends BaseModel {
}
