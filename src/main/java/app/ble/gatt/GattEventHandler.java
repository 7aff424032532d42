/*
 * Links the BLE library's GATT lifecycle to one GattManager, reaching the manager's fields only
 * through its static accessors. Service discovery stores the service list on the manager.
 * Initialisation then turns the manager's notify pairs into a queue of requests that enable
 * notifications or indications. Incoming notifications are logged, and invalidation clears the
 * stored services and device.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.log.ErrorReporter;


import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import no.nordicsemi.android.ble.Request;
import no.nordicsemi.android.ble.WriteRequest;

public class GattEventHandler extends GattManager.GattCallback {
    public final GattManager manager;

    public GattEventHandler(GattManager manager) {
        // BleManagerGattCallback is a static nested class; the handler is bound to the manager
        // when the manager initialises it.
        super();
        this.manager = manager;
    }

    @Override
    public Deque<Request> initGatt(@NonNull BluetoothGatt gatt) {
        // With no pairs given to connect, the library's default initialisation runs instead.
        if (GattManager.getNotifyPairs(this.manager) != null) {
            // Runs before the queue is built; GattManager's own version throws, so a subclass must
            // supply it whenever pairs are set.
            this.manager.prepareNotifications();
            ErrorReporter.debug(">>>>>>>>>>prepareInitNotifys");
            Deque<Request> queue = new LinkedList();
            Set<Map.Entry<String, String>> entrySet = GattManager.getNotifyPairs(this.manager).entrySet();
            Iterator iterator = entrySet.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry != null) {
                        String serviceId = (String) entry.getKey();
                        String operationId = (String) entry.getValue();
                        if (!(TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(operationId))) {
                            // The map value is passed as the service UUID and the key as the
                            // characteristic UUID. Entries with an empty side are skipped, and a
                            // null request means the characteristic was not found among the stored
                            // services.
                            WriteRequest request = GattManager.requestCharacteristic(this.manager, operationId, serviceId);
                            if (request != null) {
                                queue.add(request);
                            }
                        }
                    }
                }
            }
            return queue;
        } else {
            return super.initGatt(gatt);
        }
    }

    @Override
    public void onServicesInvalidated() {
        // The registry release and the onDeviceBonded report both use connectedDevice, so it is
        // cleared only at the end.
        DeviceRegistry.getInstance().release(GattManager.getConnectedDevice(this.manager));
        GattManager.setServices(this.manager, null);
        if (GattManager.callbackOf(this.manager) != null) {
            GattManager.callbackOf(this.manager).onDeviceBonded(GattManager.getConnectedDevice(this.manager));
        }
        GattManager.setConnectedDevice(this.manager, null);
    }

    @Override
    public boolean isRequiredServiceSupported(@NonNull BluetoothGatt bluetoothGatt) {
        // Stores the discovered services for findCharacteristic; returning true accepts every
        // device, whatever services it offers.
        GattManager.setServices(this.manager, bluetoothGatt.getServices());
        return true;
    }

    @Override
    public void initialize() {
        super.initialize();

    }

    @Override
    public void onCharacteristicNotified(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicNotified(gatt, characteristic);
        // Logged as incoming data with status 0; logEvent writes nothing unless debug is enabled.
        GattManager.logCharacteristicEvent(this.manager, false, gatt.getDevice(), characteristic.getUuid().toString(), 0, characteristic.getValue());
    }
}
