package app.devicesetting;

import app.mvp.BaseModel;

/**
 * Model type for the settings screen; it adds nothing to BaseModel.
 */
public abstract class SettingsModel extends BaseModel {
}
