/*
 * Holds one scan hit in public fields. fromResult copies the device, RSSI and timestamp from a
 * platform ScanResult and parses its raw bytes with AdvertisingRecord.parse.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * 一条扫描结果：设备、解析后的广播数据、信号强度、时间戳（纳秒）
 */
public class ScanData {
    public BluetoothDevice device;
    public AdvertisingRecord record;
    public int rssi;
    /**
     * This is the platform's timestamp, in nanoseconds since boot, so it compares only with
     * readings from that same clock.
     */
    public long timestampNanos;

    public ScanData(BluetoothDevice device, AdvertisingRecord record, int rssi, long timestampNanos) {
        this.device = device;
        this.record = record;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    /**
     * null返回null
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static ScanData fromResult(ScanResult result) {
        if (result == null) return null;
        // A result without a scan record leaves record null, so callers check it before reading
        // names or UUIDs.
        AdvertisingRecord record = result.getScanRecord() != null ? AdvertisingRecord.parse(result.getScanRecord().getBytes()) : null;
        return new ScanData(result.getDevice(), record, result.getRssi(), result.getTimestampNanos());
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public AdvertisingRecord getRecord() {
        return record;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }
}
