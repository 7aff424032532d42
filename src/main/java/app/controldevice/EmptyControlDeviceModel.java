/*
 * Model with no members for the control-device screen.
 */
package app.controldevice;

import app.controldevice.base.ControlDeviceModel;

public class EmptyControlDeviceModel extends ControlDeviceModel {
}
