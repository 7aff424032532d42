package app.threebcar.base;

import app.mvp.BaseView;

/**
 * View contract for the ThreeBCar tyre monitor; subclasses stop the alarms and reload the settings.
 */
public abstract class ThreeBCarBaseView extends BaseView<ThreeBCarBasePresenter> {

    public abstract void stopAlarms();

    public abstract void reloadSettings();
}
