/*
 * Abstract device-list presenter whose only addition is exposing the current control-device list
 * to the view.
 */
package devicelist;

import app.mvp.BasePresenter;

import com.minerix.myapplication.bean.ControlDevBean;

import java.util.List;

public abstract class DeviceListBasePresenter extends BasePresenter<DeviceListBaseView, DeviceListBaseModel> {
    public abstract List<ControlDevBean> getControlDevices();
}
