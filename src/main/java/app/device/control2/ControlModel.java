package app.device.control2;

import app.device.control.base.ControlModelBase;

/**
 * Model for the control mode screen; adds no members.
 */
public class ControlModel extends ControlModelBase {
}
