package app.tiresettings.base;

import app.mvp.BaseView;

/**
 * Hooks the presenter calls: commitSettings on pause, refreshView on start.
 */
public abstract class TireSettingsBaseView extends BaseView<TireSettingsBasePresenter> {

    public abstract void refreshView();

    public abstract void commitSettings();
}
