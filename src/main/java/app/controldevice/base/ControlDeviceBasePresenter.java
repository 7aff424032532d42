/*
 * Base presenter for the control-device screen; subclasses supply the device list.
 */
package app.controldevice.base;

import com.minerix.myapplication.bean.ControlDevBean;

import app.mvp.device.DeviceNavPresenter;

import java.util.List;

public abstract class ControlDeviceBasePresenter extends DeviceNavPresenter<ControlDeviceView, ControlDeviceModel> {
    public abstract List<ControlDevBean> getControlDevices();
}
