/*
 * Keeps a process-wide record of Bluetooth devices by address in two maps, connecting and
 * connected, which GattManager's connection callbacks update. onConnecting and onConnected each
 * move a device into one map and out of the other, and onDisconnected and release drop it from
 * both, so a device sits in at most one map. Every update locks on connectedDevices, which guards
 * both maps, and a null device is ignored.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;

@Deprecated
public class DeviceRegistry {
    public HashMap<String, BluetoothDevice> connectingDevices = new HashMap();
    public HashMap<String, BluetoothDevice> connectedDevices = new HashMap();

    public static class Holder {
        /**
         * The JVM builds this single instance when Holder is first initialised, which happens on
         * the first getInstance call.
         */
        public static final DeviceRegistry instance = new DeviceRegistry();

        public static DeviceRegistry getInstance() {
            return instance;
        }
    }

    public DeviceRegistry() {
    }

    public static DeviceRegistry getInstance() {
        return Holder.getInstance();
    }

    public void onConnecting(BluetoothDevice device) {
        synchronized (this.connectedDevices) {
            if (device != null) {
                this.connectingDevices.put(device.getAddress(), device);
                this.connectedDevices.remove(device.getAddress());
            }

        }
    }

    public void onConnected(BluetoothDevice device) {
        synchronized (this.connectedDevices) {
            if (device != null) {
                this.connectingDevices.remove(device.getAddress());
                this.connectedDevices.put(device.getAddress(), device);
            }

        }
    }

    public void onDisconnected(BluetoothDevice device) {
        synchronized (this.connectedDevices) {
            if (device != null) {
                this.connectingDevices.remove(device.getAddress());
                this.connectedDevices.remove(device.getAddress());
            }

        }
    }

    public void release(BluetoothDevice device) {
        synchronized (this.connectedDevices) {
            if (device != null) {
                this.connectingDevices.remove(device.getAddress());
                this.connectedDevices.remove(device.getAddress());
            }

        }
    }
}
