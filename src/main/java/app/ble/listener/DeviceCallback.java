/*
 * Connection-lifecycle listener passed to GattManager.connect. onDisconnectWithState receives true
 * for a reported disconnection and false for link loss, and onDeviceBonded is called when services
 * are invalidated.
 */
package app.ble.listener;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public interface DeviceCallback {
    void onDeviceReady(@NonNull BluetoothDevice device);

    void onDeviceBonded(BluetoothDevice device);

    void onDeviceConnecting(BluetoothDevice device);

    void onDeviceConnected(BluetoothDevice device);

    void onDisconnectWithState(BluetoothDevice device, boolean broken);

    void onDeviceError(BluetoothDevice device, int errorCode);
}
