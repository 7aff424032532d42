/*
 * Wraps Android Bluetooth LE scanning behind one start/stop interface and fans filtered results
 * out to registered listeners. The constructor picks one of two paths: BluetoothLeScanner with a
 * ScanCallback, or the older BluetoothAdapter.startLeScan with a LeScanCallback. startScan and
 * stopInner drive the platform scanner and the shared scanning and stoppedByUser flags. Each
 * callback applies the address and name regexes, service UUIDs and manufacturer data according to
 * filterMode and matchAll before calling the notify methods. A main-thread handler runs
 * watchdogTask and restartTask for periodic restarts. A Bluetooth state receiver restarts or stops
 * the scan when the adapter is turned on or off.
 */
package app.bluetooth.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.valratix.lib.utils.DevUtils;

import app.bluetooth.adapter.BluetoothProvider;
import util.holder.ValueHolder;
import app.util.BytesUtil;
import app.util.SdkUtil;
import app.ble.log.BleLog;
import app.util.process.ProcessUtil;
import app.util.process.lifecycle.ActivityCallback;
import app.util.process.lifecycle.ActivityLifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * <b>封装的安卓原生蓝牙设备扫描类。</b>
 **/
@SuppressLint("MissingPermission") @RequiresApi(api = Build.VERSION_CODES.KITKAT) public class BleScanner {

  /**
   * 本地蓝牙适配器
   */
  public BluetoothAdapter adapter = BluetoothProvider.getAdapter();
  /**
   * 是否只在主进程中扫描，默认如果非主进程就不扫描
   */
  public boolean onlyMainProcess = true;
  /**
   * Holds the application context taken in the constructor; it is used for permission checks and
   * for registering and unregistering the state receiver.
   */
  public Context context;
  /**
   * 扫描过滤的Service UUID
   */
  public HashSet<String> serviceUuids = new HashSet<>();
  /**
   * Regular expression matched with String.matches against the whole device name, taken from
   * either BluetoothDevice or the advertising record; an empty or null value disables the name
   * filter.
   */
  public String nameFilter;
  /**
   * Regular expression matched against the whole MAC address, so "AA:BB:.*" accepts any address
   * with that prefix; an empty or null value disables the address filter.
   */
  public String addressFilter;
  /**
   * 是否在回调中自行匹配全部过滤条件（此时不使用系统ScanFilter），默认false
   */
  public boolean matchAll = false;
  /**
   * 厂商数据，只支持5.0以上使用
   */
  public SparseArray<byte[]> manufacturerData = new SparseArray<>();
  /**
   * 扫描监听集合
   */
  public final HashSet<ValueHolder<ScanListener>> listeners = new HashSet<>();
  /**
   * 是否使用BluetoothAdapter.startLeScan方式扫描
   */
  public boolean useLegacyScan = false;
  /**
   * 内部使用的扫描回调
   */
  public ScanCallback scanCallback;
  /**
   * Set only when the constructor does not create scanCallback, so exactly one of the two
   * callbacks is non-null.
   */
  public BluetoothAdapter.LeScanCallback legacyScanCallback;
  /**
   * 内部要使用的状态broadcast receiver
   */
  public StateReceiver stateReceiver = new StateReceiver();
  /**
   * log等级，1及以上输出基本日志，9及以上输出每条扫描结果
   */
  public int logLevel = 1;
  /**
   * Any value other than the three special modes handled in buildScanSettings ends up as
   * SCAN_MODE_BALANCED.
   */
  public int scanMode = ScanSettings.SCAN_MODE_BALANCED;
  /**
   * 过滤模式：0表示已设置的过滤条件都需匹配，1表示任一条件匹配即返回结果
   */
  public int filterMode = 1;
  /**
   * 是否正在扫描
   */
  public boolean scanning = false;
  /**
   * 开启扫描的时间
   */
  public long scanStartTime;
  /**
   * 上次停止扫描时传入的标志，蓝牙重新打开时据此决定是否重新开启扫描
   */
  public boolean stoppedByUser = true;
  /**
   * 是否注册了状态广播receiver
   */
  public boolean receiverRegistered = false;
  /**
   * 主线程Handler，用于定时任务和监听回调
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Activity回调触发时是否重启扫描
   */
  public boolean scanOnResume = false;
  /**
   * 标记是否需要周期检测，扫描期间每30秒检测一次是否需要重启扫描
   */
  public boolean periodicRestart = false;

  /**
   * 上次收到广播的时间
   */
  public long lastResultTime;

  /**
   * The Activity check in registerActivityListener needs the caller's own context, so it runs
   * before context is replaced by the application context. A foreground-service caller always gets
   * the legacy callback, and so does any caller below API 21.
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @RequiresPermission(allOf = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN})
  public BleScanner(Context context, boolean isForegroundService) {
    DevUtils.init(context);
    registerActivityListener(context);
    this.context = context.getApplicationContext();
    useLegacyScan = isForegroundService;
    if (!isForegroundService && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      scanCallback = new ScanCallback() {
        @Override public void onScanResult(int callbackType, ScanResult result) {
          super.onScanResult(callbackType, result);
          // Every result resets the 30 second watchdog when periodicRestart is on, so the watchdog
          // only fires after 30 seconds without results.
          lastResultTime = SystemClock.elapsedRealtime();
          if (periodicRestart) {
            handler.removeCallbacks(watchdogTask);
            handler.removeCallbacks(restartTask);
            handler.postDelayed(watchdogTask, 30 * 1000L);
          }
          if (logLevel >= 9 && result != null) {
            BluetoothDevice device = result.getDevice();
            if (BleLog.isEnabled()) {
              BleLog.info(">>>>>>>>>>>>>扫描到"
                  + device.getName()
                  + ",mac = "
                  + device.getAddress()
                  + ",rssi = "
                  + result.getRssi()
                  + ", scanRecord = "
                  + BytesUtil.toHex(result.getScanRecord().getBytes(), true));
            }
          }
          // The log line above runs before this null check; real filtering starts here.
          if (result == null) return;
          if (hasNoListeners()) return;
          // With no filter set at all, every result goes straight to listeners.
          if (!hasFilters()) {
            notifyResult(callbackType, ScanData.fromResult(result));
            return;
          }
          BluetoothDevice device = result.getDevice();
          // Filtering works as a chain. In filterMode 1 the first matching test delivers the
          // result. In filterMode 0 each test that has a value set and fails drops the result, and
          // b records that an address or name test passed.
          boolean b = matchesAddress(device);
          if (b && filterMode == 1) {
            notifyResult(callbackType, ScanData.fromResult(result));
            return;
          }
          // Example: filterMode 0, addressFilter "AA:.*", device "BB:01:..." gives b false, so the
          // result is dropped before the name and UUID tests run.
          if (!b && filterMode == 0 && !TextUtils.isEmpty(addressFilter)) {
            return;
          }
          ScanData scanData = ScanData.fromResult(result);
          AdvertisingRecord record = scanData != null ? scanData.getRecord() : null;
          // A name match can come from the device object or from the name in the advertising
          // record, because BluetoothDevice.getName may be empty for devices never connected.
          if (matchesName(device) || matchesRecordName(record)) {
            if (filterMode == 1) {
              notifyResult(callbackType, scanData);
              return;
            }
            b = true;
          } else if (filterMode == 0 && !TextUtils.isEmpty(nameFilter)) {
            return;
          }
          // With no service UUIDs, an address or name match delivers the result, as does any result
          // the system ScanFilter already matched on manufacturer data (when matchAll is off).
          if (serviceUuids.size() > 0) {
            // With matchAll on, no system ScanFilter was built, so the UUID test here is the only
            // place service UUIDs are enforced. With matchAll off the system filter already chose
            // these results, and the UUID test just confirms them.
            if (matchAll) {
              if (checkServiceUuid(record)) {
                notifyResult(callbackType, scanData);
              } else if (filterMode == 0) {
                return;
              }
            } else if (checkServiceUuid(record)) {
              notifyResult(callbackType, scanData);
            }
          } else {
            if (b || (manufacturerData.size() > 0 && !matchAll)) {
              notifyResult(callbackType, scanData);
            }
          }
        }

        // Batch results follow a simpler rule than single results. In filterMode 0 a set filter
        // that fails skips the entry. In filterMode 1 with matchAll, only an address or name match
        // keeps an entry. In filterMode 1 without matchAll, all entries are kept because the
        // system filter already applied.
        @Override public void onBatchScanResults(List<ScanResult> results) {
          super.onBatchScanResults(results);
          lastResultTime = SystemClock.elapsedRealtime();
          if (periodicRestart) {
            handler.removeCallbacks(watchdogTask);
            handler.removeCallbacks(restartTask);
            handler.postDelayed(watchdogTask, 30 * 1000L);
          }
          if (hasNoListeners()) return;
          boolean hasDevices = false;
          List<ScanData> backups = new ArrayList<>();
          if (results != null) {
            for (int i = 0; i < results.size(); i++) {
              ScanResult result = results.get(i);
              BluetoothDevice device = result.getDevice();
              ScanData scanData = ScanData.fromResult(result);
              if (hasFilters()) {
                AdvertisingRecord record = scanData != null ? scanData.getRecord() : null;
                if (filterMode == 0) {
                  if (matchAll) {
                    // In this branch the null checks are on the raw fields, not TextUtils.isEmpty
                    // as hasFilters uses.
                    if ((addressFilter != null
                        && !matchesAddress(device))
                        || (nameFilter != null
                        && !matchesName(device)
                        && !matchesRecordName(record))
                        || (serviceUuids.size() > 0
                        && !checkServiceUuid(record))) {
                      continue;
                    }
                  } else {
                    if ((addressFilter != null
                        && !matchesAddress(device))
                        || (nameFilter != null
                        && !matchesName(device)
                        && !matchesRecordName(record))) {
                      continue;
                    }
                  }
                  backups.add(scanData);
                } else {
                  if (matchAll) {
                    if (!matchesAddress(device) && !matchesName(device) && !matchesRecordName(record)) {
                      continue;
                    }
                    backups.add(scanData);
                  } else {
                    backups.add(scanData);
                  }
                }
              } else {
                backups.add(scanData);
              }
              // hasDevices becomes true for every entry that survives filtering, so listeners only
              // get onResults when at least one entry was kept.
              hasDevices = true;
            }
          }
          if (hasDevices) {
            notifyResults(backups);
          }
        }

        @Override public void onScanFailed(int errorCode) {
          super.onScanFailed(errorCode);
          // A failed start means no scan is running, so the pending watchdog and restart timers
          // are cancelled to stop them from restarting it.
          handler.removeCallbacks(watchdogTask);
          handler.removeCallbacks(restartTask);
          scanning = false;
          notifyError(errorCode);
        }
      };
    } else {
      // The legacy scan gets no system filter (startLeScan is called with null UUIDs). Service
      // UUIDs are therefore always checked here, and manufacturerData is never checked on this
      // path.
      legacyScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
          lastResultTime = SystemClock.elapsedRealtime();
          if (periodicRestart) {
            handler.removeCallbacks(watchdogTask);
            handler.removeCallbacks(restartTask);
            handler.postDelayed(watchdogTask, 30 * 1000L);
          }
          if (logLevel >= 9) {
            if (BleLog.isEnabled()) {
              BleLog.info(">>>>>>>>>>>>>扫描到"
                  + device.getName()
                  + ",mac = "
                  + device.getAddress()
                  + ",rssi = "
                  + rssi
                  + ", scanRecord = "
                  + BytesUtil.toHex(scanRecord, true));
            }
          }
          if (hasNoListeners()) return;
          if (!hasFilters()) {
            // Legacy results carry callbackType 0 and a receive timestamp from
            // elapsedRealtimeNanos, because LeScanCallback supplies neither value.
            notifyResult(0, new ScanData(device, AdvertisingRecord.parse(scanRecord), rssi,
                SystemClock.elapsedRealtimeNanos()));
            return;
          }
          boolean b = matchesAddress(device);
          if (b && filterMode == 1) {
            AdvertisingRecord record = AdvertisingRecord.parse(scanRecord);
            notifyResult(0,
                new ScanData(device, record, rssi, SystemClock.elapsedRealtimeNanos()));
            return;
          }
          if (!b && filterMode == 0 && !TextUtils.isEmpty(addressFilter)) {
            return;
          }
          // The raw advertising bytes are parsed once and the same record is reused for the name
          // test, the UUID test and the delivered ScanData.
          AdvertisingRecord record = AdvertisingRecord.parse(scanRecord);
          if (matchesName(device) || matchesRecordName(record)) {
            if (filterMode == 1) {
              notifyResult(0,
                  new ScanData(device, record, rssi, SystemClock.elapsedRealtimeNanos()));
              return;
            }
            b = true;
          } else if (filterMode == 0 && !TextUtils.isEmpty(nameFilter)) {
            return;
          }
          if (serviceUuids.size() > 0) {
            if (checkServiceUuid(record)) {
              notifyResult(0,
                  new ScanData(device, record, rssi, SystemClock.elapsedRealtimeNanos()));
            } else if (filterMode == 0) {
              return;
            }
          } else {
            // Without service UUIDs, only an address or name match delivers the result;
            // manufacturer data alone delivers nothing on this path.
            if (b) {
              notifyResult(0,
                  new ScanData(device, record, rssi, SystemClock.elapsedRealtimeNanos()));
            }
          }
        }
      };
    }
  }

  /**
   * 如果本地蓝牙设备打开了就返回true，否则false
   */
  public boolean isBluetoothEnabled() {
    return adapter != null && adapter.isEnabled();
  }

  /**
   * 构建扫描时的过滤器，只支持5.0以上才使用
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public final List<ScanFilter> buildScanFilters() {
    // A null list means the system scanner reports every device, leaving all filtering to the
    // callbacks. This happens when no filter is set or when matchAll asks the callback to do
    // everything.
    if (!hasFilters()) return null;
    if (matchAll) return null;
    List<ScanFilter> scanFilters = new ArrayList<>();
    // Each UUID and each manufacturer entry becomes its own ScanFilter. Android reports a result
    // that matches any filter in the list, so these act as alternatives. Example: two UUIDs and
    // one manufacturer id produce three filters.
    if (serviceUuids.size() > 0) {
      for (String uuidStr : serviceUuids) {
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setServiceUuid(ParcelUuid.fromString(uuidStr));
        scanFilters.add(builder.build());
      }
    }
    if (manufacturerData.size() > 0) {
      for (int i = 0; i < manufacturerData.size(); i++) {
        int id = manufacturerData.keyAt(i);
        byte[] bytes = manufacturerData.valueAt(i);
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setManufacturerData(id, bytes);
        scanFilters.add(builder.build());
      }
    }
    // Only name or address regexes were set, and they cannot be expressed as ScanFilters.
    // Returning null instead of an empty list leaves the scan unfiltered, and the callbacks apply
    // the regexes.
    if (scanFilters.size() <= 0) return null;
    return scanFilters;
  }

  /**
   * 构建扫描设置，Android 5.0及以上版本调用
   */
  @SuppressLint("NewApi") public final ScanSettings buildScanSettings() {
    ScanSettings.Builder builder = new ScanSettings.Builder();
    //扫描模式
    if (scanMode == ScanSettings.SCAN_MODE_LOW_LATENCY) {
      builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
    } else if (scanMode == ScanSettings.SCAN_MODE_OPPORTUNISTIC) {
      builder.setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC);
    } else if (scanMode == ScanSettings.SCAN_MODE_LOW_POWER) {
      builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
    } else {
      builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
    }
    // From API 23, aggressive matching plus all-matches reporting delivers every advertisement
    // rather than only the first or lost events.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
      builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From API 26 this limits the scan to legacy advertisements and does not report extended
      // ones.
      builder.setLegacy(true);
    }
    return builder.build();
  }

  /**
   * 是否正在扫描
   */
  public boolean isScanning() {
    return scanning;
  }

  /**
   * 是否需要重启扫描
   */
  public boolean shouldRestart() {
    // True only after stopInner(false), which restartScan calls, has cleared scanning. The
    // watchdog and restartTask use this to leave a scan stopped by restartScan alone.
    return !scanning && !stoppedByUser;
  }

  /**
   * 判断是否有设置过扫描过滤
   */
  public final boolean hasFilters() {
    // manufacturerData counts as a filter here even on the legacy path, where the callback never
    // checks it.
    return !TextUtils.isEmpty(nameFilter)
        || !TextUtils.isEmpty(addressFilter)
        || serviceUuids.size() > 0
        || manufacturerData.size() > 0;
  }

  /**
   * 判断当前是否没有扫描监听
   */
  public final boolean hasNoListeners() {
    return listeners.size() <= 0;
  }

  /**
   * 通知开始扫描
   */
  public final void notifyStart() {
    // After the listeners hear onStart, the first watchdog check is scheduled 30 seconds ahead
    // when periodicRestart is on. startScan cancels it again if the start then fails.
    synchronized (listeners) {
      for (Iterator<ValueHolder<ScanListener>> iterator = listeners.iterator();
          iterator.hasNext(); ) {
        ValueHolder<ScanListener> holder = iterator.next();
        ScanListener scanListener = holder.getValue();
        if (scanListener == null) {
          iterator.remove();
          continue;
        }
        scanListener.onStart();
      }
      if (periodicRestart) {
        handler.removeCallbacks(watchdogTask);
        handler.removeCallbacks(restartTask);
        handler.postDelayed(watchdogTask, 30 * 1000L);
      }
    }
  }

  /**
   * <b>停止扫描</b>
   */
  public boolean stopScan() {
    // Does nothing and returns false when no scan is running. Otherwise stopInner(true) keeps the
    // state receiver registered and listeners get stop code 7.
    if (scanning) {
      boolean value = stopInner(true);
      notifyStopped(7);
      return value;
    }
    return false;
  }

  /**
   * 通知扫描超时，用于定时扫描
   */
  public final void notifyTimeout() {
    if (hasNoListeners()) return;
    synchronized (listeners) {
      for (Iterator<ValueHolder<ScanListener>> iterator = listeners.iterator();
          iterator.hasNext(); ) {
        ValueHolder<ScanListener> holder = iterator.next();
        ScanListener scanListener = holder.getValue();
        if (scanListener == null) {
          iterator.remove();
          continue;
        }
        scanListener.onTimeout();
      }
    }
  }

  /**
   * 蓝牙状态广播接收器
   */
  public class StateReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
        // A missing EXTRA_STATE defaults to STATE_ON, so such a broadcast is handled as "Bluetooth
        // on".
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        if (BluetoothAdapter.STATE_ON == state) {
          if (logLevel >= 1) BleLog.info(">>>>>>>>蓝牙打开了<<<<<<<<");
          // stoppedByUser is true after stopScan, after a Bluetooth-off stop and after every
          // startScan attempt, so turning Bluetooth back on restarts scanning. Removing the
          // pending task first merges repeated broadcasts into one start.
          if (stoppedByUser) {
            handler.removeCallbacks(startScanTask);
            //延时100毫秒重新启动扫描
            handler.postDelayed(startScanTask, 100);
          }
        } else if (BluetoothAdapter.STATE_OFF == state) {
          if (logLevel >= 1) BleLog.info("statusChange,Bluetooth turn off");
          // scanning is read before stopInner clears it, so stop code 5 is sent only if a scan was
          // actually running.
          boolean b = scanning;
          stopInner(true);
          if (b) notifyStopped(5);
        }
      }
    }

    /**
     * 内部开启扫描Runnable
     */
    public Runnable startScanTask = new Runnable() {
      @Override public void run() {
        startScan();
      }
    };
  }

  /**
   * 注册状态广播
   */
  public final void registerStateReceiver() {
    // The flag blocks double registration; stopInner(false) clears it when it unregisters.
    if (receiverRegistered) return;
    IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    context.registerReceiver(stateReceiver, filter);
    receiverRegistered = true;
  }

  /**
   * <b>停止当前扫描并注销状态广播，若此前正在扫描则通知监听者扫描因重启而停止</b>
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT) public boolean restartScan() {
    boolean scanStatus = scanning;
    // Passing false unregisters the state receiver and sets stoppedByUser false, so shouldRestart
    // becomes true. Nothing in this method starts a new scan.
    boolean b = stopInner(false);
    if (scanStatus) notifyStopped(6);
    return b;
  }

  /**
   * 内部用于定时检测重启扫描Runnable
   */
  public final Runnable restartTask = new Runnable() {
    @SuppressLint("MissingPermission") @Override public void run() {
      // Clears any duplicate posting of this task before it decides whether to start again.
      handler.removeCallbacks(this);
      // Example: the watchdog calls stopScan, which leaves scanning false and stoppedByUser true.
      // shouldRestart is then false, so this task reports a timeout and starts a fresh scan.
      if (!shouldRestart()) {
        notifyTimeout();
        startScan();
      }
    }
  };

  /**
   * 内部定时检测扫描是否需要重启Runnable
   */
  public final Runnable watchdogTask = new Runnable() {
    @Override public void run() {
      handler.removeCallbacks(this);
      handler.removeCallbacks(restartTask);
      // A scan stopped through restartScan is left alone.
      if (shouldRestart()) return;
      // A scan older than 6 seconds is stopped and restarted. The restart is posted after stopScan
      // because notifyStopped removes restartTask, and posting it earlier would lose it.
      if ((SystemClock.elapsedRealtime() - getScanStartTime()) > 6000L) {
        notifyTimeout();
        stopScan();
        handler.postDelayed(restartTask, 1 * 1000L);
      } else {
        // A scan started less than 6 seconds ago is checked again in 30 seconds.
        handler.postDelayed(this, 30 * 1000L);
      }
    }
  };

  /**
   * <b>获取上次扫描开始时间</b>
   *
   * @return 时间戳
   */
  public long getScanStartTime() {
    return scanStartTime;
  }

  /**
   * <b>添加过滤UUID</b>
   */
  public BleScanner addServiceUuid(String uuid) {
    if (TextUtils.isEmpty(uuid)) return this;
    // UUID.fromString rejects malformed strings with IllegalArgumentException. The round trip
    // stores the canonical lowercase form, so uppercase input still matches the lowercase strings
    // produced from ParcelUuid in checkServiceUuid.
    serviceUuids.add(UUID.fromString(uuid).toString());
    return this;
  }

  /**
   * Returns true when any advertised service UUID is in serviceUuids. If none is, the keys of the
   * service-data map are checked. A null record or empty lists give false.
   */
  public final boolean checkServiceUuid(AdvertisingRecord record) {
    boolean matches = false;
    List<ParcelUuid> uuids = record != null ? record.getServiceUuids() : null;
    if (uuids != null && uuids.size() > 0) {
      for (int i = 0;i < uuids.size();i++) {
        ParcelUuid parcelUuid = uuids.get(i);
        if (parcelUuid != null) {
          if(serviceUuids.contains(parcelUuid.getUuid().toString())) {
            matches = true;
            break;
          }
        }
      }
    }

    if (!matches) {
      Map<ParcelUuid, byte[]> map = record != null ? record.getServiceData() : null;
      if (map != null && map.size() > 0) {
        for (ParcelUuid parcelUuid : map.keySet()) {
          if(serviceUuids.contains(parcelUuid.getUuid().toString())) {
            matches = true;
            break;
          }
        }
      }
    }
    return matches;
  }

  /**
   * <b>添加扫描监听</b>
   */
  public BleScanner addListener(ScanListener listener) {
    if (listener != null) {
      synchronized (listeners) {
        // A listener whose holder the set already contains is skipped, so it neither gets a second
        // handler nor a second onStart.
        if (!listeners.contains(new ValueHolder<>(listener))) {
          if (listener instanceof HandlerListener) {
            ((HandlerListener) listener).setHandler(handler);
          }
          // A listener added during a running scan gets onStart at once, so it sees the same start
          // event as earlier listeners.
          if (scanning) {
            listener.onStart();
          }
          listeners.add(new ValueHolder<>(listener));
        }
      }
    }
    return this;
  }

  /**
   * 注册Activity回调，开启scanOnResume时在回调中调用restartScan
   *
   * @param context activityContext
   */
  public final void registerActivityListener(Context context) {
    // Only an Activity can be registered with ActivityLifecycle; other contexts skip the hook
    // entirely.
    if (!(context instanceof Activity)) return;
    ActivityLifecycle.register(((Activity) context),
        new ActivityCallback<Activity>() {
          @Override public void onActivity(Activity object) {
            super.onActivity(object);
            // scanOnResume is read when the callback fires, not when it is registered, so it can
            // be changed at any time.
            if (scanOnResume) {
              restartScan();
            }
          }
        });
  }

  /**
   * <b>matchesAddress</b> ：判断是否包含指定地址
   *
   * @param device 远程蓝牙设备
   * @return true表示匹配
   */
  public final boolean matchesAddress(BluetoothDevice device) {
    if (device == null) return false;
    if (TextUtils.isEmpty(addressFilter)) return false;
    String addr = device.getAddress();
    if (addr == null) return false;
    // String.matches needs the whole address to match, not just a part of it.
    return addr.matches(addressFilter);
  }

  /**
   * <b>matchesRecordName</b> ：判断是否包含名字，从ScanRecord中获取
   *
   * @param record 扫描到的ScanRecord
   * @return true表示匹配
   */
  public final boolean matchesRecordName(AdvertisingRecord record) {
    if (TextUtils.isEmpty(nameFilter)) return false;
    if (record == null) return false;
    String name = record.getDeviceName();
    if (name == null) return false;
    // Same regex rule as matchesName, applied to the name parsed from the advertisement.
    return name.matches(nameFilter);
  }

  /**
   * <b>matchesName</b> ：判断是否包含名字，从BluetoothDevice中获取，不一定有的
   *
   * @param device 远程扫描到的设备
   * @return true表示匹配
   */
  public final boolean matchesName(BluetoothDevice device) {
    if (device == null) return false;
    if (TextUtils.isEmpty(nameFilter)) return false;
    String name = device.getName();
    if (name == null) return false;
    return name.matches(nameFilter);
  }

  /**
   * <b>notifyResult</b> ：通知扫描结果
   *
   * @param callbackType callbackType
   * @param scanData result
   */
  public final void notifyResult(int callbackType, ScanData scanData) {
    if (scanData == null) return;
    if (hasNoListeners()) return;
    // Every notify method iterates under the listeners lock and removes holders whose value is
    // null, so listeners that are gone are pruned as results arrive.
    synchronized (listeners) {
      for (Iterator<ValueHolder<ScanListener>> iterator = listeners.iterator();
          iterator.hasNext(); ) {
        ValueHolder<ScanListener> holder = iterator.next();
        ScanListener scanListener = holder.getValue();
        if (scanListener == null) {
          iterator.remove();
          continue;
        }
        scanListener.onResult(callbackType, scanData);
      }
    }
  }

  /**
   * <b>notifyStopped</b> ：通知扫描停止
   *
   * @param code 停止原因
   */
  public final void notifyStopped(int code) {
    synchronized (listeners) {
      // Stopping always cancels both timers first. notifyStopped has no listener check, so the
      // timers are cleared even with no listeners.
      handler.removeCallbacks(watchdogTask);
      handler.removeCallbacks(restartTask);
      for (Iterator<ValueHolder<ScanListener>> iterator = listeners.iterator();
          iterator.hasNext(); ) {
        ValueHolder<ScanListener> holder = iterator.next();
        ScanListener scanListener = holder.getValue();
        if (scanListener == null) {
          iterator.remove();
          continue;
        }
        scanListener.onStopped(code);
      }
    }
  }

  /**
   * <b>notifyError</b> ：通知扫描发生错误
   *
   * @param error 错误Code
   */
  public final void notifyError(int error) {
    if (hasNoListeners()) return;
    synchronized (listeners) {
      for (Iterator<ValueHolder<ScanListener>> iterator = listeners.iterator();
          iterator.hasNext(); ) {
        ValueHolder<ScanListener> holder = iterator.next();
        ScanListener scanListener = holder.getValue();
        if (scanListener == null) {
          iterator.remove();
          continue;
        }
        scanListener.onError(error);
      }
    }
  }

  /**
   * <b>notifyResults</b> ：批量扫描结果通知，android 5.0以上
   *
   * @param results 扫描结果
   */
  public final void notifyResults(List<ScanData> results) {
    if (results == null || results.size() <= 0) return;
    if (hasNoListeners()) return;
    synchronized (listeners) {
      for (Iterator<ValueHolder<ScanListener>> iterator = listeners.iterator();
          iterator.hasNext(); ) {
        ValueHolder<ScanListener> holder = iterator.next();
        ScanListener scanListener = holder.getValue();
        if (scanListener == null) {
          iterator.remove();
          continue;
        }
        scanListener.onResults(results);
      }
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @RequiresPermission(anyOf = {Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION})
  public synchronized boolean startScan() {
    // Stays inside the synchronized method so that a start and a stop cannot interleave.
    if (onlyMainProcess && !ProcessUtil.isMainProcess()) {
      BleLog.error(">>>>>>>>>>>>>>>>>>>>扫描失败，默认不允许在非主进程中扫描，如果开启请在扫描前调用setOnlyScanInMainProcess方法");
      return false;
    }
    // A running scan is reported as success without restarting it.
    if (scanning) return true;
    // Clears any half-started scan and sets stoppedByUser true, so the receiver registered next
    // will restart scanning when Bluetooth comes on.
    stopInner(true);
    // The receiver is registered before the enabled check. If Bluetooth is off, this call returns
    // false, but the later STATE_ON broadcast still starts the scan.
    registerStateReceiver();
    if (adapter == null || !adapter.isEnabled()) {
      if (logLevel >= 1) BleLog.error(">>>>>>>>>>>>蓝牙未打开");
      return false;
    }
    // Either fine or coarse location permission is enough; only when both are missing does the
    // method fail.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      if (logLevel >= 1) BleLog.error(">>>>>>>>>>>>没有位置权限");
      return false;
    }
    // BLUETOOTH_SCAN is also required only when the device runs API 31+ and SdkUtil reports 31 or
    // higher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SdkUtil.getSdkVersion() >= 31
        && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
        != PackageManager.PERMISSION_GRANTED) {
      if (logLevel >= 1) BleLog.error(">>>>>>>>>>>>没有扫描权限");
      return false;
    }
    // Listeners get onStart before the platform call, so they see it even if the legacy
    // startLeScan then returns false.
    notifyStart();
    boolean b;
    if (!useLegacyScan && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (logLevel >= 1) {
        BleLog.info(">>>>>>>>>>扫描方式：BluetoothLeScanner.startScan(List<ScanFilter>, ScanSettings, ScanCallback)");
      }
      BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
      // Filters and settings are rebuilt on every start, so changes to the filter fields take
      // effect on the next startScan.
      scanner.startScan(buildScanFilters(), buildScanSettings(), scanCallback);
      b = true;
    } else {
      if (logLevel >= 1) {
        BleLog.info(">>>>>>>>>>扫描方式：BluetoothAdapter.startLeScan()");
      }
      //不传UUID过滤
      b = adapter.startLeScan(null, legacyScanCallback);
    }
    scanning = b;
    if (b) {
      if (logLevel >= 1) BleLog.info(">>>>>>>>>>>>开启扫描成功");
    } else {
      if (logLevel >= 1) BleLog.error(">>>>>>>>>>>>开启扫描失败");
    }
    // The start time is written even when the start failed; the watchdog compares against it.
    scanStartTime = SystemClock.elapsedRealtime();
    // Timers stay scheduled only for a scan that actually started with periodicRestart on.
    if (!scanning || !periodicRestart) {
      handler.removeCallbacks(watchdogTask);
      handler.removeCallbacks(restartTask);
    }
    return b;
  }

  /**
   * 内部停止扫描
   *
   * @param stoppedByUser 为false时同时注销状态广播
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT) public final synchronized boolean stopInner(
      boolean stoppedByUser) {
    // The flags change before the platform call, so they hold even if stopping throws or the
    // adapter is missing.
    this.scanning = false;
    this.stoppedByUser = stoppedByUser;
    if (adapter == null) return false;
    // Exceptions from the platform stop call are printed and swallowed, so state cleanup and
    // receiver unregistering still run.
    try {
      if (!useLegacyScan && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
          scanner.stopScan(scanCallback);
        }
      } else {
        adapter.stopLeScan(legacyScanCallback);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (logLevel >= 1) {
      if (BleLog.isEnabled()) {
        BleLog.error(">>>>>>>>>>>>停止扫描,isStopInner = " + stoppedByUser);
      }
    }
    // Only restartScan passes false, so a stop from stopScan, Bluetooth off or startScan keeps
    // listening for Bluetooth state changes.
    if (!stoppedByUser) {
      //注销状态监听器
      if (receiverRegistered) {
        context.unregisterReceiver(stateReceiver);
        receiverRegistered = false;
      }
    }
    return true;
  }
}
