package app.device.model;

/**
 * Concrete device model with no state, created by DevicePresenterImpl.getModel.
 */
public class DeviceModelImpl extends DeviceModel {
}
