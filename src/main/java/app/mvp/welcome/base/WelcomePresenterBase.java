package app.mvp.welcome.base;

import app.mvp.device.DeviceNavPresenter;

/**
 * Welcome presenter: inherits device navigation and adds starting or cancelling the update.
 */
public abstract class WelcomePresenterBase extends DeviceNavPresenter<WelcomeView, WelcomeModel> {

    public abstract void startUpdate();

    public abstract void onCancelUpdate();
}
