/*
 * Wraps the BLE library's manager for one device connection. connect stores the device, callback
 * and notify pairs, and the handler from getGattCallback fills in the service list.
 * findCharacteristic searches that list for writes, notification setup and value-changed
 * callbacks. Connection-state events are logged when debug is on, mirrored into DeviceRegistry and
 * then passed to the DeviceCallback, while errors and readiness go to overridable hooks. Library
 * log messages are filtered before reaching ErrorReporter and BleLogger, and the static accessors
 * give GattEventHandler the fields it reads and clears.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.listener.DeviceCallback;
import app.ble.log.BleLogger;
import app.ble.log.ErrorReporter;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.ConnectRequest;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.data.Data;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
  * 管理类，处理连接服务等
 */
public class GattManager extends BleManager {

    /**
     * Set by connect as soon as the request is built and cleared by the handler when services are
     * invalidated; log prefixes status lines with its address.
     */
    public BluetoothDevice connectedDevice;
    /**
     * Read by GattEventHandler.initGatt, where each value is used as a service UUID and each key
     * as a characteristic UUID; null selects the library's default initialisation.
     */
    public Map<String, String> notifyPairs;
    /**
     * Null until service discovery stores it, and again after invalidation; while null,
     * findCharacteristic finds nothing.
     */
    public List<BluetoothGattService> services;
    public boolean debugEnabled;
    public DeviceCallback callback;

    public GattManager(final Context context) {
        super(context);
        // The handler is created but not kept
        new Handler(Looper.getMainLooper());
        // Each connection-state callback below logs only when debug is on and the device is
        // non-null, updates DeviceRegistry, then forwards to the callback if connect was given
        // one.
        super.setGattCallbacks(new BleManagerCallbacks() {

            @Override
            public void onDeviceConnected(@NonNull final BluetoothDevice device) {
                if(debugEnabled && device!=null){
                    BleLogger.logStatus("Connected:"+device.getAddress());
                }
                DeviceRegistry.getInstance().onConnected(device);
                if(callback!=null){
                    callback.onDeviceConnected(device);
                }
            }

            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                if(debugEnabled && device!=null){
                    BleLogger.logStatus("Connecting:"+device.getAddress());
                }
                DeviceRegistry.getInstance().onConnecting(device);
                if(callback!=null){
                    callback.onDeviceConnecting(device);
                }
            }

            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
                if(debugEnabled &&device!=null){
                    BleLogger.logStatus("disconnected:"+device.getAddress());
                }
                DeviceRegistry.getInstance().onDisconnected(device);
                if(callback!=null){
                    // broken is true here and false in onLinkLossOccurred; both remove the device
                    // from DeviceRegistry first.
                    callback.onDisconnectWithState(device,true);
                }
            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
            }


            @Override
            public void onBondingRequired(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onBonded(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {
            }

            @Override
            public void onBondingFailed(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onDeviceNotSupported(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {
                // Errors go to the onError hook, not to DeviceCallback.onDeviceError.
                GattManager.this.onError(errorCode, message);
            }

            @Override
            public void onLinkLossOccurred(@NonNull BluetoothDevice device) {
                if(debugEnabled && device!=null){
                    BleLogger.logStatus("ConnectLoss:"+device.getAddress());
                }
                DeviceRegistry.getInstance().onDisconnected(device);
                if(callback!=null){
                    callback.onDisconnectWithState(device,false);
                }
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                // Readiness reaches the overridable hook only; callback.onDeviceReady is never
                // called from this class.
                GattManager.this.onDeviceReady(device);
                if(debugEnabled && device!=null){
                    BleLogger.logStatus("device ready:"+device.getAddress());
                }
            }

            @Override
            public boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device) {
                // false keeps the library from enabling battery level notifications by itself.
                return false;
            }

            @Override
            public void onBatteryValueReceived(BluetoothDevice device, int errorCode) {

            }
        });
    }

    // Hook invoked when the device is ready; does nothing by default
    public void onDeviceReady(@NonNull BluetoothDevice device){

    }

    // BleManagerGattCallback is protected in BleManager; GattEventHandler extends it through here.
    public abstract static class GattCallback extends BleManagerGattCallback {
    }

    // Hook invoked on a GATT error; does nothing by default
    public void onError(int code, @NonNull String message) {
    }

    @Override
    public void log(int type, @NonNull String message) {
        super.log(type, message);
        // RSSI messages, in either spelling, are dropped from both loggers; super.log above still
        // receives them.
        if (!message.contains("RSSI") && !message.contains("Rssi")) {
            ErrorReporter.log(type, true, message);
            // Per-write and per-notification messages go only to ErrorReporter; logEvent records
            // those transfers with their bytes when debug is on.
            if (message != null &&!message.startsWith("Writing characteristic") && !message.startsWith("Data written to ") && !message.startsWith("Notification received from ")) {
                if (this.connectedDevice != null) {
                    BleLogger.logStatus(this.connectedDevice.getAddress() + ":" + message);
                } else {
                    BleLogger.logStatus(message);
                }
            }

        }
    }

    // Throws unless a subclass overrides it
    public void prepareNotifications() {
        throw null;
    }

    @Override
    @NonNull
    public BleManagerGattCallback getGattCallback() {
        // Each call yields a new handler bound to this manager, which the handler reaches through
        // the static accessors below.
        return new GattEventHandler(this);
    }

    @Override
    public MtuRequest requestMtu(int minLength) {
        // Delegates unchanged; the public modifier makes MTU requests reachable from outside the
        // class.
        return super.requestMtu(minLength);
    }




    @Override
    public boolean shouldClearCacheWhenDisconnected() {
        // true has the library clear the Android GATT cache on disconnection, so services are
        // discovered afresh on the next connection.
        return true;
    }

    public ConnectRequest connect(BluetoothDevice device, Map<String, String> notifyPairs,DeviceCallback callback) {
        if (device == null) {
            // A null device yields null and leaves the stored device, callback and pairs
            // untouched.
            return null;
        } else {
            // The request is returned without being enqueued, so the fields below are already set
            // when the caller enqueues it and the callbacks and initGatt run.
            ConnectRequest connection = connect(device);
            this.connectedDevice = device;
            this.callback=callback;
            this.notifyPairs = notifyPairs;
            return connection;
        }
    }

    public DeviceCallback getCallback() {
        return this.callback;
    }

    public boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    public final BluetoothGattCharacteristic findCharacteristic(String serviceUuid, String uuid) {
        // A null or blank characteristic UUID returns null before any parsing.
        if (uuid != null && !uuid.trim().equals("")) {
            if (this.services != null) {
                Iterator serviceIterator = this.services.iterator();

                while(true) {
                    BluetoothGattService service;
                    // Skips null services and services whose UUID differs. If a matching service
                    // lacks the characteristic, the outer loop carries on to any later service
                    // with the same UUID.
                    do {
                        do {
                            if (!serviceIterator.hasNext()) {
                                return null;
                            }

                            service = (BluetoothGattService)serviceIterator.next();
                        } while(service == null);
                    } while(!service.getUuid().equals(UUID.fromString(serviceUuid)));

                    Iterator characteristicIterator = service.getCharacteristics().iterator();

                    while(characteristicIterator.hasNext()) {
                        BluetoothGattCharacteristic c = (BluetoothGattCharacteristic)characteristicIterator.next();
                        // Example: with services [S1, S2], where only S2 has the requested UUID
                        // and holds characteristic C, S1 is skipped and C is returned.
                        if (c != null && c.getUuid().equals(UUID.fromString(uuid))) {
                            return c;
                        }
                    }
                }
            }
        }

        return null;
    }

    public WriteRequest writeCharacteristic(String serviceUuid, String operationCharacteristicUuid, byte[] data, boolean useAck) {
        // Returns null when the characteristic is not found, so callers must check before
        // enqueueing.
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, operationCharacteristicUuid);
        if (characteristic != null) {
            // Write type 2 (WRITE_TYPE_DEFAULT) when useAck is set and 1 (WRITE_TYPE_NO_RESPONSE)
            // otherwise.
            WriteRequest request = writeCharacteristic(characteristic, data, useAck ?2:1);
            if (request != null) {
                if (debugEnabled){
                    // Debug mode attaches a sent callback that logs the bytes actually written, as
                    // outgoing data under the characteristic UUID.
                    request.with(new DataSentCallback (){

                        @Override
                        public void onDataSent(@NonNull BluetoothDevice device, @NonNull Data data) {
                            logCharacteristicEvent(GattManager.this, true,device,characteristic.getUuid().toString(),0,data.getValue());

                        }
                    });
                }

            }
            // The request is returned unqueued; the write happens only once the caller enqueues
            // it.
            return request;
        } else {
            return null;
        }
    }

    public RequestBuilder newRequestBuilder(String serviceUuid, String uuid) {
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, uuid);
        if (characteristic != null) {
            // setNotificationCallback registers the returned handler for value changes on this
            // characteristic; enabling notifications is a separate request.
            ValueChangedCallback request = this.setNotificationCallback(characteristic);
            return new RequestBuilder(request);
        } else {
            return null;
        }
    }

    public void setDebugEnabled(@NonNull Context context, boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        // Only enabling initialises BleLogger, with the application context; disabling just clears
        // the flag.
        if (this.debugEnabled && context != null) {
            BleLogger.init(context.getApplicationContext());
        }

    }

    // Uses notifications when the characteristic supports them, otherwise indications
    public final WriteRequest createNotifyRequest(String serviceUuid, String uuid) {
        BluetoothGattCharacteristic characteristic = this.findCharacteristic(serviceUuid, uuid);
        if (characteristic != null) {
            // A characteristic with neither notify nor indicate support still takes the indication
            // branch.
            return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ? this.enableNotifications(characteristic) : this.enableIndications(characteristic);
        } else {
            return null;
        }
    }

    public final void logEvent(boolean isWriting, BluetoothDevice device, @Nullable String data, int dataType, @Nullable byte[] bytes) {
        if (this.debugEnabled) {
            String address = device != null ? device.getAddress() : "";
            if (!TextUtils.isEmpty(data)) {
                // Example: device address A, data "1234abcd-0000-1000-8000-00805f9b34fb" and
                // dataType 0 yield the label "A+1234abcd(status=0)". Data without a dash is used
                // whole, null or empty data leaves just the address, and a null device gives an
                // empty address.
                int index = data.indexOf("-");
                if (index == -1) {
                    index = data.length();
                }
                address = address + "+" + data.substring(0, index);
                address = address + "(status=" + dataType + ")";
            }
            BleLogger.logData(isWriting, address, bytes);
        }

    }

    public static void logCharacteristicEvent(GattManager gattManager, boolean isWriting, BluetoothDevice device, String data, int dataType, byte[] bytes) {
        // Static entry points used by GattEventHandler and the sent callback; each reads, writes
        // or forwards to the given manager's fields or methods.
        gattManager.logEvent(isWriting, device, data, dataType, bytes);
    }
    public static Map getNotifyPairs(GattManager gattManager) {
        return gattManager.notifyPairs;
    }

    public static BluetoothDevice setConnectedDevice(GattManager gattManager, BluetoothDevice device) {
        gattManager.connectedDevice = device;
        return device;
    }

    public static WriteRequest requestCharacteristic(GattManager gattManager, String serviceUuid, String uuid) {
        // Parameter order matches createNotifyRequest: service UUID first, characteristic UUID
        // second.
        return gattManager.createNotifyRequest(serviceUuid, uuid);
    }

    public static DeviceCallback callbackOf(GattManager gattManager) {
        return gattManager.callback;
    }

    public static BluetoothDevice getConnectedDevice(GattManager gattManager) {
        return gattManager.connectedDevice;
    }

    public static boolean debugEnabledOf(GattManager gattManager) {
        return gattManager.debugEnabled;
    }

    public static List setServices(GattManager gattManager, List services) {
        gattManager.services = services;
        return services;
    }


}
