package app.threeacar.base;

import app.mvp.BaseView;

/**
 * View contract for the ThreeACar tyre monitor; subclasses stop the alarms and reload the settings.
 */
public abstract class ThreeACarBaseView extends BaseView<ThreeACarBasePresenter> {
    public abstract void stopAlarms();

    public abstract void reloadSettings();
}
