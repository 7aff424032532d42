/*
 * Presenter contract the device list view reads: the full id list, one id by position, and whether
 * that id is known.
 */
package app.main.client.ui.bledevices.base;

import app.mvp.BasePresenter;

import java.util.List;

public abstract class DeviceListPresenter extends BasePresenter<DeviceListView, DeviceListModel> {

    public abstract List<String> getDeviceIds();

    public abstract String getDeviceId(int pos);

    public abstract boolean isKnown(int pos);
}
