/*
 * Empty abstract model type used as the model parameter of the device-list presenter.
 */
package devicelist;

import app.mvp.BaseModel;

public abstract class DeviceListBaseModel extends BaseModel {

}
