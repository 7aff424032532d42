/*
 * Binds BasePresenter to the device-info view and model types, adding nothing else.
 */
package app.device.info.base;

import app.mvp.BasePresenter;

public abstract class DeviceInfoPresenterBase extends BasePresenter<DeviceInfoViewBase, DeviceInfoModelBase> {
}
