package app.devicesetting;

import app.mvp.BaseModel;

/**
 * Model type for the control screen; it adds nothing to BaseModel.
 */
public abstract class ControlModel extends BaseModel {
}
