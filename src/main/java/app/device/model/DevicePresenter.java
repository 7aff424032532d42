package app.device.model;

import app.mvp.BasePresenter;

/**
 * Presenter base that pairs DeviceView with DeviceModel for the device screen.
 */
public abstract class DevicePresenter extends BasePresenter<DeviceView, DeviceModel> {
}
