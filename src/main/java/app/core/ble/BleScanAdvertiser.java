/*
 * Wraps one platform LE scanner and advertiser behind a process-wide singleton. init stores the
 * UUIDs, manufacturer id, application and scan callback. The start and stop methods look up the
 * adapter on each call and do nothing while Bluetooth is off or init has not run. They keep the
 * scanning and advertising flags in step with what was asked of the platform. All four synchronize
 * on the instance, so a restart and a stop cannot interleave.
 */
package app.core.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The LE scanner and advertiser of the 2.4G SDK: frames are sent as manufacturer data of an
 * advertisement and received from scan results.
 */
public class BleScanAdvertiser {
    public static final String TAG = "ScanRecord2";
    /**
     * Created lazily by getInstance; the synchronized getter makes concurrent first calls share
     * one object.
     */
    public static BleScanAdvertiser instance;

    public ParcelUuid serviceUuid;
    public ParcelUuid advertiseUuid;
    public int manufacturerId;
    public HashSet<ParcelUuid> filterUuids;
    public Application application;
    public ScanCallback scanCallback;
    /**
     * Track whether this class believes a scan or advertisement is running; they decide whether a
     * start must first stop the previous session.
     */
    public boolean scanning;
    public boolean advertising;

    /**
     * One callback object serves every advertisement so stopAdvertising can name the same one;
     * only failure is handled, clearing the flag that startAdvertising sets before the outcome is
     * known.
     */
    public final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            advertising = false;
            Log.d(TAG, "onStartFailure:" + errorCode);
        }
    };

    public static synchronized BleScanAdvertiser getInstance() {
        if (instance == null) {
            instance = new BleScanAdvertiser();
        }
        return instance;
    }

    /**
     * Overwrites earlier settings; a session already running keeps the values it was started with
     * until the next start.
     */
    public void init(ParcelUuid serviceUuid, ParcelUuid advertiseUuid, int manufacturerId,
                     HashSet<ParcelUuid> filterUuids, Application application, ScanCallback scanCallback) {
        this.serviceUuid = serviceUuid;
        this.advertiseUuid = advertiseUuid;
        this.manufacturerId = manufacturerId;
        this.filterUuids = filterUuids;
        this.application = application;
        this.scanCallback = scanCallback;
    }

    public BluetoothAdapter getAdapter() {
        // Null before init, since the application is needed to reach the BluetoothManager.
        if (application == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public synchronized void startScan() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled() || scanCallback == null) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // A result matching any one filter is reported; with no UUIDs at all the list stays empty
        // and the scan is unfiltered.
        List<ScanFilter> filters = new ArrayList<>();
        if (serviceUuid != null) {
            filters.add(new ScanFilter.Builder().setServiceUuid(serviceUuid).build());
        }
        if (filterUuids != null) {
            for (ParcelUuid uuid : filterUuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(uuid).build());
            }
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            // The platform refuses a second scan with a callback already in use, so a running scan
            // is stopped first.
            if (scanning) {
                scanner.stopScan(scanCallback);
            }
            scanner.startScan(filters, settings, scanCallback);
            scanning = true;
        } catch (SecurityException e) {
            scanning = false;
            Log.d(TAG, "startScan:" + e);
        }
    }

    public synchronized void stopScan() {
        BluetoothAdapter adapter = getAdapter();
        // With Bluetooth off or no scan recorded, only the flag is reset and the platform is not
        // called.
        if (!scanning || adapter == null || !adapter.isEnabled()) {
            scanning = false;
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        try {
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        } catch (SecurityException e) {
            Log.d(TAG, "stopScan:" + e);
        }
        scanning = false;
    }

    public synchronized void startAdvertising(byte[] data) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothLeAdvertiser advertiser = adapter.getBluetoothLeAdvertiser();
        if (advertiser == null) {
            return;
        }
        // Non-connectable with timeout 0, so the advertisement runs until stopAdvertising or the
        // next start replaces it.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .setTimeout(0)
                .build();
        // data is the frame itself, sent as manufacturer-specific data under manufacturerId;
        // together with any service UUID it must fit the 31-byte legacy advertising payload or the
        // callback reports failure.
        AdvertiseData.Builder builder = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addManufacturerData(manufacturerId, data);
        if (advertiseUuid != null) {
            builder.addServiceUuid(advertiseUuid);
        }
        try {
            if (advertising) {
                advertiser.stopAdvertising(advertiseCallback);
            }
            advertiser.startAdvertising(settings, builder.build(), advertiseCallback);
            // Set before the platform confirms the start; onStartFailure clears it if starting
            // fails.
            advertising = true;
        } catch (SecurityException e) {
            advertising = false;
            Log.d(TAG, "startAdvertising:" + e);
        }
    }

    public synchronized void stopAdvertising() {
        BluetoothAdapter adapter = getAdapter();
        if (!advertising || adapter == null || !adapter.isEnabled()) {
            advertising = false;
            return;
        }
        BluetoothLeAdvertiser advertiser = adapter.getBluetoothLeAdvertiser();
        try {
            if (advertiser != null) {
                advertiser.stopAdvertising(advertiseCallback);
            }
        } catch (SecurityException e) {
            Log.d(TAG, "stopAdvertising:" + e);
        }
        advertising = false;
    }
}
