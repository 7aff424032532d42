/*
 * Forwards each DeviceCallback event unchanged to a delegate and drops the event when the delegate
 * is null, so an instance works with no delegate at all.
 */
package app.ble.listener;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public class DelegatingDeviceCallback implements DeviceCallback {
    /**
     * Public and not final, so it can be replaced or cleared after construction; every method
     * reads it at the moment of the call.
     */
    public DeviceCallback delegate;

    public DelegatingDeviceCallback(DeviceCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothDevice device) {
        if(delegate!=null){
            delegate.onDeviceReady(device);
        }
    }

    @Override
    public void onDeviceBonded(BluetoothDevice device) {
        if(delegate!=null){
            delegate.onDeviceBonded(device);
        }
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        if(delegate!=null){
            delegate.onDeviceConnecting(device);
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        if(delegate!=null){
            delegate.onDeviceConnected(device);
        }
    }

    @Override
    public void onDisconnectWithState(BluetoothDevice device, boolean broken) {
        if(delegate!=null){
            delegate.onDisconnectWithState(device,broken);
        }
    }

    @Override
    public void onDeviceError(BluetoothDevice device, int errorCode) {
        if(delegate!=null){
            delegate.onDeviceError(device,errorCode);
        }
    }
}
