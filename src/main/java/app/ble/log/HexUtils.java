/*
 * Converts bytes to ASCII hex text through a 16-entry digit table, either one byte or a whole
 * array. Array conversion funnels through encodeHex, which sizes the output up front, picks the
 * upper- or lower-case table and writes two digits per byte, optionally separated by single
 * spaces; toHex wraps that result in a String for logging.
 */
package app.ble.log;

import java.text.DecimalFormat;

public class HexUtils {
    static {
        new DecimalFormat("#.#");
    }

    /**
     * Used to build output as upper case hex digit String.
     */
    public static final byte[] UPPER_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Used to build output as lower case hex digit String.
     */
    public static final byte[] LOWER_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Pads to two digits when withBlank is set or the value is outside 0..15, else one digit: 10
     * gives "A", but -1 gives "FF", because the masks keep only the low eight bits of the
     * sign-extended value.
     */
    public static String byteToHex(byte pByte, boolean withBlank) {
        if (withBlank || pByte < 0 || pByte > 15) {
            byte array[] = new byte[2];
            array[0] = UPPER_DIGITS[(pByte >>> 4) & 0x0F];
            array[1] = UPPER_DIGITS[pByte & 0x0F];

            return new String(array);
        } else {
            byte array[] = new byte[1];
            array[0] = UPPER_DIGITS[pByte & 0x0F];

            return new String(array);
        }
    }

    public static byte[] toHexBytes(byte[] pData, boolean withBlank,
                                    boolean lowerCase) {
        return encodeHex(pData, withBlank, lowerCase, true);

    }

    public static String toHex(byte[] pData, boolean withBlank) {
        return toHexOrNull(pData, withBlank, false);
    }

    public static String toHexOrNull(byte[] pData, boolean withBlank,
                                     boolean lowerCase) {
        byte[] array = toHexBytes(pData, withBlank, lowerCase);
        if (array == null) {
            return null;
        }

        return new String(array);
    }

    public static byte[] encodeHex(byte[] pData, boolean withBlank,
                                   boolean lowerCase, boolean toUpCase) {
        if (pData == null) {
            return null;
        }

        int len = pData.length;

        if (len <= 0) {
            return null;
        }

        byte[] out = null;
        // Two digits per byte plus one space between neighbours: 3 bytes with spaces need 6 + 2 =
        // 8 slots.
        final int l = len << 1;

        if (withBlank) {
            out = new byte[l + len - 1];
        } else {
            out = new byte[l];
        }

        byte[] digits = null;
        if (lowerCase) {
            digits = LOWER_DIGITS;
        } else {
            digits = UPPER_DIGITS;
        }

        for (int i = 0, j = 0; i < len; i++) {
            if (toUpCase) {
                // 高位
                out[j++] = digits[(0xF0 & pData[i]) >>> 4];
                // 低位
                out[j++] = digits[0x0F & pData[i]];
            } else {
                // Low nibble first, so 0xAB comes out as "BA".
                out[j++] = digits[0x0F & pData[i]];
                out[j++] = digits[(0xF0 & pData[i]) >>> 4];
            }
            // After the last byte j equals out.length, so no trailing space is written.
            if (withBlank && j + 1 < out.length) {
                out[j++] = ' ';
            }
        }

        return out;
    }
}
