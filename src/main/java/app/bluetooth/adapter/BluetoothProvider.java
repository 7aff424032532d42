/*
 * Puts BluetoothAdapter.getDefaultAdapter behind one static call for the rest of the code.
 */
package app.bluetooth.adapter;

import android.bluetooth.BluetoothAdapter;

/**
 * 提供本机蓝牙适配器，设备不支持蓝牙时为null
 */
public class BluetoothProvider {
    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
