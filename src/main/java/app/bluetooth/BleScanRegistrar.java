/*
 * Holds one ScanCallback and adds it to or removes it from the shared MyApp.scanCallbacks
 * collection; requestEnable asks the BLE manager to enable Bluetooth with request code 111, and
 * only while the view is attached.
 */
package app.bluetooth;

import android.bluetooth.le.ScanCallback;

import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.base.MyApp;

import app.mvp.BaseView;

public class BleScanRegistrar {
    public BaseView view;
    public ScanCallback scanCallback;

    public BleScanRegistrar(BaseView view, ScanCallback scanCallback) {
        this.view = view;
        this.scanCallback = scanCallback;
    }

    public void requestEnable() {
        if (view.isAttached()) {
            BLEToothManager.getInstance().enable(view.getActivity(), 111);
        }
    }

    public void unregister() {
        MyApp.scanCallbacks.remove(scanCallback);
    }

    public void register() {
        MyApp.scanCallbacks.add(scanCallback);
    }
}
