/*
 * Empty model base that the device list presenter is typed against.
 */
package app.main.client.ui.bledevices.base;

import app.mvp.BaseModel;

public abstract class DeviceListModel extends BaseModel {
}
