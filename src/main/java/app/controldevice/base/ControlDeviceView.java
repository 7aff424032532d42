/*
 * Base view for the control-device screen; redraws the presenter's device list.
 */
package app.controldevice.base;

import app.mvp.BaseView;

public abstract class ControlDeviceView extends BaseView<ControlDeviceBasePresenter> {
    public abstract void showControlDevices();
}
