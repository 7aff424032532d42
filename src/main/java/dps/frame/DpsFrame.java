/*
 * Builds byte arrays of 13-byte frames, each 0xFE, a command, payload bytes 2-10, a checksum at
 * 11, then 0xFF. selectFrame picks the frame that setCommand and setByteAt change, and build fills
 * every checksum in place and returns the same array, so later edits need another build. The
 * checksum is the XOR or sum of bytes 1-10, chosen by useXor and masked to 7 bits; xorChecksum and
 * sumChecksum do the same for one received frame.
 */
package dps.frame;

import androidx.annotation.IntRange;

public class DpsFrame {
    public byte[] data;
    public int frameIndex = 0;
    /**
     * Static, so switching it changes the checksums of every frame built afterwards.
     */
    public static boolean useXor = true;

    public DpsFrame(int numOfFrames) {
        data = new byte[numOfFrames * 13];
        for (int i = 0; i < numOfFrames; i += 1) {
            data[i * 13] = (byte) 0xfe;
            data[(i + 1) * 13 - 1] = (byte) 0xff;
        }
    }

    public static DpsFrame createSingle() {
        return DpsFrame.create(1);
    }

    /**
     * 设置后续所有对字节的操作均是针对此帧而言
     */
    public DpsFrame selectFrame(@IntRange(from = 0) int index) {
        frameIndex = index;
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException("帧索引必须不小于0");
        }
        // With two frames only 0 and 1 pass.
        if (index >= data.length / 13) {
            throw new ArrayIndexOutOfBoundsException("帧索引必须小于帧总数:currentFrameIndex = " + index + ", totoal = " + (data.length / 13));
        }
        return this;
    }

    public DpsFrame setCommand(byte cmd) {
        data[frameIndex * 13 + 1] = cmd;
        return this;
    }

    public DpsFrame setByteAt(@IntRange(from = 2, to = 10) int index, byte value) {
        // Offsets 0, 1, 11 and 12 are excluded, so markers, command and checksum are set only by
        // the constructor, setCommand and build.
        if (index < 2 || index > 10) {
            throw new IllegalArgumentException("索引号必须是：1-10");
        }
        data[frameIndex * 13 + index] = value;
        return this;
    }

    public byte[] build() {
        fillChecksums(data);
        return data;
    }

    public static DpsFrame create(int numOfFrames) {
        return new DpsFrame(numOfFrames);
    }

    // byte 11 of each 13-byte frame receives the checksum of bytes 1-10
    public static boolean fillChecksums(byte[] vs) {
        try {
            byte v = 0;
            for (int i = 0; i < vs.length; i += 1) {
                // Example: command 0x03, byte 2 0x02 and the rest zero give 0x03 ^ 0x02 = 0x01 in
                // byte 11.
                if (i % 13 == 0) {
                    v = 0;
                } else if (i % 13 == 1) {
                    v = vs[i];
                } else {
                    if (i == i / 13 * 13 + 11) {
                        // The 0x7f mask keeps the checksum below 0xFE and 0xFF, so it never looks
                        // like a marker.
                        vs[i] = (byte) (v & 0x7f);
                    } else {
                        v = useXor ? (byte) (v ^ vs[i]) : (byte) (v + vs[i]);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static byte xorChecksum(byte[] vs) {
        byte tempc = 0;
        for (int i = 1; i < vs.length - 2; i += 1) {
            tempc = (byte) (tempc ^ vs[i]);
        }
        return (byte) (tempc & 0x7f);
    }

    public static byte sumChecksum(byte[] vs) {
        byte tempc = 0;
        for (int i = 1; i < vs.length - 2; i += 1) {
            tempc = (byte) (tempc + vs[i]);
        }
        return (byte) (tempc & 0x7f);
    }
}
