/*
 * Scans for Bluetooth LE devices advertising one service UUID and builds a de-duplicated list of
 * 13-character ids, cut from the end of each advertised name, for the device list view. init
 * builds the scanner, asks for Bluetooth to be enabled when it is off, starts scanning and
 * registers the listener. Each new id is appended to deviceIds, and a refresh is posted to the
 * main thread. The view reads ids by position through getDeviceId and isKnown; isKnown checks the
 * id against AppDataStore. onPause separately fetches control devices on a worker thread and
 * appends them on the main thread.
 */
package app.ble.devicelist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.bluetooth.scan.BleScanner;
import app.bluetooth.scan.ScanData;
import app.bluetooth.scan.ScanListener;
import app.tire.util.ThreadUtils;
import app.bluetooth.BleScanRegistrar;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.AppHelper.DeviceHelper;
import app.device.net.ResponseHandler;
import app.main.client.ui.bledevices.base.DeviceListModel;
import app.main.client.ui.bledevices.base.DeviceListPresenter;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceListPresenterImpl extends DeviceListPresenter {
    private BleScanner bleClient;
    private BleScanRegistrar bleHelper;
    /**
     * Ids in discovery order, one per newly seen device; these positions are the ones the view
     * passes back to getDeviceId and isKnown.
     */
    private List<String> deviceIds = new ArrayList<>();
    /**
     * Ids already added, checked in onResult so that a device advertising repeatedly is listed
     * once; it is filled with the same values as deviceIds.
     */
    private List<String> seenIds = new ArrayList<>();
    private List<ControlDevBean> controlDevs = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; only a succeeded response with a non-null control
                // device list reaches the main-thread post.
                ResponseHandler<DeviceInfoListBean> response = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                if (response.isSucceeded() && response.getData() != null && response.getData().getControl_devname() != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            controlDevs.addAll(response.getData().getControl_devname());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public List<String> getDeviceIds() {
        return deviceIds;
    }

    @Override
    public DeviceListModel getModel() {
        return null;
    }

    @Override
    public String getDeviceId(int pos) {
        return deviceIds.get(pos);
    }

    @Override
    public boolean isKnown(int pos) {
        return isKnownDevice(deviceIds.get(pos));
    }

    /**
     * Takes the last 13 characters as the id and looks it up by any serial number. Ids from
     * onResult are already exactly 13 long, so for one like ABCDEFGHIJKLM the substring is the
     * whole string. A string shorter than 13 would make substring throw.
     */
    private final boolean isKnownDevice(String dev) {
        String devId = dev.substring(dev.length() - 13, dev.length());
        return AppDataStore.findControlDevByAnySn(devId) != null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void init() {
        // The second argument is true on API level 21 and below, and false on newer releases.
        bleClient = new BleScanner(view.getActivity(), Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP);
        bleClient.addServiceUuid("ab00-0000-1000-8000-00805F9B34FB");
        // When Bluetooth is off, the user gets a toast and an enable request, and startScan below
        // still runs without waiting for the answer.
        if (!bleClient.isBluetoothEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));

            BLEToothManager.getInstance().enable(view.getActivity(), 111);
        }
        bleClient.startScan();
        bleClient.addListener(new ScanListener() {
            @Override
            public void onStopped(int i) {
                super.onStopped(i);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(int i, ScanData scanData) {
                super.onResult(i, scanData);
                String devName = scanData.getRecord().getName();
                // Names shorter than 13 characters are dropped here, because the substring calls
                // below need at least 13 characters; a 16-character name XY-ABCDEFGHIJKLM yields
                // ABCDEFGHIJKLM.
                if (devName == null || devName.length() < 13) {
                    return;
                }
                // Names for which DeviceHelper.isNotRestrictedHanma is true are ignored and never
                // listed.
                if (DeviceHelper.isNotRestrictedHanma(devName)) {
                    return;
                }
                // the device id is the last 13 characters of the advertised name
                if (!seenIds.contains(devName.substring(devName.length() - 13, devName.length()))) {
                    deviceIds.add(devName.substring(devName.length() - 13, devName.length()));
                    seenIds.add(devName.substring(devName.length() - 13, devName.length()));
                    // The view redraws from deviceIds on the main thread, so the refresh is posted
                    // there rather than called from the scan callback.
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            view.refresh();
                        }
                    });
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
            }

            @Override
            public void onResults(List<ScanData> list) {
                super.onResults(list);
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // The scan that init started stops with the screen, as the panel's detach stops its own.
        if (bleClient != null) {
            bleClient.restartScan();
        }
        if (bleHelper == null) {
            return;
        }
        bleHelper.unregister();
    }
}
