/*
 * Panel model type that adds nothing to DeviceModel.
 */
package app.control.aisle;

import app.mvp.device.DeviceModel;

public class PanelModel extends DeviceModel {

}
