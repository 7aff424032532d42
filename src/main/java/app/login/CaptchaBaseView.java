package app.login;

import app.mvp.BaseView;

/**
 * View contract for the captcha screen: a status given as a string resource id, and a dialog to
 * show or hide.
 */
public abstract class CaptchaBaseView extends BaseView<CaptchaBasePresenter> {
    public abstract void showStatus(int resId);

    public abstract void showDialog();

    public abstract void hideDialog();
}
