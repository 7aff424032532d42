/*
 * Presenter contract for BLE scan: read found device ids, check one by index.
 */
package app.ble.scan.base;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class BleScanPresenter extends BasePresenter<BleScanView, BleScanModel> {


    public abstract List<String> getDeviceIds();

    public abstract String getDeviceId(int index);

    public abstract boolean checkDevice(int corr);
}
