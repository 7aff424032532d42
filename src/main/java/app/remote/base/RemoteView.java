package app.remote.base;

import app.mvp.BaseView;

/**
 * View contract for the remote screen; subclasses stop the alarms and reload the settings.
 */
public abstract class RemoteView extends BaseView<RemotePresenter> {
    public abstract void stopAlarms();

    public abstract void reloadSettings();
}
