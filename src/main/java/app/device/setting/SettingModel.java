/*
 * Empty model that only fills the settings presenter's model type parameter.
 */
package app.device.setting;

import app.mvp.BaseModel;

public class SettingModel extends BaseModel {}
