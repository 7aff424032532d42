/*
 * Receives raw bytes from a device along with a data-type string.
 */
package app.ble.listener;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public interface DataListener {

     void onDataReceived(@NonNull final BluetoothDevice device, final String dataType, final byte[] data);
}
