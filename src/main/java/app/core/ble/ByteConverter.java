package app.core.ble;

import lib.common.utils.Converter;

/**
 * Hex text to bytes and back for the advertised frames.
 */
public class ByteConverter {

    public static byte[] toBytes(String hex) {
        return Converter.hexToBytes(hex);
    }

    public static String toHex(byte[] bytes) {
        return bytes == null ? null : Converter.bytesToHex(bytes);
    }
}
