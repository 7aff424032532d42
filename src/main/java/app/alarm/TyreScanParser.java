/*
 * Decodes tyre-sensor BLE advertisements into TyreInfo objects. extractManufacturerData accepts a
 * scan only when it lists the OTA service UUID and carries at least 16 bytes of manufacturer data
 * under id 0xFF02, with a matching checksum in the last byte. parseSerialText and parseTyreInfo
 * build on that check. parseTyreInfoWith with needExtract false reads the same 0xFF02 data with no
 * UUID, length or checksum check. All decoding paths end in parseTyreBytes, which returns null for
 * missing or too-short data.
 */
package app.alarm;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import app.ble.log.HexUtils;
import app.device.AppConstants;

import java.util.List;

public class TyreScanParser {
    /** 从扫描结果中提取胎压厂商私有数据并校验 */
    public static byte[] extractManufacturerData(ScanResult result) {
        if (result == null || result.getScanRecord() == null) {
            return null;
        }
        ScanRecord scanRecord = result.getScanRecord();
        List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
        if (serviceUuids != null && serviceUuids.contains(AppConstants.BleUuids.otaServiceUuid)) {
            final int manufacturerId = 0xFF02;
            byte[] data = scanRecord.getManufacturerSpecificData(manufacturerId);
            if (data != null && data.length >= 16) {
                // 校验和: 0x62 加上除最后一个字节外的所有字节
                byte sum = 0x62;
                // The byte sum wraps modulo 256. If the first 15 bytes add up to 0x110, the
                // running sum is 0x62 + 0x10 = 0x72, so the last byte must be 0x72.
                for (int i = 0; i < data.length - 1; i++) {
                    sum += data[i];
                }
                if (sum != data[data.length - 1]) {
                    return null;
                }
                return data;
            }
        }
        return null;
    }

    /** 解析轮胎序列号文本 */
    public static String parseSerialText(ScanResult result) {
        byte[] data = extractManufacturerData(result);
        if (data == null) {
            return null;
        }

        byte[] tyreId = new byte[7];
        System.arraycopy(data, 0, tyreId, 0, 7);
        String tyreSn = HexUtils.toHex(tyreId, false);
        // Dropping the last hex digit gives the same 13 digits as TyreInfo.getTyreSnText after the
        // >> 4 in parseTyreBytes. For example, the bytes 01 23 45 67 89 AB CD give "0123456789abc"
        // here and there.
        tyreSn = tyreSn.substring(0, tyreSn.length() - 1);
        return tyreSn;
    }

    /** 解析轮胎信息 */
    public static TyreInfo parseTyreInfo(ScanResult result, boolean needExtract) {
        return parseTyreInfoWith(result, needExtract, null);
    }

    /** 解析轮胎信息，允许传入自定义 TyreInfo 实例 */
    public static TyreInfo parseTyreInfoWith(ScanResult result, boolean needExtract, TyreInfo tyreInfo) {
        // When needExtract is false, the UUID, length and checksum checks are skipped. A record
        // without 0xFF02 data yields null through parseTyreBytes.
        byte[] payload = needExtract ? extractManufacturerData(result) : result.getScanRecord().getManufacturerSpecificData(0xFF02);
        return parseTyreBytes(payload, result.getRssi(), result.getTimestampNanos(), tyreInfo);
    }

    public static TyreInfo parseTyreBytes(byte[] data, int rssi, long timestampNanos, TyreInfo tyreInfo) {
        if (data == null) {
            return null;
        }
        long sn = 0;
        try {
            // Packs bytes 0..6 big-endian into 56 bits. The shift is skipped after the last byte
            // so the value is not moved one byte too far.
            for (int i = 0; i < 7; i++) {
                sn |= ((long) (data[i] & 0xFF));
                if (i + 1 < 7) {
                    sn <<= 8;
                }
            }
            // Payload layout: byte 7 is state, byte 8 is the take count, bytes 9-10 are the signed
            // g-sensor reading (big-endian), byte 11 is battery, byte 12 is temperature and bytes
            // 13-14 are the unsigned big-endian pressure. In the checked path, byte 15 or later
            // holds the checksum.
            byte state = data[7];
            byte takeCount = data[8];
            short gSensor = (short) (((data[9] & 0xFF) << 8) |
                    (data[10] & 0xFF));
            byte battery = data[11];
            // The unsigned byte is offset by -50. For example, 0x4B (75) gives 25 and 0x00 gives
            // -50.
            short temperature = (short) ((data[12] & 0xFF) - 50);
            int pressure = ((data[13] & 0xFF) << 8) | (data[14] & 0xFF);
            if (tyreInfo == null) {
                tyreInfo = new TyreInfo();
            }
            // Discards the lowest nibble, so 0x0123456789ABCD is stored as 0x0123456789ABC.
            // setTyreSn clears a reused instance's cached serial text if the value changed.
            tyreInfo.setTyreSn(sn >> 4);
            tyreInfo.setTyreState(state);
            tyreInfo.setTakeCount(takeCount);
            tyreInfo.setGSensorValue(gSensor);
            tyreInfo.setBatteryValue(battery);
            tyreInfo.setTpValue(temperature);
            tyreInfo.setApValue(pressure);

            tyreInfo.setRssi(rssi);
            tyreInfo.setTimestamp(timestampNanos);

            tyreInfo.setLabel(HexUtils.toHex(data, false));
            return tyreInfo;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
