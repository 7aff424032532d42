package device.detail.contract;

import app.mvp.BaseView;

/**
 * Callbacks the detail presenter uses to close dialogs and redraw.
 */
public abstract class DeviceDetailView extends BaseView<DeviceDetailPresenter> {
    public abstract void dismissDialogs();

    public abstract void onDataChanged();

    public abstract void updateRows();
}
