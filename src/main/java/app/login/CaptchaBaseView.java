package app.login;

import app.mvp.BaseView;

/**
 * View contract for the captcha screen: the seconds left of the countdown, its end, and opening the
 * device page.
 */
public abstract class CaptchaBaseView extends BaseView<CaptchaBasePresenter> {
    public abstract void showCountdown(int seconds);

    public abstract void openDevicePage();

    public abstract void onCountdownFinished();
}
