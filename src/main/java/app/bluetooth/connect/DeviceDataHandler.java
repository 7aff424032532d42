/*
 * Serves as filter, merger and completion callback for the data of one service address. merge asks
 * the subclass to validate each chunk and decides whether the response is finished. dispatchData
 * gates delivery to handleData using the packet checker of the manager's own data handler when the
 * addresses match.
 */
package app.bluetooth.connect;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.ble.gatt.CompletionCallback;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataFilter;
import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

/**
 * @Description 数据处理逻辑（数据的校验、处理)
 */
public abstract class DeviceDataHandler implements DataFilter, DataMerger, CompletionCallback {

    public String address;
    public BleDeviceManager deviceManager;

    /**
     * 设备响应的数据包校验器
     */
    public PacketChecker checker;
    /**
     * 没有校验器时，数据校验通过后是否返回true
     */
    public boolean strict = false;
    /**
     * 数据处理器
     */
    public ResponseHandler responseHandler;

    public DeviceDataHandler(String address) {
        this.address = address;
    }

    public void setDeviceManager(BleDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public boolean filter(@Nullable byte[] data) {
        // Accepts every incoming packet, so all filtering happens in merge.
        return true;
    }

    @Override
    public final boolean merge(@NonNull DataStream packet, @Nullable byte[] data, int length) {
        // A null chunk ends the merge with true, after passing null to responseHandler if one is
        // set.
        if (data == null) {
            if (this.responseHandler != null) {
                this.responseHandler.withPayload(null);
                return true;
            }
            return true;
        }
        // Requires setDeviceManager to have been called, which registerHandlers does before
        // attaching the handler.
        BluetoothDevice device = this.deviceManager.getDevice();
        final boolean validateData = this.validateData(data, device);

        //数据校验器
        if (this.checker != null) {
            // With a checker, the merge completes only when the chunk validates and the checker
            // reports the response complete.
            return validateData && this.checker.isComplete();
        }
        // Without a checker, strict decides. With the default false, a chunk that validates still
        // yields false, so the merge continues.
        return validateData && this.strict;
    }

    @Override
    public final void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        // Ignores the device and data and only signals completion.
        onComplete();
    }

    /**
     * 数据校验
     */
    public abstract boolean validateData(@NonNull final byte[] data, @NonNull final BluetoothDevice device);

    /**
     * 处理收到的服务编码数据
     */
    public final void dispatchData(@NonNull BluetoothDevice device, byte[] data) {
        boolean matched = false;
        if (deviceManager != null) {
            // Address matching ignores case, so "AA:BB" and "aa:bb" select the same checker.
            DeviceDataHandler sourceDH = deviceManager.getDataHandler();
            if (sourceDH != null && sourceDH.checker != null
                    && this.address != null && sourceDH.getAddress() != null
                    && this.address.toLowerCase().equals(sourceDH.getAddress().toLowerCase())) {
                matched = sourceDH.checker.checkPacket(data);
            }
        }
        // A handler with its own checker drops packets that were not matched. A handler without a
        // checker always delivers, passing matched as isComplete.
        if (this.checker != null) {
            if (matched) handleData(device, data, address, matched);
            //else:丢弃数据包
        } else handleData(device, data, address, matched);
    }

    public abstract void handleData(@NonNull BluetoothDevice device, byte[] data, String addr, boolean isComplete);

}
