/*
 * Wraps one GattManager for one BluetoothDevice and turns its connection events into subclass
 * hooks and listener notifications. connect asks the subclass for a config map and builds a
 * ConnectRequest through createConnection, then enqueues it with a retry count and a timeout. Each
 * lifecycle event updates the connecting and connection fields and calls the matching hook. It
 * also forwards the event to the caller's callback and then to the weakly held stateListeners
 * through numeric state codes. When the connector prepares notifications, registerHandlers turns
 * each config entry into a request builder with a data handler created by the subclass.
 */
package app.bluetooth.connect;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.ble.log.BleLog;
import app.ble.gatt.GattManager;
import app.ble.gatt.RequestBuilder;
import app.ble.listener.DeviceCallback;
import app.ble.listener.DelegatingDeviceCallback;
import app.cache.ref.ReferenceKey;

import no.nordicsemi.android.ble.ConnectRequest;
import no.nordicsemi.android.ble.DisconnectRequest;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * @Description 设备管理类，提供基础的连接、断开连接方法，并在回调函数中转交给子类处理（请ovveride对应的方法）
 */
public abstract class BleDeviceManager {

    /**
     * An anonymous subclass built in the constructor routes prepareNotifications to
     * registerHandlers, onError to the onError hook, and onDeviceReady to the reconnect check.
     */
    public final GattManager connector;
    public BluetoothDevice device;   // 蓝牙连接连接的设备信息
    public DeviceDataHandler dataHandler; // 连接数据处理对象
    /**
     * Passed to ConnectRequest.timeout, which takes milliseconds, so a connect attempt is given 10
     * 000 ms.
     */
    public int timeout = 1000 * 10;//连接超时时间
    /**
     * Entries are used as weak references, so a listener that has been garbage collected is pruned
     * the next time notifyListeners runs.
     */
    public final HashSet<ReferenceKey<DeviceCallback>> stateListeners = new HashSet<>(); //连接状态回调
    /**
     * The pending connect request. While it is non-null, connect will not enqueue another one. It
     * is cleared on done, on failure, on connected, on bonded and on error.
     */
    public ConnectRequest connection;

    public boolean connecting; // 连接中状态

    /**
     * Map from address (key) to service UUID (value). It is filled by connect and read by
     * registerHandlers.
     */
    public Map<String, String> configs;

    public BleDeviceManager(BluetoothDevice dev, Context context) {
        if (dev == null) BleLog.d(">>>>>>>>>>>>>dev为null，稍后请调用changeDevMac方法赋值");
        this.device = dev;
        this.connector = new GattManager(context) {

            @Override
            public void prepareNotifications() {
                BleDeviceManager.this.registerHandlers();
            }

            @Override
            public void onError(int code, @NonNull String message) {
                super.onError(code, message);
                BleDeviceManager.this.onError(code, message);
            }

            @Override
            public void onDeviceReady(@NonNull final BluetoothDevice device) {
                super.onDeviceReady(device);
                // After the base handling, a subclass that answers true from shouldReconnect has
                // connectDevice re-fire the ready callback.
                if (shouldReconnect()) connectDevice();
            }
        };
    }

    public final int getState() {
        return connector.getConnectionState();
    }

    public DeviceDataHandler getDataHandler() {
        return dataHandler;
    }

    public final BluetoothDevice getDevice() {
        return this.device;
    }

    public String getAddress() {
        return device != null ? device.getAddress() : null;
    }

    //初始化 RequestBuilder、DataHandler
    public final void registerHandlers() {
        // Before the first connect, configs is null and no handlers are registered.
        if (configs != null) {
            Iterator<Map.Entry<String, String>> itSet = configs.entrySet().iterator();
            if (itSet != null) {
                while (itSet.hasNext()) {
                    Map.Entry<String, String> entry = itSet.next();
                    if (entry == null)
                        continue;
                    String addr = entry.getKey();
                    String serviceUUID = entry.getValue();
                    // Entries for which the connector returns no builder are skipped. A null
                    // handler leaves the builder without callbacks.
                    RequestBuilder session = createSession(serviceUUID, addr);
                    if (session != null) {
                        final DeviceDataHandler newHandler = createDataHandler(serviceUUID, addr);
                        if (newHandler != null) {
                            // The manager and address are set before the handler is attached,
                            // because merge reads deviceManager without a null check.
                            newHandler.setDeviceManager(this);
                            newHandler.setAddress(addr);
                            session.withCallback(newHandler);
                            session.withDataCallback(newHandler);
                        }
                    }
                }
            }
        }
    }

    public final boolean isReady() {
        return connector.isReady();
    }

    public boolean isOpen() {
        return connector != null && connector.getDebugEnabled();
    }

    public boolean isAvailable() {
        return connector.isConnected();
    }

    /**
     * Does not open a connection itself. It re-delivers onDeviceReady with the connector's device
     * to the connector's callback, and does nothing when no callback is set.
     */
    public final void connectDevice() {
        if (this.connector != null && this.connector.getCallback() != null)
            this.connector.getCallback().onDeviceReady(connector.getBluetoothDevice());
    }

    public final RequestBuilder createSession(String serviceUUID, String addr) {
        return connector.newRequestBuilder(serviceUUID, addr);
    }

    public final boolean setDevice(BluetoothDevice dev) {
        // State 0 is disconnected, so the device can only be swapped while idle. Otherwise the
        // device is kept and false is returned.
        if (connector.getConnectionState() == 0) {
            this.device = dev;
            return true;
        }
        return false;
    }

    public int getTimeout() {
        return timeout;
    }

    public abstract boolean shouldReconnect();

    @CallSuper
    public void connect(final DeviceCallback deviceCallback, final SuccessCallback readyCallback, final FailCallback errorCallback, int reconnectRetries, int reconnectDelay) {

        // A request is enqueued only when the connector reports disconnected and no earlier
        // request is still pending. Otherwise the call only logs or does nothing.
        if (connector.getConnectionState() == 0) {
            this.configs = getConfig();
            // An empty map keeps registerHandlers a no-op instead of leaving configs null.
            if (configs == null) configs = new HashMap<>();
            if (this.connector.getConnectionState() == 0 && connection == null) {
                connection = createConnection(configs, deviceCallback);
                if (connection != null) {
                    // Clearing connection on both outcomes is what allows a later connect call to
                    // proceed.
                    connection.done(d -> {
                        this.connection = null;
                        if (readyCallback != null)
                            readyCallback.onRequestCompleted(d);
                    });
                    // On failure the error reaches errorCallback and also
                    // deviceCallback.onDeviceError.
                    connection.fail((d, e) -> {
                        this.connection = null;
                        if (errorCallback != null)
                            errorCallback.onRequestFailed(d, e);
                        if (deviceCallback != null)
                            deviceCallback.onDeviceError(d, e);
                    });
                    // Retry and timeout are set on the request before enqueue, which submits it to
                    // the connector.
                    connection.retry(reconnectRetries, reconnectDelay);
                    connection.timeout(getTimeout());
                    connection.enqueue();
                }
            } else BleLog.d(">>>>>current dev manager state is not disconnected<<<<<");
        }
    }

    public final ConnectRequest createConnection(Map<String, String> configs, DeviceCallback deviceCallback) {
        // Each override updates this manager's state and hooks, then delegates to the wrapped
        // callback through super, and then fans out with notifyListeners. The codes are 0
        // connecting, 1 connected, 2 ready, 3 disconnected, 4 error and 5 bonded.
        return connector.connect(this.device, configs, new DelegatingDeviceCallback(deviceCallback) {
            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                BleDeviceManager.this.connecting = false;
                super.onDeviceReady(device);
                notifyListeners(2, device, false, 0);
            }

            @Override
            public void onDeviceBonded(BluetoothDevice device) {
                // On bonding, the pending request is dropped and onDisconnectRequested runs before
                // delegation. onDisconnecting runs last, after the listeners have been told.
                BleDeviceManager.this.connection = null;
                onDisconnectRequested(device);
                super.onDeviceBonded(device);
                notifyListeners(5, device, false, 0);
                onDisconnecting(device);
            }

            @Override
            public void onDeviceConnecting(BluetoothDevice device) {
                BleDeviceManager.this.connecting = true;
                onConnecting(device);
                super.onDeviceConnecting(device);
                notifyListeners(0, device, false, 0);
            }

            @Override
            public void onDeviceConnected(BluetoothDevice device) {
                BleDeviceManager.this.connecting = false;
                BleDeviceManager.this.connection = null;
                onConnected(device);
                super.onDeviceConnected(device);
                notifyListeners(1, device, false, 0);
            }

            @Override
            public void onDisconnectWithState(BluetoothDevice device, boolean clearCache) {
                super.onDisconnectWithState(device, clearCache);
                notifyListeners(3, device, clearCache, 0);
            }

            @Override
            public void onDeviceError(BluetoothDevice device, int error) {
                super.onDeviceError(device, error);
                notifyListeners(4, device, false, error);
                // Here the request is cleared only after listeners have seen the error.
                BleDeviceManager.this.connection = null;
            }
        });
    }

    public final void notifyListeners(int state, final BluetoothDevice device, boolean clearCache, int error) {
        // Holding the set's lock serializes notifications against other code that locks the set.
        synchronized (stateListeners) {

            if (stateListeners.isEmpty()) {
                BleLog.d(">>>>>>>>>>stateListeners is Empty");
            }
            // Iterates over a copy, so removing dead entries from stateListeners inside the loop
            // does not disturb the iteration.
            Iterator<ReferenceKey<DeviceCallback>> itClients = new HashSet<>(stateListeners).iterator();

            for (; itClients.hasNext(); ) {
                final WeakReference<DeviceCallback> ref = itClients.next();
                if (ref == null) {
                    // The iterator removal affects only the copy. The following remove drops the
                    // entry from the real set.
                    itClients.remove();
                    stateListeners.remove(null);
                    BleLog.a(">>>>>>>>>>对象为空");
                    continue;
                }
                DeviceCallback client = ref.get();
                // The referent was collected, so the stale key is removed from the real set and no
                // call is made.
                if (client == null) {
                    itClients.remove();
                    stateListeners.remove(ref);
                    BleLog.a(">>>>>>>>>>引用为空");
                    continue;
                }
                // For example, state 3 calls onDisconnectWithState with the given clearCache flag.
                // A code outside 0–5 calls nothing.
                switch (state) {
                    case 0:
                        client.onDeviceConnecting(device);
                        break;
                    case 1:
                        client.onDeviceConnected(device);
                        break;
                    case 2:
                        client.onDeviceReady(device);
                        break;
                    case 3:
                        client.onDisconnectWithState(device, clearCache);
                        break;
                    case 5:
                        client.onDeviceBonded(device);
                        break;
                    case 4:
                        client.onDeviceError(device, error);
                        break;

                }
            }
        }
    }

    public MtuRequest requestMtu(@IntRange(from = 23, to = 517) final int mtu) {
        if (connector != null)
            return connector.requestMtu(mtu);
        return null;
    }

    @CallSuper
    public synchronized void disconnect(boolean isClear) {
        // The request is enqueued only when the state is not 0 (disconnected). isClear is only
        // written to the log.
        final DisconnectRequest disconnectRequest = connector.disconnect();
        if (disconnectRequest != null) {
            if (this.getState() != 0) {
                BleLog.a(">>>>>>>>>>>>>>>>>>>>>disconnect by self,from user:" + isClear);
                disconnectRequest.enqueue();
            }
        }
    }

    public void initialize(@NonNull Context app, boolean isSetDebug) {
        if (connector != null) {
            // Sets the connector's debug flag, which isOpen reports.
            connector.setDebugEnabled(app, isSetDebug);
        }
    }

    public abstract Map<String, String> getConfig();

    /**
     * Called from the connector's onError after the base handling has run.
     */
    public void onError(int code, @NonNull final String message) {
    }

    public void onDisconnectRequested(BluetoothDevice device) {
    }

    public void onConnected(BluetoothDevice device) {
    }

    public void onDisconnecting(BluetoothDevice device) {
    }

    public void onConnecting(BluetoothDevice device) {
    }

    /**
     * Called once per config entry during registerHandlers. Returning null leaves that service
     * without a handler.
     */
    public abstract DeviceDataHandler createDataHandler(String serviceUUID, String addr);

}
