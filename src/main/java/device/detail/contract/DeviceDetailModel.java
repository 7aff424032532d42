/*
 * Abstract, empty model type for the device detail screen's MVP wiring.
 */
package device.detail.contract;

import app.mvp.BaseModel;

public abstract class DeviceDetailModel extends BaseModel {
}
