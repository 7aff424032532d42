/*
 * Concrete control-mode model that adds no state or behaviour to ControlModeModelBase.
 */
package app.controlmode;

import app.controlmode.base.ControlModeModelBase;

public class ControlModeModel extends ControlModeModelBase {
}
