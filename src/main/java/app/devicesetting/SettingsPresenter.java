package app.devicesetting;

import app.mvp.BasePresenter;

/**
 * Presenter contract that pairs SettingsView2 with SettingsModel. Subclasses apply device name and
 * PIN changes.
 */
public abstract class SettingsPresenter extends BasePresenter<SettingsView2, SettingsModel> {
    public abstract void updateDeviceName(String updateValue);

    public abstract void updateDeviceNameAndPin(String updateValue, String updatePin);
}
