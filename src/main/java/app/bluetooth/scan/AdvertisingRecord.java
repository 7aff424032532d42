/*
 * Walks a raw BLE scan record as length-type-data structures and fills the public fields. A field
 * stays null, or at its sentinel (-1 flags, Integer.MIN_VALUE power), when its structure is
 * absent. parse hands UUID lists to parseUuids, copies slices with extract and widens short UUIDs
 * with toUuid. getName and getDeviceName return the same value.
 */
package app.bluetooth.scan;

import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 广播数据（AD结构）解析：服务UUID、服务数据、设备名、厂商数据
 */
public class AdvertisingRecord {
    public static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    public int advertiseFlags = -1;
    public List<ParcelUuid> serviceUuids;
    public SparseArray<byte[]> manufacturerData;
    public Map<ParcelUuid, byte[]> serviceData;
    public int txPowerLevel = Integer.MIN_VALUE;
    public String deviceName;
    public byte[] bytes;

    public int getAdvertiseFlags() {
        return advertiseFlags;
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerData() {
        return manufacturerData;
    }

    public byte[] getManufacturerData(int manufacturerId) {
        return manufacturerData != null ? manufacturerData.get(manufacturerId) : null;
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return serviceData;
    }

    public int getTxPowerLevel() {
        return txPowerLevel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getName() {
        return deviceName;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * 解析原始广播数据，null返回null；数据格式错误时返回已解析的部分
     */
    public static AdvertisingRecord parse(byte[] scanRecord) {
        if (scanRecord == null) return null;
        AdvertisingRecord record = new AdvertisingRecord();
        record.bytes = scanRecord;
        int pos = 0;
        try {
            while (pos < scanRecord.length) {
                // The length byte counts the type byte plus the data. After the type byte, pos
                // points at the data, so pos += dataLength below lands on the next length byte.
                // Example: 02 01 06 gives length 2, type 0x01, flags 0x06 and next pos 3. A zero
                // length ends the walk, so trailing zero padding is skipped.
                int length = scanRecord[pos++] & 0xFF;
                if (length == 0) break;
                int dataLength = length - 1;
                int type = scanRecord[pos++] & 0xFF;
                switch (type) {
                    case 0x01:
                        record.advertiseFlags = scanRecord[pos] & 0xFF;
                        break;
                    case 0x02:
                    case 0x03:
                        parseUuids(scanRecord, pos, dataLength, 2, record);
                        break;
                    case 0x04:
                    case 0x05:
                        parseUuids(scanRecord, pos, dataLength, 4, record);
                        break;
                    case 0x06:
                    case 0x07:
                        parseUuids(scanRecord, pos, dataLength, 16, record);
                        break;
                    case 0x08:
                    case 0x09:
                        record.deviceName = new String(extract(scanRecord, pos, dataLength));
                        break;
                    case 0x0A:
                        // The byte is signed, so 0xF4 reads as -12.
                        record.txPowerLevel = scanRecord[pos];
                        break;
                    case 0x16:
                    case 0x20:
                    case 0x21: {
                        // Service data starts with its UUID, 2, 4 or 16 bytes long depending on
                        // the type, and the rest is payload. A repeated UUID replaces the earlier
                        // entry.
                        int uuidLength = type == 0x16 ? 2 : (type == 0x20 ? 4 : 16);
                        ParcelUuid uuid = toUuid(extract(scanRecord, pos, uuidLength));
                        if (record.serviceData == null) record.serviceData = new ArrayMap<>();
                        record.serviceData.put(uuid, extract(scanRecord, pos + uuidLength, dataLength - uuidLength));
                        break;
                    }
                    case 0xFF: {
                        // The company id is two little-endian bytes, so 34 12 gives 0x1234. The
                        // bytes after it are stored under that id, and a repeated id overwrites
                        // the earlier entry.
                        int id = ((scanRecord[pos + 1] & 0xFF) << 8) + (scanRecord[pos] & 0xFF);
                        if (record.manufacturerData == null) record.manufacturerData = new SparseArray<>();
                        record.manufacturerData.put(id, extract(scanRecord, pos + 2, dataLength - 2));
                        break;
                    }
                    default:
                        break;
                }
                pos += dataLength;
            }
        } catch (Exception e) {
            // A length running past the array throws an index exception, so the record keeps
            // everything parsed before the broken structure.
            e.printStackTrace();
        }
        return record;
    }

    private static void parseUuids(byte[] data, int pos, int dataLength, int uuidLength, AdvertisingRecord record) {
        if (record.serviceUuids == null) record.serviceUuids = new ArrayList<>();
        // Only whole UUIDs are taken, and leftover bytes shorter than uuidLength are dropped.
        // Lists from several structures accumulate in one list, duplicates included.
        while (dataLength >= uuidLength) {
            record.serviceUuids.add(toUuid(extract(data, pos, uuidLength)));
            pos += uuidLength;
            dataLength -= uuidLength;
        }
    }

    private static byte[] extract(byte[] data, int pos, int length) {
        // A negative length, from a structure too short for its fixed header, gives an empty array
        // instead of an exception.
        byte[] out = new byte[Math.max(length, 0)];
        System.arraycopy(data, pos, out, 0, out.length);
        return out;
    }

    /**
     * 16/32位UUID按蓝牙基础UUID展开，128位为小端序
     */
    public static ParcelUuid toUuid(byte[] uuidBytes) {
        if (uuidBytes.length == 16) {
            long lsb = 0, msb = 0;
            for (int i = 0; i < 8; i++) lsb |= (uuidBytes[i] & 0xFFL) << (8 * i);
            for (int i = 0; i < 8; i++) msb |= (uuidBytes[8 + i] & 0xFFL) << (8 * i);
            return new ParcelUuid(new UUID(msb, lsb));
        }
        // A short UUID goes into bits 32 to 63 of the base UUID: bytes 0D 18 give 0x180D and the
        // result 0000180d-0000-1000-8000-00805f9b34fb.
        long shortUuid = (uuidBytes[0] & 0xFFL) + ((uuidBytes[1] & 0xFFL) << 8);
        if (uuidBytes.length == 4) {
            shortUuid += ((uuidBytes[2] & 0xFFL) << 16) + ((uuidBytes[3] & 0xFFL) << 24);
        }
        long msb = BASE_UUID.getMostSignificantBits() + (shortUuid << 32);
        return new ParcelUuid(new UUID(msb, BASE_UUID.getLeastSignificantBits()));
    }
}
