/*
 * Converts between byte arrays and hex strings. Both hex-output methods hand their arguments
 * unchanged to HexUtils.
 */
package app.util;

import app.ble.log.HexUtils;

/**
 * 字节数组与十六进制字符串互转
 */
public class BytesUtil {

    /**
     * 大写十六进制，withBlank为true时字节之间以空格分隔；null或空数组返回null
     */
    public static String toHex(byte[] data, boolean withBlank) {
        return HexUtils.toHex(data, withBlank);
    }

    public static String toHexString(byte[] data, boolean withBlank) {
        return HexUtils.toHex(data, withBlank);
    }

    /**
     * 忽略空格；奇数长度时最后一个字符按一位处理。null返回null
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) return null;
        String s = hex.replace(" ", "");
        // Rounding up gives an odd digit count a byte for its last digit, so "ABC" becomes 0xAB,
        // 0x0C.
        byte[] out = new byte[(s.length() + 1) / 2];
        for (int i = 0, j = 0; i < s.length(); i += 2, j++) {
            // A non-hex character throws NumberFormatException.
            out[j] = (byte) Integer.parseInt(s.substring(i, Math.min(i + 2, s.length())), 16);
        }
        return out;
    }
}
