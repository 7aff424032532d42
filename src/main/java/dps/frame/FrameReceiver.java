/*
 * Rebuilds 13-byte frames from notifications that may carry part of a frame or several. Each call
 * appends the data to a buffer kept between calls and scans for 0xFE. A 13-byte candidate ending
 * in 0xFF whose byte 11 matches either the XOR or the sum checksum of DpsFrame goes to
 * dispatchData. A short tail stays buffered for the next call, onComplete throws away anything
 * pending, and the result is true when this call dispatched at least one frame.
 */
package dps.frame;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import app.util.BytesUtil;
import app.ble.log.BleLog;
import app.bluetooth.connect.DeviceDataHandler;
import app.helper.ByteBufferStream;

import java.io.IOException;

public abstract class FrameReceiver extends DeviceDataHandler {
    public ByteBufferStream buffer = new ByteBufferStream();
    /**
     * Reused for every frame, so what dispatchData receives is overwritten by the next frame and
     * must be copied to be kept.
     */
    public final byte[] frameBytes = new byte[13];

    public FrameReceiver(String address) {
        super(address);
    }

    @Override
    public String getAddress() {
        return super.getAddress();
    }

    @Override
    public void onComplete() {
        // Drops any partial frame left in the buffer.
        buffer.reset();
    }

    @Override
    public boolean validateData(@NonNull byte[] data, @NonNull BluetoothDevice device) {
        boolean handled = false;
        byte xorCheckCode, sumCheckCode;
        try {
            buffer.write(data);
            buffer.resetMark();
            if (buffer.size() <= 0) {
                return handled;
            }
            while (buffer.getMark() < buffer.size() - 1) {
                if (buffer.read() == (byte) 0xfe) {
                    //刚好取到一帧数据
                    if (buffer.read(frameBytes, buffer.getMark(), frameBytes.length) == frameBytes.length) {
                        if (frameBytes[frameBytes.length - 1] == (byte) 0xff) {
                            xorCheckCode = DpsFrame.xorChecksum(frameBytes);
                            // The sum is computed only when the XOR form fails, so a sender using
                            // either kind passes.
                            sumCheckCode = 0;
                            if (xorCheckCode != frameBytes[frameBytes.length - 2]) {
                                sumCheckCode = DpsFrame.sumChecksum(frameBytes);
                            }
                            if (xorCheckCode != frameBytes[frameBytes.length - 2]
                                    && sumCheckCode != frameBytes[frameBytes.length - 2]) {
                                // A bad checksum or end marker is only logged; nothing is
                                // dispatched and scanning goes on.
                                BleLog.e(String.format("校验码错误 = %s, checkCode = 0x%02X", BytesUtil.toHexString(frameBytes, false), xorCheckCode));
                            } else {
                                handled = true;
                                // Moving the mark past the frame lets the trailing discard drop it
                                // with the other consumed bytes.
                                buffer.setMark(buffer.getMark() + frameBytes.length);
                                dispatchData(device, frameBytes);
                            }
                        } else {
                            BleLog.e("数据帧结构错误 = " + BytesUtil.toHexString(frameBytes, false));
                        }
                    } else {
                        // Too few bytes for a whole frame: the mark steps back before the start
                        // marker, scanning stops and the rest waits for the next notification.
                        buffer.setMark(buffer.getMark());
                        break;
                    }
                }
            }
            // With no bytes left, the buffer is emptied. Otherwise the bytes up to the mark are
            // dropped, which keeps a partial frame.
            if (buffer.getMark() >= buffer.size() - 1) {
                buffer.reset();
            } else {
                buffer.discard(buffer.getMark() + 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return handled;
    }
}
