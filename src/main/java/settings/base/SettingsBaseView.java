package settings.base;

import app.mvp.BaseView;

/**
 * Settings view base, typed to SettingsBasePresenter.
 */
public abstract class SettingsBaseView extends BaseView<SettingsBasePresenter> {

}
