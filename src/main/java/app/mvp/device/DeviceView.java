package app.mvp.device;

import app.mvp.BaseView;

public abstract class DeviceView<MvpPresenter extends DevicePresenterBase> extends BaseView<MvpPresenter> {

    /**
     * Receives a non-empty devsn; devmode and pdid may still be null.
     */
    public abstract boolean checkDevice(String devsn, String devmode, String pdid);
}
