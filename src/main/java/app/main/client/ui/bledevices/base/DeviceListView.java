/*
 * View contract for the device list; the presenter calls refresh after the id list grows.
 */
package app.main.client.ui.bledevices.base;

import app.mvp.BaseView;

public abstract class DeviceListView extends BaseView<DeviceListPresenter> {

    public abstract void refresh();
}
