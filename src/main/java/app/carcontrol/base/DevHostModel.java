package app.carcontrol.base;

import app.mvp.BaseModel;

/**
 * Model type of the DevActivity host; adds nothing to BaseModel.
 */
public abstract class DevHostModel extends BaseModel {
}
