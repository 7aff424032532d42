/*
 * Gates Bluetooth actions on three conditions, and adds or removes one ITjj24GCallback in the
 * shared MyApp.bleCallbacks collection. ensureBluetoothReady checks, in order, that the adapter is
 * enabled, that the selected device yields a MAC and that the BLE helper holds a secret key, and
 * it stops at the first failure. When the adapter is off it requests enabling with code 111.
 * onActivityResult turns that code's result into a call to onBluetoothStateChanged, which is an
 * empty hook here.
 */
package app.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.unitesafecar.R;

import app.device.AppHelper;
import app.device.SelectedDeviceManager;
import app.mvp.BaseView;

public class BluetoothEnabler {
    public BaseView view;
    public BLEToothManager.ITjj24GCallback callback;

    public BluetoothEnabler(BaseView view, BLEToothManager.ITjj24GCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    public void requestEnable() {
        if (view.isAttached()) {
            BLEToothManager.getInstance().enable(view.getActivity(), 111);
        }
    }

    public boolean ensureBluetoothReady() {
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            requestEnable();
            // Returns false without waiting, so the caller learns the outcome only through
            // onActivityResult.
            return false;
        }

        ControlDevBean c = SelectedDeviceManager.getInstance().getDevice();
        String mac = AppHelper.DeviceHelper.getDevsnMac(c);

        if (TextUtils.isEmpty(mac)) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_your_default_car_do_not_bind_device));
            return false;
        }

        // A missing key fails with no toast, unlike the two checks above.
        if (TextUtils.isEmpty(MyApp.bleHelper.getSecretKey())) {
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111) {
            boolean granted = resultCode == Activity.RESULT_OK;
            onBluetoothStateChanged(granted);
        }
    }

    public void registerCallback() {
        MyApp.bleCallbacks.add(callback);
    }

    public void unregisterCallback() {
        MyApp.bleCallbacks.remove(callback);

    }

    public void onBluetoothStateChanged(boolean granted) {

    }
}
