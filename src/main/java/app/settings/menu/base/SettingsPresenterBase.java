/*
 * Settings presenter contract: BasePresenter of the settings types, plus logout and the
 * row-to-activity lookup.
 */
package app.settings.menu.base;

import app.mvp.BasePresenter;

public abstract class SettingsPresenterBase extends BasePresenter<SettingsViewBase, SettingsModelBase> {
    public abstract void onLogout();

    public abstract Class getTargetActivity(int position);
}
