package app.fourcar.base;

import app.mvp.BaseView;

/**
 * View base for the FourCar tyre monitor; subclasses stop the alarms and reload the settings.
 */
public abstract class FourCarBaseView extends BaseView<FourCarBasePresenter> {

    public abstract void stopAlarms();

    public abstract void reloadSettings();
}
