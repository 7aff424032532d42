package app.mvp.dev;

import app.mvp.device.DeviceNavPresenter;

/**
 * Dev presenter base that adds device navigation to the DevView2/DevModel pair.
 */
public abstract class DevPresenterBase extends DeviceNavPresenter<DevView2, DevModel> {
}
