package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.log.ErrorReporter;

import j.a.a.a.q0;
import j.a.a.a.y;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import no.nordicsemi.android.ble.Request;

public class GattEventHandler extends y.f_2 {
    public final GattManager manager;

    public GattEventHandler(GattManager manager) {
        // y.f_2 is an inner class, so it must be built against the manager as the enclosing
        // instance.
        manager.super();
        this.manager = manager;
    }

    @Override
    public Deque<Request> a(@NonNull BluetoothGatt gatt) {
        // Any non-null map, even an empty one, replaces the superclass queue; an empty map yields
        // an empty queue.
        if (GattManager.getNotifyPairs(this.manager) != null) {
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
                            // The map key is passed as the characteristic UUID and the value as
                            // the service UUID. Entries that are empty or unresolved are skipped,
                            // and the queue follows map iteration order.
                            q0 request = GattManager.requestCharacteristic(this.manager, operationId, serviceId);
                            if (request != null) {
                                queue.add(request);
                            }
                        }
                    }
                }
            }
            return queue;
        } else {
            return super.a(gatt);
        }
    }

    @Override
    public void b() {
        // The registry release and the callback both need the device, so it is nulled last.
        // Clearing services makes later lookups return null until rediscovery.
        DeviceRegistry.getInstance().release(GattManager.getConnectedDevice(this.manager));
        GattManager.setServices(this.manager, null);
        if (GattManager.callbackOf(this.manager) != null) {
            GattManager.callbackOf(this.manager).onDeviceBonded(GattManager.getConnectedDevice(this.manager));
        }
        GattManager.setConnectedDevice(this.manager, null);
    }

    @Override
    public boolean c(BluetoothGatt bluetoothGatt) {
        // Always returns true. Services are stored even when the list is empty.
        GattManager.setServices(this.manager, bluetoothGatt.getServices());
        return true;
    }

    @Override
    public void d() {
        super.d();

    }

    @Override
    public void a(BluetoothDevice device, String dataType, @Nullable byte[] bytes) {
        super.a(device, dataType, bytes);
        // Incoming data is logged as a read, with a status of 0.
        GattManager.logCharacteristicEvent(this.manager, false, device, dataType, 0, bytes);
    }
}
