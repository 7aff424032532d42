package app.twocar.base;

import app.mvp.BaseView;

/**
 * stopAlarms (dismiss the warning dialog, stop blinking and voice) runs on resume and detach, and
 * reloadSettings (prefs, keep-screen-on, units, tyre data) runs on screen start.
 */
public abstract class TwoCarBaseView extends BaseView<TwoCarBasePresenter> {
    public abstract void stopAlarms();
    public abstract void reloadSettings();
}
