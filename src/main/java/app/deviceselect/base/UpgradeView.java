package app.deviceselect.base;

import app.mvp.BaseView;

/**
 * View base for the upgrade screen; subclasses stop the alarms and reload the settings.
 */
public abstract class UpgradeView extends BaseView<UpgradePresenter> {

    public abstract void stopAlarms();

    public abstract void reloadSettings();
}
