package app.devicebind.base;

import app.mvp.BaseView;

/**
 * stopAlarms (dismiss the warning dialog, stop blinking and voice) runs on resume and detach, and
 * reloadSettings (prefs, keep-screen-on, units, tyre data) runs on screen start.
 */
public abstract class DeviceBindView extends BaseView<DeviceBindBasePresenter> {
    public abstract void stopAlarms();
    public abstract void reloadSettings();
}
