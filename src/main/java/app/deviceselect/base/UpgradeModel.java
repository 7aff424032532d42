package app.deviceselect.base;

import app.mvp.BaseModel;

/**
 * Model base for the upgrade screen; it adds nothing to BaseModel.
 */
public abstract class UpgradeModel extends BaseModel {
}
