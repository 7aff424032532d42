/*
 * Application entry point that, at startup, applies the saved language and resolves the
 * file-storage root. It then sets up crash logging and the local database, loads tyre sensor
 * records and starts BLE scanning through BLEToothManager. Scan results and device callbacks from
 * the manager are relayed on the main thread to the static lists scanCallbacks and bleCallbacks.
 * Some device frames also update a key counter that is uploaded to the server, and can show a
 * door-shake notification. Two broadcast receivers restart scanning when Bluetooth or location
 * comes back on, and prompt the user, at most once per throttle period, to enable location.
 */
package com.minerix.myapplication.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.valratix.lib.utils.DevUtils;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.android24gsdk.BLEToothManager.ITjj24GCallback;
import com.minerix.android24gsdk.bean.DeviceDataBean;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CaptchaActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.activity.WelcomeActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.model.TyreManger;

import app.notify.NotificationHelper;
import app.shake.ShakeDetector;
import app.delay.DelayedFlag;
import app.tire.util.LanguageUtils;
import app.tire.util.StringUtils2;
import app.tire.util.ThreadUtils;
import geo.location.LocationHelper;
import app.ble.log.ErrorReporter;
import app.log.DeviceLog;
import app.main.core.db.DbOpenHelper;
import app.device.AppConstants;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.AppHelper;
import app.device.AppHelper.DeviceHelper;
import app.device.version.VersionProvider;
import app.helper.AppLog;
import app.sdk.params.SdkParams;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.database.DaoMaster;
import app.database.DaoSession;
import app.startup.StartupHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Registered with AppUtils in onCreate, so onForeground and onBackground run as the app changes
 * between foreground and background.
 */
public class MyApp extends Application implements Utils.OnAppStatusChangedListener {
    /**
     * Set in onCreate after the storage directory is resolved, so it is null until
     * Application.onCreate has run.
     */
    public static MyApp instance;
    /**
     * Kept static so other code can attach a BluetoothStateListener to the receiver registered in
     * onCreate.
     */
    public static MyApp.BluetoothStateBroadcastReceive bluetoothStateReceiver;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with the chosen language before the application context is built,
        // so resources resolved through this context use that locale.
        super.attachBaseContext(LanguageUtils.applyLanguage(base));
    }

    /**
     * One shared instance, handed to BLEToothManager.initPeripheral in onCreate.
     */
    public static final SdkParams bleHelper = new SdkParams();
    public DaoMaster.DevOpenHelper dbHelper;
    public SQLiteDatabase database;
    public DaoMaster daoSession;
    public DaoSession daoCache;

    /**
     * Returns the initial value until onCreate has resolved the directory.
     */
    public static String getAppBaseDir() {
        return appBaseDir;
    }

    /**
     * Replaced in onCreate by the saved path, or by the external files directory when the saved
     * path does not exist.
     */
    public static String appBaseDir = "";  // 应用程序信息文件存储的根目录

    /**
     * Each entry receives every BLEToothManager callback, relayed on the main thread; add or
     * remove entries only on the main thread, because the loops that iterate this list run there.
     */
    public static final List<ITjj24GCallback> bleCallbacks = new ArrayList<>();
    /**
     * Each listener is called in order on the main thread, each call in its own try block, so an
     * exception from one listener does not stop the others.
     */
    public static final List<ScanCallback> scanCallbacks = new ArrayList<>();

    // region 同步传感器ID
    public final void syncTpmsSensors() {
        // Collects the sensor serials from the tpmsSn map of every control device, then loads each
        // serial's stored record into TyreManger's tyre map keyed by that serial.
        TyreInfoRepository repository = new TyreInfoRepository(this);

        Collection<String> values = new ArrayList<>();
        List<ControlDevBean> devs = AppDataStore.getControlDevs();
        // A null device list loads nothing; devices with a null or empty map are skipped.
        if (devs == null) return;
        for (int i = 0; i < devs.size(); i++) {
            HashMap<String, String> tpmsSn = devs.get(i).getTpmsSn();
            if (tpmsSn == null || tpmsSn.size() == 0) {
                continue;
            }
            // Only the map values, the serial numbers, are used. A serial shared by two devices is
            // looked up twice but ends up in a single map entry.
            values.addAll(tpmsSn.values());
        }
        for (String sn : values) {
            TyreInfo tyreData = repository.getTyreDataBySn(sn);
            // Whatever the repository returns for the serial is stored without a check, replacing
            // any earlier entry for it.
            TyreManger.getInstance().getTyres().put(sn, tyreData);
        }
    }
    // endregion

    public final void initDatabase() {
        // Must run before getDaoCache is used, because daoCache stays null until the last line
        // here; onCreate calls it after the legacy-store cleanup.
        dbHelper = new DbOpenHelper(this, "T620USBV1");
        database = dbHelper.getWritableDatabase();
        daoSession = new DaoMaster(database);
        // daoSession holds the DaoMaster and daoCache holds the session it creates; both share the
        // writable database opened above.
        daoCache = daoSession.newSession();
    }

    public DaoSession getDaoCache() {
        return daoCache;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen language to the new configuration so a configuration change keeps
        // the app's locale.
        LanguageUtils.updateConfiguration(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Applied again here, to the application's own resources, in addition to the base context
        // wrapped in attachBaseContext.
        LanguageUtils.applyLanguage(this);

        // 初始第一次运行时，设置文件存储根目录
        String SETTINGS_NAME = "";  // 配置文件名
        String APP_BASE_DIR = "appBaseDir";
        SharedPreferences preferences = getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        // The saved path is used only when it is non-empty.
        if (!TextUtils.isEmpty((CharSequence) preferences.getString(APP_BASE_DIR, null))) {
            appBaseDir = preferences.getString(APP_BASE_DIR, null);
        }
        // Covers two cases: no saved path, or a saved directory that has since been removed.
        // Either way the path falls back to the external files directory and is saved with commit,
        // which writes synchronously before onCreate continues.
        File configFile = new File(appBaseDir);
        if (!configFile.exists()) {
            appBaseDir = getExternalFilesDir(SETTINGS_NAME).getAbsolutePath();
            preferences.edit().putString(APP_BASE_DIR, appBaseDir).commit();
        }

        // Published only after appBaseDir is final, so code that reaches the app through instance
        // sees the resolved directory.
        instance = this;
        // Must come before SPUtils, Utils.getApp and the other utility calls below, which rely on
        // this initialisation.
        Utils.init(this);
        DevUtils.init(this);

        // Crash reports go to a "crash" folder under the external cache directory, created on
        // first use.
        File file = new File(getExternalCacheDir(), "crash");
        if (!file.exists()) {
            file.mkdirs();
        }

        // 崩溃时打印异常并写出日志
        CrashUtils.init(file, new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(CrashUtils.CrashInfo crashInfo) {
                crashInfo.getThrowable().printStackTrace();
                // Flushes buffered log lines while the crash is handled, so the last entries are
                // written to the log file.
                AppLog.flushNow();
            }
        });

        // One-time cleanup. The flag is stored with a synchronous commit (third argument true), so
        // the legacy key is deleted only on the first launch that reaches this line.
        if (!SPUtils.getInstance().getBoolean("clearedDB", false)) {
            clearLegacyDb();
            SPUtils.getInstance().put("clearedDB", true, true);
        }

        AppLog.init(this, "CommunicationLog.txt");
        initDatabase();

        ErrorReporter.getInstance().setEnabled(true);

        // --------------- 初始化BLE
        final HashSet<ParcelUuid> rxFilter = new HashSet<>();
        rxFilter.add(AppConstants.BleUuids.otaServiceUuid);
        // Runs before scan() below, so TyreManger's tyre map is already filled when the first
        // relayed scan result reaches it.
        syncTpmsSensors();

        AppUtils.registerAppStatusChangedListener(this);

        // The peripheral is configured first; the scan callback is set next, and scanning starts
        // only after both.
        BLEToothManager.getInstance().initPeripheral(AppConstants.BleUuids.primaryServiceUuid,
                AppConstants.BleUuids.notifyCharUuid, 0xfff6, rxFilter, bleHelper, Utils.getApp());
        BLEToothManager.getInstance().setScanCallback(new ScanCallback() {
            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }

            @Override
            public void onScanResult(final int callbackType, final ScanResult result) {
                super.onScanResult(callbackType, result);

                // Results are moved to the main thread, so both the scanCallbacks listeners and
                // TyreManger handle them there, in that order.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        for (ScanCallback callback : scanCallbacks) {
                            try {
                                callback.onScanResult(callbackType, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        TyreManger.getInstance().onScanResult(result, true);
                    }
                });
            }
        });
        BLEToothManager.getInstance().scan();

        bluetoothStateReceiver = new MyApp.BluetoothStateBroadcastReceive();
        IntentFilter filterStateChange = new IntentFilter();
        filterStateChange.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filterStateChange.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filterStateChange.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        //监听蓝牙开关状态广播
        filterStateChange.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        //监听蓝牙开关状态广播
        filterStateChange.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // Registered as not exported; the system's Bluetooth broadcasts still arrive. The ACL
        // connect and disconnect actions are registered, but the receiver takes no action on them.
        ContextCompat.registerReceiver(this, bluetoothStateReceiver, filterStateChange, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter locationStateChangeFilter = new IntentFilter();
        locationStateChangeFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        locationStateChangeFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        LocationStateReceiver locationStateReceiver = new LocationStateReceiver();
        ContextCompat.registerReceiver(this, locationStateReceiver, locationStateChangeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        BLEToothManager.getInstance().setCallback(new ITjj24GCallback() {
            @Override
            public void devNotResponse(String sn) {
                // Each device callback is relayed the same way: posted to the main thread and
                // passed to every entry in bleCallbacks.
                ThreadUtils.postToMain(() -> {
                    for (ITjj24GCallback callback : bleCallbacks) {
                        callback.devNotResponse(sn);
                    }
                });
            }

            @Override
            public void on24GDataCallback(DeviceDataBean data) {
                // Key-count bookkeeping runs on a background thread while the relay to listeners
                // (posted below) runs independently on the main thread, so listeners can see a
                // frame before or after the count has changed.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        String functionId = data.getFunctionId();
                        // Frames with function id 00, 0D, 0E, 08 or 09 skip key counting, the
                        // upload and the shake notification, but they are still relayed to
                        // listeners. The comparison ignores case, so "0d" also matches.
                        if (StringUtils2.equalsIgnoreCase(functionId, "00") ||
                                StringUtils2.equalsIgnoreCase(functionId, "0D") ||
                                StringUtils2.equalsIgnoreCase(functionId, "0E") ||
                                StringUtils2.equalsIgnoreCase(functionId, "08") ||
                                StringUtils2.equalsIgnoreCase(functionId, "09")) {
                            return;
                        }

                        // The count is first synced from the frame and then incremented. The
                        // upload below sends the value left after both steps, as a decimal string.
                        AppDataStore.syncKeyNum(data);
                        AppDataStore.incrementKeyNum();

                        // Uploaded only when the network is connected and a device is selected;
                        // otherwise this frame's count stays local.
                        if (NetworkUtils.isConnected()) {
                            ControlDevBean device = SelectedDeviceManager.getInstance().getDevice();
                            if (device != null) {
                                DeviceApi.updateDeviceSetting( //
                                        DeviceHelper.getDevsn(device), //
                                        device.getIbdr_pdid(),  //
                                        "20", "", AppDataStore.getKeyNum() + "");
                            }
                        }

                        // 弹窗：摇一摇，车门成功
                        if (ShakeDetector.DoorShakeConfig.triggered[0]) {
                            // While the shared flag is set, only a B1 frame shows the
                            // notification. Any frame that reaches this block clears the flag, so
                            // one set flag produces at most one notification.
                            if (StringUtils2.equalsIgnoreCase(functionId, "B1")) {
                                // nextNotifyId gives each notification a new id, so it is added
                                // alongside earlier ones.
                                NotificationHelper.show(null, //
                                        Utils.getApp().getString(R.string.string_shake_the_door_successfully), //
                                        null, null, R.mipmap.logo_01, //
                                        null, //
                                        R.mipmap.logo_01, nextNotifyId(MyApp.this), //
                                        null, null);
                            }
                            ShakeDetector.DoorShakeConfig.triggered[0] = false;

                        }
                    }
                });

                // Runs for every frame, including the function ids filtered out above.
                ThreadUtils.postToMain(() -> {
                    for (ITjj24GCallback callback : bleCallbacks) {
                        callback.on24GDataCallback(data);
                    }
                });


            }

            @Override
            public void onSendOver(String sn) {
                ThreadUtils.postToMain(() -> {
                    for (ITjj24GCallback callback : bleCallbacks) {
                        callback.onSendOver(sn);
                    }
                });
            }
        });

        // 加载摇一摇配置
        ShakeDetector.DoorShakeConfig.applyDoorConfig();

        // Runs last, after the database, BLE and receivers are in place.
        StartupHelper.init(getApplicationContext());
    }

    @Override
    public void onForeground(Activity activity) {
        // The status text is always logged, but it is reported to DeviceLog only when at least one
        // of the Bluetooth, permission or location checks fails.
        Pair<String, Boolean> pair = MyApp.getBluetoothStatus();  // 获取蓝牙、定位、定位服务开关状态
        LogUtils.i((String) pair.first);
        if (!((Boolean) pair.second)) {
            DeviceLog.reportStatus((String) pair.first);
        }
    }

    @Override
    public void onBackground(Activity activity) {
    }

    public final void clearLegacyDb() {
        // Deletes a single key from the old SnappyDB store. Errors are only printed, so onCreate
        // marks the cleanup as done even if deletion failed; the store is closed in every path
        // that opened it.
        DB db = null;
        try {
            db = DBFactory.open(Utils.getApp());
            db.del("control_dev_name");
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.close();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pre-increments the counter, so the first call returns 1, the next 2, and so on.
     */
    public static int nextNotifyId(MyApp myApp) {
        return ++myApp.notifyId;
    }

    /**
     * Registered in onCreate for location mode and provider changes; reacts the same way to both.
     */
    public class LocationStateReceiver extends BroadcastReceiver {
        public LocationStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (LocationManager.MODE_CHANGED_ACTION.equals(action) || LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                // Restarts scanning on a background thread once location is enabled again.
                ThreadUtils.execute(new Runnable() {
                    public void run() {
                        if (AppHelper.LocationHelper.isLocationEnabled()) {
                            BLEToothManager.getInstance().scan();
                        }

                    }
                });
                // About 500 ms later, on the main thread, it prompts only if location is still off
                // and the throttle is not armed. The throttle is started before any prompt, so
                // broadcasts in quick succession lead to at most one prompt.
                ThreadUtils.mainHandler().postDelayed(new Runnable() {
                    public void run() {
                        if (!AppHelper.LocationHelper.isLocationEnabled() && !MyApp.getThrottle(MyApp.this).getArmed()) {
                            MyApp.getThrottle(MyApp.this).start();
                            Activity activity = ActivityUtils.getTopActivity();
                            // No prompt is shown over the welcome, login or captcha screens, but
                            // the throttle has already started, so a broadcast skipped here still
                            // suppresses the next ones.
                            if (activity instanceof WelcomeActivity
                                    || activity instanceof LoginActivity
                                    || activity instanceof CaptchaActivity
                            ) {
                                return;
                            }
                            if (activity != null) {
                                AppHelper.LocationHelper.promptEnableLocation(activity);
                            }
                        }

                    }
                }, 500L);
            }

        }
    }

    /**
     * Returns a readable summary and a flag that is true only when Bluetooth is on, scan
     * permission is granted, location is on and coarse location permission is granted.
     */
    public static Pair<String, Boolean> getBluetoothStatus() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothAdapterEnable = false;
        if (defaultAdapter != null) {
            bluetoothAdapterEnable = BluetoothAdapter.getDefaultAdapter().isEnabled();
        }

        boolean locationStatus = false;
        try {
            // If the location check throws, location is reported as off.
            locationStatus = LocationHelper.isLocationEnabled(Utils.getApp(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean scanPermissionGranted = true;
        // Before Android 12 (S) the BLUETOOTH_SCAN permission is not requested, so it counts as
        // granted; from S on it is checked.
        scanPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanPermissionGranted = PermissionUtils.isGranted(new String[]{Manifest.permission.BLUETOOTH_SCAN});
        }

        boolean locationPermissionGranted = PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        // For example, SDK 33 with Bluetooth on but location off gives "...;定位状态：关;..." with the
        // flag false, which onForeground then reports.
        String statusString = "系统版本：" + Build.VERSION.SDK_INT + ";蓝牙状态：" + (bluetoothAdapterEnable ? "开" : "关") + ";扫描权限：" + (scanPermissionGranted ? "开" : "关") + //
                ";定位状态：" + (locationStatus ? "开" : "关") + ";定位权限：" + (locationPermissionGranted ? "开" : "关");
        return new Pair<String, Boolean>(statusString, bluetoothAdapterEnable && scanPermissionGranted && locationStatus && locationPermissionGranted);
    }

    /**
     * 获取设备信息，App信息
     */
    public static String getDeviceInfo() {
        // Returns null if building the text throws.
        String message = null;
        try {
            message = "\n************* Android设备信息 ****************\n" +
                    "     Device Manufacturer: " + Build.MANUFACTURER + "\n" +
                    "     Device Model       : " + Build.MODEL + "\n" +
                    "     Android Version    : " + Build.VERSION.RELEASE + "\n" +
                    "     Android SDK        : " + Build.VERSION.SDK_INT + "\n" +
                    "     App VersionName    : " + VersionProvider.getVersionName(true) + "\n" +
                    "     App VersionCode    : " + AppUtils.getAppVersionCode() + "\n" +
                    "     App Channel    : " + "defaultFlavor" + "\n" +
                    "************* Android设备信息 ****************\n\n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Gives the location receiver access to the instance's throttle, which guards the location
     * prompt.
     */
    public static DelayedFlag getThrottle(MyApp myApp) {
        return myApp.throttle;
    }

    /**
     * Called with the adapter's enabled state after each Bluetooth state-change broadcast.
     */
    public interface BluetoothStateListener {
        void onStateChanged(boolean on);
    }

    /**
     * Holds a single listener, so setStateListener replaces any earlier one.
     */
    public class BluetoothStateBroadcastReceive extends BroadcastReceiver {
        public BluetoothStateListener stateListener;

        public void setStateListener(BluetoothStateListener listener) {
            stateListener = listener;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The enabled state is read from BLEToothManager rather than from the intent;
                    // scanning restarts when the adapter is on, and the listener is notified
                    // either way.
                    boolean enabled = BLEToothManager.getInstance().isEnabled();
                    if (enabled) {
                        BLEToothManager.getInstance().scan();
                    }
                    if (stateListener != null) {
                        stateListener.onStateChanged(enabled);
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared throttle that spaces out the location prompts shown by LocationStateReceiver.
     */
    public DelayedFlag throttle = new DelayedFlag(200L);
    /**
     * Counter behind nextNotifyId; starts at 0, so the first id handed out is 1.
     */
    public int notifyId = 0;
}
