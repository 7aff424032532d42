package app.device.model;

import app.mvp.BaseView;

/**
 * View base for the device screen, bound to a DevicePresenter.
 */
public abstract class DeviceView extends BaseView<DevicePresenter> {
}
