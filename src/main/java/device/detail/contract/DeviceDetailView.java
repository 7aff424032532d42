package device.detail.contract;

import app.mvp.BaseView;

/**
 * Callbacks the detail presenter uses to show loading and redraw.
 */
public abstract class DeviceDetailView extends BaseView<DeviceDetailPresenter> {
    public abstract void showLoading();

    public abstract void onDataChanged();

    public abstract void updateRows();
}
