package app.login;

import app.mvp.BasePresenter;

/**
 * Presenter contract that pairs CaptchaBaseView with CaptchaModel. Subclasses apply device name and
 * PIN changes.
 */
public abstract class CaptchaBasePresenter extends BasePresenter<CaptchaBaseView, CaptchaModel> {
    public abstract void updateDeviceName(String updateValue);

    public abstract void updateDeviceNameAndPin(String updateValue, String updatePin);
}
