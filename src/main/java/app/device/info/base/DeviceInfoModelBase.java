/*
 * Empty abstract model type used as DeviceInfoPresenterBase's model parameter.
 */
package app.device.info.base;

import app.mvp.BaseModel;

public abstract class DeviceInfoModelBase extends BaseModel {
}
