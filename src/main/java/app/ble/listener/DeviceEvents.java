/*
 * Static holder whose dispatch method accepts a callback and a device and does nothing.
 */
package app.ble.listener;

import android.bluetooth.BluetoothDevice;

public final class DeviceEvents {

    public static void dispatchDeviceEvent(DeviceCallback callback, BluetoothDevice device) {


    }
}
