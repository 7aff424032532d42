package lib.common.utils;

/**
 * CRC-16 (polynomial 0xA001 reflected, initial value 0xFFFF) over a byte range.
 */
public class CRC16 {

    /**
     * @return the two CRC bytes, high byte first
     */
    public static byte[] compute(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return new byte[]{(byte) ((crc >> 8) & 0xFF), (byte) (crc & 0xFF)};
    }
}
