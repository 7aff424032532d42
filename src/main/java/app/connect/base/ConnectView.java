package app.connect.base;

import app.mvp.BaseView;

/**
 * View contract for the connect screen; subclasses stop the alarms and reload the settings.
 */
public abstract class ConnectView extends BaseView<ConnectPresenterBase> {

    public abstract void stopAlarms();

    public abstract void reloadSettings();
}
