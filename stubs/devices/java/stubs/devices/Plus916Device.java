// Stand-in for the 916 Plus car-audio DSP amplifier (a BLE peripheral that can't be had here).
package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A 916 Plus DSP on Robolectric's Bluetooth shadows. It advertises service 0xAB00 under the name
 * "HANMA-" + serial (to the legacy LeScanCallbacks and to the BluetoothLeScanner callbacks), takes
 * the GATT connection the app opens through ShadowBluetoothDevice.connectGatt, offers service ab00
 * with the one characteristic ab01 (write, write without response, notify; CCCD 2902), and speaks
 * the 13-byte frame protocol on it: FE cmd p2..p10 chk FF, chk = XOR (or sum) of bytes 1..10 & 0x7F.
 * <ul>
 * <li>01 query status: answers the whole state as 0x83 reports (master volume, per channel volume,
 * delay, mute, phase, the 33 EQ bands, light colour, source) and the versions 0x81 01 / 0x81 02.</li>
 * <li>02 app connected / disconnected (byte 2): answered with the 0x82 connect ack.</li>
 * <li>03 sub-code ...: sets one value (02 master volume, 03 volume, 04 delay, 06 mute, 07 phase,
 * 10+ch EQ band, 18 source, 20 channel select, FC light); other sub-codes are ignored.</li>
 * </ul>
 * Frames with a wrong checksum or frame marks are dropped and counted. Notifications are cut at
 * MTU - 3 bytes, so frames may straddle two notifications as they do on air.
 */
public final class Plus916Device {
    public static final UUID SERVICE = UUID.fromString("0000ab00-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000ab01-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int COMPANY_ID = 0x0916;

    public final String serial;
    public final String address;
    public final BluetoothDevice device;

    // state the frames set
    public short masterVolume = -200;
    public final short[] volume = new short[8];
    public final short[] delay = new short[8];
    public final boolean[] mute = new boolean[8];
    public final boolean[] phaseInverted = new boolean[8];
    /** [channel][band][0 gain, 1 Hz, 2 Q] */
    public final short[][][] eq = new short[8][33][3];
    public int lightColour;
    public boolean lightOn;
    public byte source = 3;
    public int selectedChannel = -1;
    public boolean appConnected;
    public String hardwareVersion = "HW1.02";
    public String softwareVersion = "V2.3.1";
    public byte firmwareFlag = 0;

    /** Every well-formed frame the app wrote, in order. */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
    /** Frames dropped for a wrong checksum or frame mark. */
    public int rejected;
    public boolean notificationsEnabled;
    public int mtu = 23;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic characteristic;
    private boolean powered = true;

    public Plus916Device(String serial) {
        this.serial = serial;
        String digits = (serial + "000000000000").substring(serial.length() - Math.min(12, serial.length()));
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) mac.append(':');
            mac.append(digits, i, i + 2);
        }
        this.address = mac.toString().toUpperCase();
        BluetoothAdapter adapter = adapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name());
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        for (int ch = 0; ch < 8; ch++) {
            eq[ch][0] = new short[]{10, 20, 71};
            eq[ch][1] = new short[]{10, 20000, 71};
            for (int band = 2; band < 33; band++) {
                eq[ch][band] = new short[]{0, (short) bandHz(band - 2), 43};
            }
        }
    }

    public static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    /** ISO third-octave centres 20 Hz .. 20 kHz. */
    private static int bandHz(int i) {
        int[] hz = {20, 25, 31, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1250, 1600,
                2000, 2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000, 20000};
        return hz[i];
    }

    public String name() {
        return "HANMA-" + serial;
    }

    /** Advertising + scan response bytes: flags, 16-bit service list (AB00), complete name, manufacturer data. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        out.write(new byte[]{3, 0x03, 0x00, (byte) 0xAB}, 0, 4);
        byte[] name = name().getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        out.write(new byte[]{5, (byte) 0xFF, (byte) (COMPANY_ID & 0xFF), (byte) (COMPANY_ID >> 8), 0x01, firmwareFlag}, 0, 6);
        return out.toByteArray();
    }

    /**
     * One advertising event: delivered to every running legacy LE scan (onLeScan) and, as a ScanResult,
     * to every BluetoothLeScanner scan whose filters it passes.
     */
    public void advertise() {
        if (!powered) return;
        BluetoothAdapter adapter = adapter();
        byte[] bytes = advertisement();
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            cb.onLeScan(device, -55, bytes);
        }
        if (adapter.getBluetoothLeScanner() == null) return;
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(bytes), -55, SystemClock.elapsedRealtimeNanos());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams params : new ArrayList<>(scanner.getActiveScans())) {
            ScanCallback cb = params.scanCallback();
            if (cb == null) continue;
            List<ScanFilter> filters = params.scanFilters();
            boolean pass = filters == null || filters.isEmpty();
            if (!pass) {
                for (ScanFilter f : filters) {
                    if (f.matches(result)) {
                        pass = true;
                        break;
                    }
                }
            }
            if (pass) cb.onScanResult(ScanSettings_CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static final int ScanSettings_CALLBACK_TYPE_ALL_MATCHES = 1;

    /** True while an app holds an open GATT link to this device. */
    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The amplifier is switched off / goes out of range: the link drops (status 8, timeout) and it stops advertising. */
    public void powerOff() {
        powered = false;
        if (gatt != null && appCallback != null && shadowOf(gatt).isConnected()) {
            BluetoothGatt g = gatt;
            shadowOf(g).notifyDisconnection(address);
        }
        notificationsEnabled = false;
    }

    public void powerOn() {
        powered = true;
    }

    // ---- GATT server side -------------------------------------------------------------------

    private void onNewGattConnection(BluetoothGatt newGatt) {
        if (!powered) return;
        gatt = newGatt;
        notificationsEnabled = false;
        mtu = 23;
        inbox.reset();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Peer(appCallback));
        // The link comes up a moment after connectGatt returns, as on air.
        handler.post(() -> {
            if (powered && gatt == newGatt) {
                shadowOf(newGatt).notifyConnection(address);
            }
        });
    }

    /** Sits between the shadow GATT and the app's callback: sees what the app writes, forwards everything. */
    private final class Peer extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Peer(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                notificationsEnabled = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt g) {
            app.onServiceChanged(g);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            // answered later, as a device's stack does: a synchronous answer lets the app's next queued
            // write nest inside this call, one level per frame, until the stack overflows
            handler.post(() -> app.onCharacteristicWrite(g, c, status));
            if (CHARACTERISTIC.equals(c.getUuid())) {
                handler.post(() -> onWritten(value));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(g, c, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid()) && d.getValue() != null) {
                notificationsEnabled = d.getValue().length > 0 && (d.getValue()[0] & 0x03) != 0;
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status, byte[] value) {
            app.onDescriptorRead(g, d, status, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            mtu = Math.min(newMtu, 517);
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyUpdate(g, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyRead(g, txPhy, rxPhy, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            app.onReliableWriteCompleted(g, status);
        }

        @Override
        public void onConnectionUpdated(BluetoothGatt g, int interval, int latency, int timeout, int status) {
            app.onConnectionUpdated(g, interval, latency, timeout, status);
        }
    }

    // ---- frame protocol ------------------------------------------------------------------------

    private void onWritten(byte[] value) {
        inbox.write(value, 0, value.length);
        byte[] buf = inbox.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            if (buf[pos] != (byte) 0xFE) {
                pos++;
                continue;
            }
            if (buf.length - pos < 13) break;
            byte[] frame = Arrays.copyOfRange(buf, pos, pos + 13);
            if (frame[12] != (byte) 0xFF || !checksumOk(frame)) {
                rejected++;
                pos++;
                continue;
            }
            pos += 13;
            received.add(frame);
            handleFrame(frame);
        }
        inbox.reset();
        inbox.write(buf, pos, buf.length - pos);
    }

    static boolean checksumOk(byte[] f) {
        byte x = 0, s = 0;
        for (int i = 1; i <= 10; i++) {
            x ^= f[i];
            s += f[i];
        }
        return f[11] == (byte) (x & 0x7F) || f[11] == (byte) (s & 0x7F);
    }

    /** Builds one frame: FE cmd payload(2..10) XOR-checksum FF. */
    public static byte[] frame(int cmd, int... payload) {
        byte[] f = new byte[13];
        f[0] = (byte) 0xFE;
        f[1] = (byte) cmd;
        for (int i = 0; i < payload.length && i < 9; i++) f[2 + i] = (byte) payload[i];
        byte x = 0;
        for (int i = 1; i <= 10; i++) x ^= f[i];
        f[11] = (byte) (x & 0x7F);
        f[12] = (byte) 0xFF;
        return f;
    }

    private void handleFrame(byte[] f) {
        int cmd = f[1] & 0xFF;
        if (cmd == 0x01) {
            notifyFrames(statusFrames(0x83));
        } else if (cmd == 0x02) {
            appConnected = f[2] == 1;
            notifyFrames(Collections.singletonList(frame(0x82, f[2])));
        } else if (cmd == 0x03) {
            int sub = f[2] & 0xFF;
            int ch = f[3] & 0xFF;
            short v45 = (short) (((f[4] & 0xFF) << 8) | (f[5] & 0xFF));
            if (sub == 0x02) {
                masterVolume = v45;
            } else if (sub == 0x03 && ch < 8) {
                volume[ch] = v45;
            } else if (sub == 0x04 && ch < 8) {
                delay[ch] = v45;
            } else if (sub == 0x06 && ch < 8) {
                mute[ch] = f[4] == 1;
            } else if (sub == 0x07 && ch < 8) {
                phaseInverted[ch] = f[4] == 0;
            } else if (sub >= 0x10 && sub <= 0x17 && ch < 33) {
                short[] band = eq[sub - 0x10][ch];
                band[0] = (short) (((f[5] & 0xFF) << 8) | (f[6] & 0xFF));
                band[1] = (short) (((f[7] & 0xFF) << 8) | (f[8] & 0xFF));
                band[2] = (short) (((f[9] & 0xFF) << 8) | (f[10] & 0xFF));
            } else if (sub == 0x18) {
                source = f[3];
            } else if (sub == 0x20) {
                selectedChannel = ch;
            } else if (sub == 0xFC) {
                lightColour = ((f[3] & 0xFF) << 16) | ((f[4] & 0xFF) << 8) | (f[5] & 0xFF);
                lightOn = f[6] == 1;
            }
        }
        // other commands: not part of the protocol, ignored
    }

    /** The whole state as reports with the given command (0x83 answer to a query, 0x84 pushed by the device). */
    public List<byte[]> statusFrames(int cmd) {
        List<byte[]> out = new ArrayList<>();
        out.add(frame(cmd, 0x02, 0, masterVolume >> 8, masterVolume));
        for (int ch = 0; ch < 8; ch++) {
            out.add(frame(cmd, 0x03, ch, volume[ch] >> 8, volume[ch]));
            out.add(frame(cmd, 0x04, ch, delay[ch] >> 8, delay[ch]));
            out.add(frame(cmd, 0x06, ch, mute[ch] ? 1 : 0));
            out.add(frame(cmd, 0x07, ch, phaseInverted[ch] ? 0 : 1));
            for (int band = 0; band < 33; band++) {
                short[] b = eq[ch][band];
                out.add(frame(cmd, 0x10 + ch, band, band == 0 ? 0x0c : band == 1 ? 0x0b : 0x04,
                        b[0] >> 8, b[0], b[1] >> 8, b[1], b[2] >> 8, b[2]));
            }
        }
        out.add(frame(cmd, 0xFC, lightColour >> 16, lightColour >> 8, lightColour, lightOn ? 1 : 0));
        out.add(frame(cmd, 0x18, source));
        out.add(versionFrame(0x01, 0, hardwareVersion));
        out.add(versionFrame(0x02, firmwareFlag, softwareVersion));
        return out;
    }

    private static byte[] versionFrame(int which, int flag, String text) {
        byte[] ascii = (text + "       ").substring(0, 7).getBytes(StandardCharsets.US_ASCII);
        int[] p = new int[9];
        p[0] = which;
        p[1] = flag;
        for (int i = 0; i < 7; i++) p[2 + i] = ascii[i];
        return frame(0x81, p);
    }

    /** The amplifier's own panel changed the master volume: it reports it unasked (0x84 02). */
    public void turnVolumeKnob(short level) {
        masterVolume = level;
        notifyFrames(Collections.singletonList(frame(0x84, 0x02, 0, level >> 8, level)));
    }

    /** Sends raw bytes as notifications on ab01, cut at MTU - 3 bytes. Ignored until the app enabled notifications. */
    public void notifyRaw(byte[] bytes) {
        if (gatt == null || appCallback == null || !notificationsEnabled || !shadowOf(gatt).isConnected()) return;
        int chunk = Math.max(1, mtu - 3);
        for (int pos = 0; pos < bytes.length; pos += chunk) {
            byte[] part = Arrays.copyOfRange(bytes, pos, Math.min(bytes.length, pos + chunk));
            characteristic.setValue(part);
            appCallback.onCharacteristicChanged(gatt, characteristic, part);
        }
    }

    private void notifyFrames(List<byte[]> frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] f : frames) out.write(f, 0, f.length);
        byte[] all = out.toByteArray();
        handler.post(() -> notifyRaw(all));
    }

    /** Frames the app wrote with this command and sub-code (sub-code -1: any). */
    public List<byte[]> receivedFrames(int cmd, int sub) {
        List<byte[]> out = new ArrayList<>();
        synchronized (received) {
            for (byte[] f : received) {
                if ((f[1] & 0xFF) == cmd && (sub < 0 || (f[2] & 0xFF) == sub)) out.add(f);
            }
        }
        return out;
    }
}
