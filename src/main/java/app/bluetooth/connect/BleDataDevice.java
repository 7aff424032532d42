/*
 * Adds outgoing writes and incoming data delivery on top of the connection manager. sendData
 * writes through the shared GATT connector. onReceiveData hands each received payload first to
 * dataListener and then to rawDataListener. A subclass can hold that delivery back until it is
 * authenticated by overriding needsAuth and isAuthenticated.
 */
package app.bluetooth.connect;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ble.log.BleLog;
import app.ble.listener.DataListener;

import no.nordicsemi.android.ble.WriteRequest;

public abstract class BleDataDevice extends BleDeviceManager {

    public DataListener dataListener;
    public DataListener rawDataListener; //未处理过的原始数据回调

    public BleDataDevice(BluetoothDevice device, Context context) {
        super(device, context);
    }

    public final WriteRequest sendData(String service, String characteristic, byte[] data, boolean isAdd) {
        WriteRequest writeReq = connector.writeCharacteristic(service, characteristic, data, isAdd);
        if (writeReq != null) {
            // Splits payloads longer than the negotiated MTU into several packets. A null request
            // from the connector is returned unchanged.
            writeReq.split();
        }
        return writeReq;
    }

    public DataListener getDataListener() {
        return dataListener;
    }

    public final void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public final void onReceiveData(@NonNull BluetoothDevice device, String byUUID, byte[] data) {
        //数据是否完成认证
        if (needsAuth() && !isAuthenticated()) {
            BleLog.d(">>>>>>>>>>>>>>>未完成认证授权，数据不会通过DataListenter.onReceiveData回调到APP");
            return;
        }
        // Each listener runs in its own try block, so an exception from dataListener still lets
        // rawDataListener receive the same bytes.
        try {
            // Reads the field once into a local, so the null check and the call use the same
            // listener even if the field is reassigned meanwhile.
            final DataListener listener = dataListener;
            if (listener != null)
                listener.onDataReceived(device, byUUID, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //未处理的原始数据回调给app
        try {
            final DataListener listener = rawDataListener;
            if (listener != null)
                listener.onDataReceived(device, byUUID, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default of false, together with isAuthenticated returning true, means onReceiveData
     * never drops data unless a subclass overrides these methods.
     */
    public boolean needsAuth() {
        return false;
    }

    public boolean isAuthenticated() {
        return true;
    }

}
