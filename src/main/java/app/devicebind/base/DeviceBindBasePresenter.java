package app.devicebind.base;

import app.mvp.BasePresenter;

/**
 * Ties the device-bind presenter to DeviceBindView and DeviceBindModel through generics.
 */
public abstract class DeviceBindBasePresenter  extends BasePresenter<DeviceBindView,DeviceBindModel>{
}
