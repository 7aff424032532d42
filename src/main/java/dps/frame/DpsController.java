/*
 * Controls a BLE device by writing 13-byte command frames built with DpsFrame and reading
 * notifications through a FrameReceiver on the same characteristic. getConfig registers that
 * characteristic, and createDataHandler sets notified when it hands out the receiver.
 * shouldReconnect then uses the flag to either request a 256-byte MTU and keep the link or
 * disconnect, and onConnecting and onDisconnectRequested clear it. Every write goes through
 * createWriteRequest, which splits it with chunkProvider. The send methods fill one or two frames
 * and enqueue the write only while isAvailable() is true, otherwise dropping it without notice,
 * and the static build methods fill a caller's frame with the same bytes.
 */
package dps.frame;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.ble.log.BleLog;
import app.bluetooth.connect.BleDataDevice;
import app.bluetooth.connect.DeviceDataHandler;
import app.ble.listener.DeviceCallback;
import app.ble.log.BleLogger;
import app.helper.TransformUtils;
import app.helper.Transformer;

import com.blankj.utilcode.util.LogUtils;

import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.BeforeCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.DataSplitter;

import java.util.Map;
import java.util.UUID;

public class DpsController extends BleDataDevice {
    /**
     * Kept as UUID.toString output, which is lowercase, so the string comparisons in
     * createDataHandler match only that form.
     */
    public String serviceUuid = UUID.fromString("0000ab00-0000-1000-8000-00805F9B34FB").toString();

    /**
     * writeUuid and notifyUuid hold the same characteristic, so replies arrive on the
     * characteristic that commands are written to.
     */
    public String writeUuid = UUID.fromString("0000ab01-0000-1000-8000-00805F9B34FB").toString();
    public String notifyUuid = UUID.fromString("0000ab01-0000-1000-8000-00805F9B34FB").toString();

    /**
     * Shared map refilled by getConfig; callers receive this instance, not a copy.
     */
    public Map<String, String> characteristicMap = new ArrayMap<>();

    public FrameReceiver receiver;
    /**
     * Set by createDataHandler, cleared on connecting and on disconnect requests, and read by
     * shouldReconnect.
     */
    public boolean notified = false;
    /**
     * Applied to every request made by createWriteRequest, so replacing it changes how all later
     * writes are split.
     */
    public DataSplitter chunkProvider = new ChunkProvider();

    public DpsController(BluetoothDevice device, Context context) {
        super(device, context);
    }

    @Override
    public void onConnecting(BluetoothDevice device) {
        // Cleared before the new link so shouldReconnect cannot act on a flag left from an earlier
        // connection.
        notified = false;
        super.onConnecting(device);
    }

    @Override
    public void onDisconnectRequested(BluetoothDevice device) {
        notified = false;
        super.onDisconnectRequested(device);
    }

    // characteristic UUID -> service UUID
    @Override
    public Map<String, String> getConfig() {
        // Clearing first keeps exactly one entry however often this runs.
        characteristicMap.clear();
        characteristicMap.put(notifyUuid, serviceUuid);
        return characteristicMap;
    }

    @Override
    public boolean shouldReconnect() {
        // True only once the notify handler was created, so the MTU request is queued only on a
        // link whose notifications are set up.
        if (notified) {
            requestMtu(256).enqueue();
            return true;
        }
        // Without a notify handler the link is dropped, and false tells the caller not to
        // reconnect.
        disconnect(false);
        return false;
    }

    public void sendQueryStatus() {
        // Status query: command 0x01 with bytes 2-10 left zero.
        DpsFrame f = DpsFrame.createSingle();
        f.setCommand((byte) 0x01);
        byte[] bytes = f.build();
        if (isAvailable()) {
            createWriteRequest(bytes, false).enqueue();
        }
    }

    public boolean setPowerState(boolean isPoweredUp) {
        DpsFrame f = DpsFrame.createSingle();
        f.setCommand((byte) 0x02);
        // Byte 2 is 1 for powered up and 0 otherwise.
        f.setByteAt(2, isPoweredUp ? (byte) 0x01 : 0);
        byte[] bytes = f.build();
        if (isAvailable()) {
            WriteRequest request = createWriteRequest(bytes, false);
            request.done(new SuccessCallback() {
                @Override
                public void onRequestCompleted(@NonNull BluetoothDevice device) {
                    LogUtils.d(">>>>>>>>>>>已通知设备连接状态改变");
                }
            });
            request.enqueue();
            // true means the write was queued, not delivered; completion only logs, and false
            // means nothing was sent.
            return true;
        }
        return false;
    }

    @Override
    public void connect(DeviceCallback callback, SuccessCallback onRequestComplete, FailCallback onRequestFailed, int delay, int useNotify) {
        super.connect(callback, onRequestComplete, onRequestFailed, delay, useNotify);
    }

    public WriteRequest createWriteRequest(byte[] data, boolean ackRequest) {
        // sendData may return null, so split is applied only to a real request and the null is
        // passed back unchanged.
        WriteRequest r = sendData(serviceUuid, writeUuid, data, ackRequest);
        if (r != null) {
            r.split(chunkProvider);
        }
        return r;
    }

    /**
     * Reports through onComplete: -3 for null or empty data, -2 when no request could be made or
     * isReady() is false, then 0 on completion or -4 on failure with the status dropped. It
     * returns data except in the -2 case, where it returns null; -3 and -2 are reported before
     * returning, while 0 and -4 come later from the request callbacks.
     */
    public byte[] sendFrames(byte[] data, Transformer<Boolean, Integer> onComplete) {
        if (data == null || data.length == 0) {
            BleLog.d(">>>>>>>>>数据错误");
            TransformUtils.apply(onComplete, -3);
        } else {
            WriteRequest request = createWriteRequest(data, false);
            // Checks isReady() rather than isAvailable(); a created request that fails this check
            // is never enqueued.
            if (request != null && isReady()) {
                request.before(new BeforeCallback() {
                    @Override
                    public void onRequestStarted(@NonNull BluetoothDevice device) {
                        BleLog.i(">>>>>>>>>>>>>>>>>>>开始发送");
                    }
                });
                request.done(new SuccessCallback() {
                    @Override
                    public void onRequestCompleted(@NonNull BluetoothDevice device) {
                        BleLog.i(">>>>>>>>>>>>>>>>>>>发送完毕");
                        TransformUtils.apply(onComplete, 0);
                    }
                });
                request.fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                        TransformUtils.apply(onComplete, -4);
                    }
                });
                request.enqueue();
            } else {
                TransformUtils.apply(onComplete, -2);
                return null;
            }
        }
        return data;
    }

    public void sendRhythmLight(int v, boolean enabled) {
        DpsFrame f = DpsFrame.createSingle();
        buildRhythmLightFrame(f, v, enabled);
        byte[] bytes = f.build();
        if (isAvailable()) {
            createWriteRequest(bytes, false).enqueue();
        }
    }

    /**
     * Writes the low 24 bits of v big-endian into bytes 3-5 under sub-code 0xfc, and byte 6 is 1
     * when enabled. Example: v = 0x0A1E2D gives 0A 1E 2D; higher bits are dropped. A null
     * frame is returned unchanged.
     */
    public static DpsFrame buildRhythmLightFrame(DpsFrame f, int v, boolean enabled) {
        if (f == null) return f;
        f.setCommand((byte) 0x03);
        f.setByteAt(2, (byte) 0xfc);
        f.setByteAt(3, (byte) ((v >> 16) & 0xff));
        f.setByteAt(4, (byte) ((v >> 8) & 0xff));
        f.setByteAt(5, (byte) ((v & 0xff)));
        f.setByteAt(6, (byte) (enabled ? 0x01 : 0x00));
        return f;
    }

    public void sendAudioSource(@IntRange(from = 0, to = 19) byte mode) {
        DpsFrame f = DpsFrame.createSingle();
        f.setCommand((byte) 0x03);
        // Audio source: sub-code 0x18 with the mode in byte 3; the 0-19 range is only annotated,
        // not checked.
        f.setByteAt(2, (byte) 0x18);
        f.setByteAt(3, mode);
        byte[] bytes = f.build();
        if (isAvailable()) {
            createWriteRequest(bytes, false).enqueue();
        }
    }

    public void sendMainVolume(@IntRange(from = -600, to = 60) short v) {
        DpsFrame f = DpsFrame.createSingle();
        buildMainVolumeFrame(f, v);
        byte[] bytes = f.build();
        if (isAvailable()) {
            createWriteRequest(bytes, false).enqueue();
        }
    }

    /**
     * v goes big-endian into bytes 4-5 with byte 3 untouched; -600 is 0xFDA8, giving FD A8, and 60
     * gives 00 3C.
     */
    public static DpsFrame buildMainVolumeFrame(DpsFrame f, @IntRange(from = -600, to = 60) short v) {
        if (f == null) return f;
        f.setCommand((byte) 0x03);
        f.setByteAt(2, (byte) 0x02);
        f.setByteAt(4, (byte) ((v >> 8) & 0xff));
        f.setByteAt(5, (byte) (v & 0xff));
        return f;
    }

    public void sendEqBand(@IntRange(from = 0, to = 7) int port, @IntRange(from = 0, to = 32) int valueType, short values1, short values2, short values3) {
        DpsFrame f = DpsFrame.createSingle();
        buildEqBandFrame(f, port, valueType, values1, values2, values3);
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    public static DpsFrame buildEqBandFrame(DpsFrame f, @IntRange(from = 0, to = 7) int port, @IntRange(from = 0, to = 32) int valueType, short values1, short values2, short values3) {
        // The port becomes the sub-code: port 3 gives 0x13, so ports 0-7 map to 0x10-0x17.
        return fillTripleFrame(f, (byte) (port + 0x10), valueType, values1, values2, values3);
    }

    /**
     * Byte 3 takes valueType cut to a byte, byte 4 a length chosen from it, and bytes 5-10 the
     * three values big-endian; values1 = 1000 (0x03E8) gives 03 E8 in bytes 5-6.
     */
    public static DpsFrame fillTripleFrame(DpsFrame f, byte code, @IntRange(from = 0, to = 32) int valueType, short values1, short values2, short values3) {
        if (f == null) return f;
        // data length written to byte 4 depends on the value type
        byte dataLength;
        if (valueType == 0) {
            dataLength = 0x0c;
        } else if (valueType == 1) {
            dataLength = 0x0b;
        } else {
            dataLength = 0x04;
        }
        f.setCommand((byte) 0x03);
        f.setByteAt(2, code);
        f.setByteAt(3, (byte) valueType);
        f.setByteAt(4, (byte) dataLength);
        // The byte cast keeps the low 8 bits, so negative values need no mask: -1 gives FF FF.
        f.setByteAt(5, (byte) (values1 >> 8));
        f.setByteAt(6, (byte) (values1));
        f.setByteAt(7, (byte) (values2 >> 8));
        f.setByteAt(8, (byte) (values2));
        f.setByteAt(9, (byte) (values3 >> 8));
        f.setByteAt(10, (byte) (values3));
        return f;
    }

    public void sendBandValues(@IntRange(from = 0, to = 31) int band, @IntRange(from = -15, to = 15) short value1,
            @IntRange(from = -15, to = 15) short value2, @IntRange(from = 20, to = 20000) short frequency, byte code) {
        DpsFrame f = DpsFrame.createSingle();
        // band goes in as valueType, so band 0 sets length 0x0c, band 1 sets 0x0b and higher bands
        // 0x04; bytes 5-10 get value2, frequency and value1 in that order, and a frequency up to
        // 20000 fits a short.
        fillTripleFrame(f, code, (byte) (band & 0xff), value2, frequency, value1);
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    public void sendPhase(@IntRange(from = 0, to = 7) int port1, @IntRange(from = 0, to = 7) int port2, boolean phase) {
        // Equal ports need one frame; different ports get a second frame, and both go out in one
        // 26-byte write that chunkProvider splits at 13 bytes.
        DpsFrame f = DpsFrame.create(port1 == port2 ? 1 : 2);
        buildPhaseFrame(f, port1, phase);
        if (port1 != port2) {
            // Without selecting frame 1 the second build would overwrite frame 0 and only port2
            // would be sent.
            f.selectFrame(1);
            buildPhaseFrame(f, port2, phase);
        }
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    public void sendChannelSelect(@IntRange(from = 0, to = 7) int selectedChannel) {
        DpsFrame f = DpsFrame.createSingle();
        f.setCommand((byte) 0x03);
        // Channel select: sub-code 0x20 with the channel in byte 3.
        f.setByteAt(2, (byte) 0x20);
        f.setByteAt(3, (byte) (selectedChannel & 0xff));
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    public void sendDelay(@IntRange(from = 0, to = 7) int index, @IntRange(from = 0, to = 100) short v) {
        DpsFrame f = DpsFrame.createSingle();
        buildDelayFrame(f, index, v);
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    /**
     * The delay goes big-endian into bytes 4-5, so 100 gives 00 64.
     */
    public static DpsFrame buildDelayFrame(DpsFrame f, @IntRange(from = 0, to = 7) int index, @IntRange(from = 0, to = 100) short v) {
        if (f == null) return f;
        f.setCommand((byte) 0x03);
        f.setByteAt(2, (byte) 0x04);
        f.setByteAt(3, (byte) index);
        f.setByteAt(4, (byte) ((v >> 8) & 0xff));
        f.setByteAt(5, (byte) (v & 0xff));
        return f;
    }

    /**
     * Uses the same one-or-two-frame layout as sendPhase.
     */
    public void sendMute(@IntRange(from = 0, to = 7) int port1, @IntRange(from = 0, to = 7) int port2, boolean muted) {
        DpsFrame f = DpsFrame.create(port1 == port2 ? 1 : 2);
        buildMuteFrame(f, port1, muted);
        if (port1 != port2) {
            f.selectFrame(1);
            buildMuteFrame(f, port2, muted);
        }
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    /**
     * Byte 4 is 1 for muted and 0 otherwise.
     */
    public static DpsFrame buildMuteFrame(DpsFrame f, @IntRange(from = 0, to = 7) int index, boolean muted) {
        if (f == null) return f;
        f.setCommand((byte) 0x03);
        f.setByteAt(2, (byte) 0x06);
        f.setByteAt(3, (byte) index);
        f.setByteAt(4, (byte) (muted ? 1 : 0));
        return f;
    }

    /**
     * Uses the same one-or-two-frame layout as sendPhase.
     */
    public void sendChannelVolume(@IntRange(from = 0, to = 7) int port1, @IntRange(from = 0, to = 7) int port2, @IntRange(from = -600, to = 60) short v) {
        DpsFrame f = DpsFrame.create(port1 == port2 ? 1 : 2);
        buildChannelVolumeFrame(f, port1, v);
        if (port1 != port2) {
            f.selectFrame(1);
            buildChannelVolumeFrame(f, port2, v);
        }
        if (isAvailable()) {
            createWriteRequest(f.build(), false).enqueue();
        }
    }

    /**
     * Same byte layout as buildDelayFrame but with sub-code 0x03, and v may be negative: -1 gives
     * FF FF.
     */
    public static DpsFrame buildChannelVolumeFrame(DpsFrame f, @IntRange(from = 0, to = 7) int index, @IntRange(from = -600, to = 60) short v) {
        if (f == null) return f;
        f.setCommand((byte) 0x03);
        f.setByteAt(2, (byte) 0x03);
        f.setByteAt(3, (byte) index);
        f.setByteAt(4, (byte) ((v >> 8) & 0xff));
        f.setByteAt(5, (byte) (v & 0xff));
        return f;
    }

    /**
     * Byte 4 is inverted: 0 when the phase flag is set, 1 when not.
     */
    public static DpsFrame buildPhaseFrame(DpsFrame f, @IntRange(from = 0, to = 7) int index, boolean phase) {
        if (f == null) return f;
        f.setCommand((byte) 0x03);
        f.setByteAt(2, (byte) 0x07);
        f.setByteAt(3, (byte) index);
        f.setByteAt(4, (byte) (phase ? 0 : 1));
        return f;
    }

    @Override
    public DeviceDataHandler createDataHandler(String service, String characteristic) {
        // Only the notify characteristic gets a handler; any other gets null and leaves notified
        // unchanged.
        if (characteristic.equals(notifyUuid)) {
            notified = true;
            // A receiver already bound to this characteristic is reused, keeping its buffered
            // partial frame; otherwise a new one replaces it.
            if (receiver != null && receiver.getAddress().equals(notifyUuid)) {
                return receiver;
            }
            // Frames reaching handleData go to onReceiveData first and are logged afterwards, only
            // while isOpen() returns true.
            return receiver = new FrameReceiver(notifyUuid) {
                @Override
                public void handleData(@NonNull BluetoothDevice device, byte[] data, String serviceUUID, boolean characteristic) {
                    onReceiveData(device, serviceUUID, data);
                    if (DpsController.this.isOpen()) {
                        BleLogger.logData(false, "DpsDevReceive", data);
                    }
                }
            };
        }
        return null;
    }
}
