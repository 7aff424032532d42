/*
 * Abstract base model for the control-device screen, with no members.
 */
package app.controldevice.base;

import app.mvp.BaseModel;

public abstract class ControlDeviceModel extends BaseModel {


}
