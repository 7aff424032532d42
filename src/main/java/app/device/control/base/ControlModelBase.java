package app.device.control.base;

import app.mvp.BaseModel;

/**
 * Base type for the control mode model; it declares no members.
 */
public abstract class ControlModelBase extends BaseModel {
}
