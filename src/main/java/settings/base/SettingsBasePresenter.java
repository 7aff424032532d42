package settings.base;

import app.mvp.BasePresenter;

/**
 * Settings presenter base, binding SettingsBaseView to SettingsBaseModel.
 */
public abstract class SettingsBasePresenter extends BasePresenter<SettingsBaseView, SettingsBaseModel> {

}
