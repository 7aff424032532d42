package app.devicesetting;

import app.mvp.BaseView;

/**
 * View contract for the settings screen: a status given as a string resource id, and a dialog to
 * show or hide.
 */
public abstract class SettingsView2 extends BaseView<SettingsPresenter> {
    public abstract void showStatus(int resId);

    public abstract void showDialog();

    public abstract void hideDialog();
}
