// Stand-in for a BLE tyre-pressure sensor (TPMS valve sensor), which can't be had here: it advertises its readings.
package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One tyre sensor. It advertises every reading as the sensors do: 16-bit service UUID 5AF0 and
 * 16 bytes of manufacturer data under id 0xFF02:
 * [0..6] serial (13 hex digits and a spare nibble), [7] state, [8] take count, [9-10] g-sensor,
 * [11] battery (4.0 V - 0.0108 V per step), [12] temperature + 50 °C, [13-14] pressure in
 * 0.01 bar, [15] checksum = 0x62 + sum of bytes 0..14 (mod 256).
 * {@link #advertise()} hands the advertisement to every LE scan running on the phone's adapter
 * whose filters it matches, as the radio would.
 * <pre>
 * TyreSensor front = new TyreSensor("1620000000011").pressure(2.5).temperature(25).battery(3.0);
 * front.advertise();
 * </pre>
 */
public final class TyreSensor {
    public static final int MANUFACTURER_ID = 0xFF02;
    private static int nextAddress = 1;

    private final String serial;
    private final String address;
    private int pressure = 250;   // 0.01 bar
    private int temperature = 25; // °C
    private int battery = 93;     // raw step, about 3.0 V
    private int state;
    private int takeCount;
    private int gSensor;
    private int rssi = -60;
    private boolean badChecksum;

    /** serial: 13 hex digits, as printed on the sensor and in its QR code. */
    public TyreSensor(String serial) {
        if (!serial.matches("[0-9A-Fa-f]{13}")) {
            throw new IllegalArgumentException("a sensor serial has 13 hex digits: " + serial);
        }
        this.serial = serial.toUpperCase(Locale.ENGLISH);
        synchronized (TyreSensor.class) {
            this.address = String.format(Locale.ENGLISH, "C2:16:00:00:%02X:%02X", (nextAddress >> 8) & 0xFF, nextAddress & 0xFF);
            nextAddress++;
        }
    }

    public String serial() {
        return serial;
    }

    public TyreSensor pressure(double bar) {
        pressure = (int) Math.round(bar * 100);
        return this;
    }

    public TyreSensor temperature(int celsius) {
        temperature = celsius;
        return this;
    }

    /** The battery voltage; the sensor reports it in steps of 0.0108 V below 4.0 V. */
    public TyreSensor battery(double volts) {
        battery = Math.max(0, Math.min(255, (int) Math.round((4.0 - volts) / 0.0108)));
        return this;
    }

    public TyreSensor state(int state) {
        this.state = state;
        return this;
    }

    public TyreSensor rssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    /** A damaged radio frame: the next advertisements carry a wrong checksum. */
    public TyreSensor corrupted(boolean corrupted) {
        badChecksum = corrupted;
        return this;
    }

    /** The 16 bytes of manufacturer data of the current reading. */
    public byte[] payload() {
        byte[] d = new byte[16];
        String hex = serial + "0";
        for (int i = 0; i < 7; i++) {
            d[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        d[7] = (byte) state;
        d[8] = (byte) takeCount;
        d[9] = (byte) (gSensor >> 8);
        d[10] = (byte) gSensor;
        d[11] = (byte) battery;
        d[12] = (byte) (temperature + 50);
        d[13] = (byte) (pressure >> 8);
        d[14] = (byte) pressure;
        int sum = 0x62;
        for (int i = 0; i < 15; i++) {
            sum += d[i];
        }
        d[15] = (byte) (badChecksum ? sum + 1 : sum);
        return d;
    }

    /** The advertisement as a scanner reports it, stamped with the phone's current uptime. */
    public ScanResult scanResult() {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06}, 0, 3);                     // flags
        adv.write(new byte[]{3, 0x03, (byte) 0xF0, 0x5A}, 0, 4);         // complete 16-bit UUIDs: 5AF0
        byte[] data = payload();
        adv.write(data.length + 3);
        adv.write(0xFF);                                                 // manufacturer specific
        adv.write(MANUFACTURER_ID & 0xFF);
        adv.write((MANUFACTURER_ID >> 8) & 0xFF);
        adv.write(data, 0, data.length);
        ScanRecord record = parse(adv.toByteArray());
        BluetoothDevice device = adapter().getRemoteDevice(address);
        return new ScanResult(device, record, rssi, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Sends one advertisement to the running scans whose filters match; returns how many scans
     * got it. The take count goes up with every advertisement, as on the sensor.
     */
    public int advertise() {
        ScanResult result = scanResult();
        takeCount = (takeCount + 1) & 0xFF;
        int delivered = 0;
        if (!adapter().isEnabled()) {
            return 0;
        }
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scanner().getActiveScans())) {
            if (scan.scanCallback() == null || !matches(scan.scanFilters(), result)) {
                continue;
            }
            scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            delivered++;
        }
        return delivered;
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter f : filters) {
            if (f.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches the phone's Bluetooth on when it is off, the way the system does: the adapter state
     * changes and ACTION_STATE_CHANGED is broadcast, so the app can (re)start its scan.
     */
    public static void bluetoothOn() {
        BluetoothAdapter adapter = adapter();
        if (!adapter.isEnabled()) {
            shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
            shadowOf(adapter).setEnabled(true);
            Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
            RuntimeEnvironment.getApplication().sendBroadcast(on);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether some app scan is running that a sensor advertisement would reach. */
    public static boolean scanning() {
        return adapter().isEnabled() && !scanner().getActiveScans().isEmpty();
    }

    static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    static ShadowBluetoothLeScanner scanner() {
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        return shadowOf(scanner);
    }

    /** The framework's own AD-structure parser (hidden API, reached by reflection). */
    private static ScanRecord parse(byte[] bytes) {
        try {
            Method m = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
            m.setAccessible(true);
            return (ScanRecord) m.invoke(null, (Object) bytes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ScanRecord.parseFromBytes", e);
        }
    }
}
