/*
 * View contract for BLE scan, told when a new device is found.
 */
package app.ble.scan.base;

import app.mvp.BaseView;

public abstract class BleScanView extends BaseView<BleScanPresenter> {

    public abstract void onDeviceFound();
}
