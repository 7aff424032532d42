/*
 * Builds outgoing hex-string command frames for a device reached through BLEToothManager, and
 * checks and parses the hex frames that come back. FrameEncoder picks one of three framings from
 * the command's leading function id. A 0D command gets the 0D key and a CRC16. A command starting
 * 09 gets the serial number's tail and a CRC16. Any other command gets an SN tail and a send
 * counter, then a byte rotation and key addition, with the CRC16 kept in clear.
 * FrameDecoder.parseFrame accepts three fixed frame shapes after a CRC16 check and hands
 * everything else to decryptPayload, which reverses the rotation and key addition. Both directions
 * read the serial number, keys and send count from BLEToothManager's shared params, so those must
 * be set before any frame is built or parsed.
 */
package com.minerix.android24gsdk;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.minerix.android24gsdk.bean.DeviceDataBean;

import app.helper.AppLog;
import lib.common.utils.CRC16;
import lib.common.utils.Converter;
import app.ble.log.ErrorReporter;

import java.util.HashMap;

/**
 * Static helpers plus two nested classes, FrameEncoder for outgoing frames and FrameDecoder for
 * incoming ones; nothing here keeps instance state.
 */
public class STProtocolUtil {
    /**
     * Function ids are kept as hex text so they can be compared with the first two hex characters
     * of a frame, and parsed with radix 16 to fill the group table below.
     */
    @Keep
    public static final String FUNCTION_ID_0D = "0D";
    @Keep
    public static final String FUNCTION_ID_0E = "0E";
    @Keep
    public static final String FUNCTION_ID_08 = "08";
    @Keep
    public static final String FUNCTION_ID_09 = "09";
    @Keep
    public static final String FUNCTION_ID_A1 = "A1";
    @Keep
    public static final String FUNCTION_ID_B1 = "B1";
    @Keep
    public static final String FUNCTION_ID_C1 = "C1";
    @Keep
    public static final String FUNCTION_ID_A2 = "A2";
    @Keep
    public static final String FUNCTION_ID_B2 = "B2";
    @Keep
    public static final String FUNCTION_ID_C2 = "C2";
    @Keep
    public static final String FUNCTION_ID_A3 = "A3";
    @Keep
    public static final String FUNCTION_ID_B3 = "B3";
    @Keep
    public static final String FUNCTION_ID_C3 = "C3";
    @Keep
    public static final String FUNCTION_ID_A4 = "A4";
    @Keep
    public static final String FUNCTION_ID_B4 = "B4";
    @Keep
    public static final String FUNCTION_ID_C4 = "C4";
    @Keep
    public static final String FUNCTION_ID_A5 = "A5";
    @Keep
    public static final String FUNCTION_ID_B5 = "B5";
    @Keep
    public static final String FUNCTION_ID_C5 = "C5";
    @Keep
    public static final String FUNCTION_ID_D1 = "D1";
    @Keep
    public static final String FUNCTION_ID_E1 = "E1";
    @Keep
    public static final String FUNCTION_ID_F1 = "F1";
    @Keep
    public static final String FUNCTION_ID_D2 = "D2";
    @Keep
    public static final String FUNCTION_ID_E2 = "E2";
    @Keep
    public static final String FUNCTION_ID_F2 = "F2";
    @Keep
    public static final String FUNCTION_ID_D3 = "D3";
    @Keep
    public static final String FUNCTION_ID_E3 = "E3";
    @Keep
    public static final String FUNCTION_ID_F3 = "F3";
    @Keep
    public static final String FUNCTION_ID_D4 = "D4";
    @Keep
    public static final String FUNCTION_ID_E4 = "E4";
    @Keep
    public static final String FUNCTION_ID_F4 = "F4";
    @Keep
    public static final String FUNCTION_ID_D5 = "D5";
    @Keep
    public static final String FUNCTION_ID_E5 = "E5";
    @Keep
    public static final String FUNCTION_ID_F5 = "F5";
    @Keep
    public static final String FUNCTION_ID_D6 = "D6";
    @Keep
    public static final String FUNCTION_ID_E6 = "E6";
    @Keep
    public static final String FUNCTION_ID_F6 = "F6";
    @Keep
    public static final String FUNCTION_ID_D7 = "D7";
    @Keep
    public static final String FUNCTION_ID_E7 = "E7";
    @Keep
    public static final String FUNCTION_ID_F7 = "F7";
    /**
     * This id has four hex characters, so it can never equal the two-character prefix parseFrame
     * takes as a function id.
     */
    @Keep
    public static final String FUNCTION_ID_8888 = "8888";
    @Keep
    public static final String FUNCTION_ID_00 = "00";

    /**
     * 功能识别码分组，值为每组的第一个
     */
    public static final HashMap<Integer, Integer> functionIdGroups = new HashMap<>();

    static {
        // Keys and values are the ids parsed as hex ints: 0x0D (13) maps to itself, and 0x0E (14)
        // maps to 13. The ids 08, 09, 8888 and 00 are never put in, so a lookup for them returns
        // null.
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_0D, 16), Integer.parseInt(FUNCTION_ID_0D, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_0E, 16), Integer.parseInt(FUNCTION_ID_0D, 16));

        // Each A/B/C triple sharing a digit forms one group headed by its A id, for example B1
        // (177) and C1 (193) both map to A1 (161).
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_A1, 16), Integer.parseInt(FUNCTION_ID_A1, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_B1, 16), Integer.parseInt(FUNCTION_ID_A1, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_C1, 16), Integer.parseInt(FUNCTION_ID_A1, 16));


        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_A2, 16), Integer.parseInt(FUNCTION_ID_A2, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_B2, 16), Integer.parseInt(FUNCTION_ID_A2, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_C2, 16), Integer.parseInt(FUNCTION_ID_A2, 16));


        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_A3, 16), Integer.parseInt(FUNCTION_ID_A3, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_B3, 16), Integer.parseInt(FUNCTION_ID_A3, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_C3, 16), Integer.parseInt(FUNCTION_ID_A3, 16));


        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_A4, 16), Integer.parseInt(FUNCTION_ID_A4, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_B4, 16), Integer.parseInt(FUNCTION_ID_A4, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_C4, 16), Integer.parseInt(FUNCTION_ID_A4, 16));


        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_A5, 16), Integer.parseInt(FUNCTION_ID_A5, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_B5, 16), Integer.parseInt(FUNCTION_ID_A5, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_C5, 16), Integer.parseInt(FUNCTION_ID_A5, 16));


        // Each D/E/F triple sharing a digit forms one group headed by its D id, for example F7
        // (247) maps to D7 (215).
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D1, 16), Integer.parseInt(FUNCTION_ID_D1, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E1, 16), Integer.parseInt(FUNCTION_ID_D1, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F1, 16), Integer.parseInt(FUNCTION_ID_D1, 16));

        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D2, 16), Integer.parseInt(FUNCTION_ID_D2, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E2, 16), Integer.parseInt(FUNCTION_ID_D2, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F2, 16), Integer.parseInt(FUNCTION_ID_D2, 16));

        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D3, 16), Integer.parseInt(FUNCTION_ID_D3, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E3, 16), Integer.parseInt(FUNCTION_ID_D3, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F3, 16), Integer.parseInt(FUNCTION_ID_D3, 16));

        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D4, 16), Integer.parseInt(FUNCTION_ID_D4, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E4, 16), Integer.parseInt(FUNCTION_ID_D4, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F4, 16), Integer.parseInt(FUNCTION_ID_D4, 16));

        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D5, 16), Integer.parseInt(FUNCTION_ID_D5, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E5, 16), Integer.parseInt(FUNCTION_ID_D5, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F5, 16), Integer.parseInt(FUNCTION_ID_D5, 16));

        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D6, 16), Integer.parseInt(FUNCTION_ID_D6, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E6, 16), Integer.parseInt(FUNCTION_ID_D6, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F6, 16), Integer.parseInt(FUNCTION_ID_D6, 16));

        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_D7, 16), Integer.parseInt(FUNCTION_ID_D7, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_E7, 16), Integer.parseInt(FUNCTION_ID_D7, 16));
        functionIdGroups.put(Integer.parseInt(FUNCTION_ID_F7, 16), Integer.parseInt(FUNCTION_ID_D7, 16));

    }

    /**
     * 计算校验码
     *
     * @param deviceBleString 数据
     * @return 校验码
     */
    public static int computeCheckDigit(String deviceBleString) {
        // The result, 0 to 6, is used by both encoder and decoder as the number of bytes to
        // rotate, so the two sides must feed it the same input.
        return byteSumMod7(deviceBleString);
    }

    /**
     * Treats the last two bytes (last four hex characters) as the CRC16 of every byte before them,
     * and compares the recomputed value case-insensitively.
     */
    public static boolean isCrc16Valid(String raw) {
        //校验数据
        byte[] originBytes = Converter.hexToBytes(raw);
        // For "0A0B" followed by a four-character CRC there are four bytes, so the CRC is computed
        // over the first two, 0x0A and 0x0B.
        int crcByteLen = originBytes.length - 2;//CRC校验码占2个字节
        String originCrcStr = Converter.bytesToHex(CRC16.compute(originBytes, 0, crcByteLen));
        // A string shorter than four characters cannot hold a CRC, so it is rejected.
        if (raw.length() < 4) {
            return false;
        }
        if (!MyTextUtils.equalsIgnoreCase(originCrcStr, raw.substring(raw.length() - 4))) {
            return false;
        }
        return true;
    }

    /**
     * 计算数据字节之和的最后一位除以7的余数
     *
     * @param deviceBleString 加密前的数据
     * @return 0-6
     */
    public static int byteSumMod7(String deviceBleString) {
        // Sums all bytes as unsigned values, keeps only the low four bits, then takes them mod 7.
        // For bytes FF 03 the sum is 258 (0x102), the low nibble is 2, and the result is 2. A low
        // nibble of 0x0D gives 6 and 0x0E gives 0.
        byte[] deviceBleBytes = Converter.hexToBytes(deviceBleString);
        //全部字节相加
        int byteSum = 0;
        for (byte deviceBleByte : deviceBleBytes) {
            // The mask turns a signed byte into 0 to 255, so (byte) 0xFF counts as 255, not -1.
            byteSum += ((int) deviceBleByte) & 0x0FF;
        }
        //取最后一位除7的余数
        return (byteSum & 0x0F) % 7;
    }

    /**
     * 验证帧数据是否为有效数据
     *
     * @param deviceDataBean 解析后的数据帧
     */
    public static boolean isValidFrame(DeviceDataBean deviceDataBean) {
        // The only check currently applied is the serial number match below.
        if (!matchesDeviceSn(deviceDataBean)) {
            return false;
        }

        return true;
    }

    /**
     * 匹配SN
     *
     * @param deviceDataBean 设备帧数据
     */
    public static boolean matchesDeviceSn(DeviceDataBean deviceDataBean) {
        // The returned function id is not used.
        deviceDataBean.getFunctionId();
        // The frame's SN field is eight hex characters, which is four bytes, taken from the
        // decoded frame.
        String deviceSn = deviceDataBean.getSnLast4Bytes();
        String sn = BLEToothManager.getInstance().getParams().getDeviceSnHex();
        // An empty SN, either from the frame or from the configured params, makes the frame
        // invalid rather than matching.
        if (TextUtils.isEmpty(deviceSn)) {
            return false;
        }
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        // Compares against the last eight hex characters of the configured SN, case-insensitively;
        // for a configured "AABBCCDDEEFF" that is "CCDDEEFF".
        return MyTextUtils.equalsIgnoreCase(deviceSn, sn.substring(sn.length() - 8));
    }


    /**
     * Turns a plain hex command into the exact hex string written to the device, choosing the
     * framing from the command text.
     */
    public static class FrameEncoder {
        /**
         * 指令加密
         * 加密指令空指令 并在指令尾添加CRC码
         *
         * @param originSendData 原始数据
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public static String encodeByFunctionId(String originSendData) {
            // Only a command that is exactly "0D", ignoring case, takes the plain keyed path, so
            // "0D01" falls through to the default path.
            if (MyTextUtils.equalsIgnoreCase(originSendData, STProtocolUtil.FUNCTION_ID_0D)) {
                //0D 只需验证密码
                return signSendData(originSendData);
            }
            // startsWith is case-sensitive here, so a command beginning with lowercase "09" takes
            // the default path.
            if (originSendData.startsWith(STProtocolUtil.FUNCTION_ID_09)) {
                return encodeWithSnTail(originSendData);
            }
            // Every other command, including the grouped A to F ids, is rotated and key-added.
            return encodeWithSendCount(originSendData);
        }

        /**
         * 指令加密 实际要转发的数据在原有数据基础上:
         * 1.添加sn（去掉前2个字节）
         * 2.添加发送次数编号
         * 3.按校验码循环左移后与密钥逐字节相加
         * 4.尾部添加crc16校验码
         *
         * @param originSendData 原始数据
         * @return 加密后要转发到蓝牙的数据
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public static String encodeWithSendCount(String originSendData) {
            // The counter is appended as hex after the SN tail, so each frame differs even for the
            // same command.
            String sendCountStr = Converter.numberToHex(BLEToothManager.getInstance().getParams().getSendCount());
            //需要发送的字符串
            String sndString;
            //原始数据
            String sendOriginData;
            //设备sn码（去掉前2个字节）作为尾部的一部分
            String deviceSn = BLEToothManager.getInstance().getParams().getDeviceSnHex();
            String secretKey = BLEToothManager.getInstance().getParams().getSecretKey();

            // Dropping the first four hex characters removes the SN's first two bytes. The
            // plaintext is the command, then the remaining SN, then the counter.
            sendOriginData = originSendData + deviceSn.substring(4) + sendCountStr;

            // 在指令尾添加CRC两个字节
            byte[] sendOriginBytes = Converter.hexToBytes(sendOriginData);
            // The CRC covers the plaintext before rotation and key addition, and is sent
            // unencrypted, so the receiver can check it after decrypting.
            String hexString = Converter.bytesToHex(CRC16.compute(sendOriginBytes, 0, sendOriginBytes.length));


            // The check digit is built from values the decoder can rebuild: the SN, the key, and
            // the clear CRC at the frame's end.
            int checkDigit = STProtocolUtil.computeCheckDigit(deviceSn + secretKey + hexString);
            // Two hex characters per byte, so a check digit of 3 rotates by six characters.
            int moveCount = checkDigit * 2; //每个字节占2个字符


            // Rotates left by checkDigit bytes. With a check digit of 2, "0102030405" becomes
            // "0304050102".
            String tempSendData = sendOriginData.substring(moveCount) + sendOriginData.substring(0, moveCount);
            //加密逻辑，每个字节与密钥对应字节相加
            String cipherText;
            // Key addition needs the rotated plaintext to be exactly as long as the key. If it is
            // not, the cipher part is empty and only the CRC is returned.
            if (tempSendData.length() == secretKey.length()) {
                byte[] sendDataBytes = Converter.hexToBytes(tempSendData);
                byte[] secretKeyBytes = Converter.hexToBytes(secretKey);
                byte[] cipherBytes = new byte[sendDataBytes.length];
                for (int i = 0; i < sendDataBytes.length; i++) {
                    // The byte cast wraps the sum mod 256, so 0xF0 + 0x20 gives 0x10; the decoder
                    // subtracts to undo this.
                    cipherBytes[i] = (byte) (sendDataBytes[i] + secretKeyBytes[i]);
                }
                cipherText = Converter.bytesToHex(cipherBytes);
            } else {
                cipherText = "";
            }

            // The frame ends with the clear CRC because decryptPayload takes its last four hex
            // characters as the CRC.
            sndString = cipherText + hexString;

            // The error reporter receives both the sent string and the plaintext, while AppLog
            // logs only the plaintext.
            if (ErrorReporter.isEnabled()) {
                ErrorReporter.report(new Object[]{">>>>>>>>>>>send:" + sndString + "，原始数据：" + sendOriginData});
            }
            if (AppLog.isSkipEmpty()) {
                AppLog.log(">>>>>>>send data:" + sendOriginData);
            }
            return sndString;
        }

        /**
         * 0D指令无需加密，在数据末尾添加0D密钥和crc16校验码
         */
        public static String signSendData(String originSendData) {
            // Uses the separate 0D key from the params, not the main secret key, and applies no
            // rotation or key addition.
            String secretKey = BLEToothManager.getInstance().getParams().get0DSecretKey();
            String sndString;
            String sendOriginData = originSendData;
            sendOriginData += secretKey;
            //计算CRC
            byte[] sendOriginBytes = Converter.hexToBytes(sendOriginData);
            String hexString = Converter.bytesToHex(CRC16.compute(sendOriginBytes, 0, sendOriginBytes.length));
            // The CRC covers both the command and the appended key, and the whole string goes out
            // in clear.
            sndString = sendOriginData + hexString;

            if (ErrorReporter.isEnabled()) {
                ErrorReporter.report(new Object[]{">>>>>>>>>>>send:" + sndString});
            }
            if (AppLog.isSkipEmpty()) {
                AppLog.log(">>>>>>>send data:" + sndString);
            }
            return sndString;
        }

        /**
         * 09开头的功能码，在数据末尾添加sn后12位和crc16校验码
         */
        public static String encodeWithSnTail(String originSendData) {
            //需要发送的字符串
            String sndString;
            //原始数据
            String sendOriginData;
            String deviceSn = BLEToothManager.getInstance().getParams().getDeviceSnHex();

            // Takes the last twelve hex characters (six bytes) of the SN. The index is clamped to
            // 0, so a shorter SN is appended whole.
            int snIndex = deviceSn.length() - 12;
            sendOriginData = originSendData + deviceSn.substring(snIndex < 0 ? 0 : snIndex);

            // 在指令尾添加CRC两个字节
            byte[] sendOriginBytes = Converter.hexToBytes(sendOriginData);
            String hexString = Converter.bytesToHex(CRC16.compute(sendOriginBytes, 0, sendOriginBytes.length));
            // No counter, rotation or key addition is applied. The frame is the command, the SN
            // tail and a CRC over both.
            sndString = sendOriginData + hexString;
            if (ErrorReporter.isEnabled()) {
                ErrorReporter.report(new Object[]{">>>>>>>>>>>send:" + sndString});
            }
            if (AppLog.isSkipEmpty()) {
                AppLog.log(">>>>>>>send data:" + sndString);
            }
            return sndString;
        }
    }


    /**
     * Turns received hex strings into DeviceDataBean objects, returning null for any frame that
     * fails its CRC or SN check.
     */
    public static class FrameDecoder {
        /**
         * 指令解密 并返回解密后数据
         *
         * @param deviceBleString 设备发送来的数据
         * @return 返回DeviceDataBean，返回null则数据校验沒通过，不可用
         */
        public static DeviceDataBean decryptPayload(String deviceBleString) {
            //去掉CRC后的数据
            String deviceData;
            //CRC校验码
            String receivedCrcCode = "";
            // The last four hex characters are the clear CRC appended by the device; the rest is
            // the encrypted body.
            deviceData = deviceBleString.substring(0, deviceBleString.length() - 4);
            String sn = BLEToothManager.getInstance().getParams().getDeviceSnHex();
            String secretKey = BLEToothManager.getInstance().getParams().getSecretKey();
            //解析
            String originDeviceBleString = "";
            receivedCrcCode = deviceBleString.substring(deviceBleString.length() - 4);
            //解析逻辑
            if (deviceData.length() == secretKey.length()) {
                byte[] deviceDataBytes = Converter.hexToBytes(deviceData);
                byte[] secretKeyBytes = Converter.hexToBytes(secretKey);
                byte[] plainBytes = new byte[deviceDataBytes.length];
                for (int i = 0; i < deviceDataBytes.length; i++) {
                    // Subtracting each key byte mod 256 reverses the encoder's addition, for
                    // example 0x10 - 0x20 gives 0xF0.
                    plainBytes[i] = (byte) (deviceDataBytes[i] - secretKeyBytes[i]);
                }
                originDeviceBleString = Converter.bytesToHex(plainBytes);

                // 对数据进行解析
                String dealString = sn + secretKey + receivedCrcCode;
                int checkDigit = STProtocolUtil.computeCheckDigit(dealString);
                // Rotating right by checkDigit bytes is the same as rotating left by length minus
                // 2*checkDigit characters. For a 20-character body and a check digit of 3,
                // moveCount is 14, which moves the last six characters to the front.
                int moveCount = originDeviceBleString.length() - checkDigit * 2; //目标的长度减去要左移的两个一组，剩下的就是要右移的

                // Restores the layout: one byte of function id, four bytes of SN field, then the
                // value bytes.
                String deviceReceivedData = originDeviceBleString.substring(moveCount) +
                        originDeviceBleString.substring(0, moveCount);
                // 去掉前5个字节，取其后2个字节作为最终的解析码
                String cipherTrueText = deviceReceivedData.substring(10, deviceReceivedData.length())
                        .substring(0, 4);

                //设置接收到的数据
                DeviceDataBean deviceDataBean = new DeviceDataBean(deviceReceivedData.substring(0, 2),
                        deviceReceivedData.substring(2, 10), Converter.hexToInt(cipherTrueText), receivedCrcCode);
                // Raw data pairs the decrypted plaintext with the received CRC, so the CRC check
                // below runs on the plaintext the encoder's CRC was computed over.
                deviceDataBean.setRawData(deviceReceivedData + receivedCrcCode);
                //校验数据
                if (!STProtocolUtil.isCrc16Valid(deviceDataBean.getRawData())) {
                    //CRC16校验不一致返回null
                    return null;
                }

                // A frame with a valid CRC is still rejected if its SN field does not match the
                // configured serial number.
                if (STProtocolUtil.isValidFrame(deviceDataBean)) {
                    return deviceDataBean;
                }
            }

            return null;
        }

        public static DeviceDataBean parseFrame(String rawData) {
            DeviceDataBean deviceDataBean = null;
            // Anything shorter than a CRC cannot be parsed at all.
            if (rawData.length() < 4) {
                return null;
            }
            // Stripping the last four hex characters leaves the frame body without its CRC16.
            String dataWithoutCRC = rawData.substring(0, rawData.length() - 4);//去除crc16校验码数据
            String functionId = rawData.substring(0, 2);
            //08FF 数据解析
            if (STProtocolUtil.FUNCTION_ID_08.equals(functionId) && rawData.startsWith("08FF")
                    && rawData.length() >= 18) {
                if (!STProtocolUtil.isCrc16Valid(rawData)) {
                    return null;
                }
                // The SN is the eight hex characters just before the CRC; the frame is returned
                // without the SN match used for encrypted frames.
                String snStr = rawData.substring(rawData.length() - 4 - 8, rawData.length() - 4);
                deviceDataBean = new DeviceDataBean(functionId, snStr, 0, "");
                // Characters 4 and 5 are the single byte right after "08FF".
                deviceDataBean.setExtraState(rawData.substring(4, 6));
                deviceDataBean.setDataWithoutCrc16(dataWithoutCRC);
                return deviceDataBean;
            }
            //其余无需解码的数据处理
            if (MyTextUtils.equalsIgnoreCase(rawData.substring(0, 6), "007374")) { //返回SN号
                if (!STProtocolUtil.isCrc16Valid(rawData)) {
                    return null;
                }
                //设备返回SN
                deviceDataBean = new DeviceDataBean();
                deviceDataBean.setFunctionId(functionId);
                deviceDataBean.setDataFirst3Bytes("007374");
                // The SN bytes lie between the three-byte header and the CRC.
                String deviceBleString = rawData.substring(6, rawData.length() - 4);
                long sn;
                byte[] snBytes = Converter.hexToBytes(deviceBleString);
                sn = 0;
                for (int i = 0; i < snBytes.length; i++) {
                    // Packs bytes big-endian into a 48-bit value, with the first byte shifted by
                    // 40. Bytes 01 02 03 04 05 06 give 0x010203040506, while four bytes 0A 0B 0C
                    // 0D give 0x0A0B0C0D0000, leaving the low bits zero.
                    sn |= (0xff & (long) snBytes[i]) << (8 * (5 - i));
                }
                deviceDataBean.setDeviceSn(sn);
                // Stores the SN in the same eight-character form that matchesDeviceSn compares.
                deviceDataBean.setSnLast4Bytes(rawData.substring(rawData.length() - 4 - 8,
                        rawData.length() - 4));
                deviceDataBean.setDataWithoutCrc16(dataWithoutCRC);
                deviceDataBean.setRawData(rawData);
                return deviceDataBean;
            }
            // This fixed body is matched whole and case-insensitively, and is accepted after the
            // CRC check with no decryption.
            if (MyTextUtils.equalsIgnoreCase(dataWithoutCRC, "0E9999999999999999")) {
                if (!STProtocolUtil.isCrc16Valid(rawData)) {
                    return null;
                }
                deviceDataBean = new DeviceDataBean();
                deviceDataBean.setFunctionId(functionId);
                deviceDataBean.setDataWithoutCrc16(dataWithoutCRC);
                deviceDataBean.setRawData(rawData);
                return deviceDataBean;
            }
            //获取解码后的数据
            deviceDataBean = decryptPayload(rawData);
            return deviceDataBean;
        }
    }

}
