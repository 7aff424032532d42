package settings.base;

import app.mvp.BaseModel;

/**
 * Base type for settings models, bound by SettingsBasePresenter.
 */
public abstract class SettingsBaseModel extends BaseModel {
}
