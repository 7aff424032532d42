package app.devicebind.base;

import app.mvp.BaseView;

/**
 * refreshDevice runs on resume and detach, and stopRefresh runs on destroy.
 */
public abstract class DeviceBindView extends BaseView<DeviceBindBasePresenter> {
    public abstract void refreshDevice();
    public abstract void stopRefresh();
}
