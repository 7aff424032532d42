/*
 * Presenter contract for the device detail screen: exposes the device bean, its name and display
 * rows, and starts unbind and rename requests.
 */
package device.detail.contract;

import com.minerix.myapplication.bean.ControlDevBean;

import app.mvp.BasePresenter;

import java.util.List;

public abstract class DeviceDetailPresenter extends BasePresenter<DeviceDetailView, DeviceDetailModel> {
    public abstract ControlDevBean getDeviceBean();

    public abstract String getDeviceName();

    public abstract List<String[]> getInfoRows();

    public abstract void unbindDevice();

    public abstract void rename(String name);
}
