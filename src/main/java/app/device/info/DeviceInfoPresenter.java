/*
 * Supplies a new DeviceInfoModel from getModel; init and onScreenStart are empty, so it adds no
 * other behaviour.
 */
package app.device.info;

import app.device.info.base.DeviceInfoModelBase;
import app.device.info.base.DeviceInfoPresenterBase;

public class DeviceInfoPresenter extends DeviceInfoPresenterBase {
    @Override
    public DeviceInfoModelBase getModel() {
        return new DeviceInfoModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }
}
