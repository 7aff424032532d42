/*
 * Concrete model with no members, returned by DeviceInfoPresenter.getModel.
 */
package app.device.info;

import app.device.info.base.DeviceInfoModelBase;

public class DeviceInfoModel extends DeviceInfoModelBase {

}
