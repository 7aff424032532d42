/*
 * Device-info view type: a BaseView of DeviceInfoPresenterBase with no extra members.
 */
package app.device.info.base;

import app.mvp.BaseView;

public abstract class DeviceInfoViewBase extends BaseView<DeviceInfoPresenterBase> {
}
