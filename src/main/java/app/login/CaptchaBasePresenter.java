package app.login;

import app.mvp.BasePresenter;

/**
 * Presenter contract that pairs CaptchaBaseView with CaptchaModel. Subclasses send the SMS captcha
 * to a phone number and log in with it.
 */
public abstract class CaptchaBasePresenter extends BasePresenter<CaptchaBaseView, CaptchaModel> {
    public abstract void sendCaptcha(String phoneNumber);

    public abstract void loginWithCaptcha(String phoneNumber, String captcha);
}
