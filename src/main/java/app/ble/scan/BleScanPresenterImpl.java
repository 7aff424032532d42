/*
 * Runs a BLE scan that collects advertising devices whose parsed serial text starts with "162",
 * and checks whether a found device is already stored locally. Init registers the scan callback
 * and, if Bluetooth is off, shows a toast and asks to enable it; detach unregisters it. Each
 * accepted result adds a hex id from manufacturer data and its serial key to two parallel lists,
 * then tells the view on the main thread. onPause refreshes controlDevices from the server on a
 * worker thread.
 */
package app.ble.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.alarm.TyreScanParser;
import app.ble.scan.base.BleScanModel;
import app.ble.scan.base.BleScanPresenter;
import app.bluetooth.BleScanRegistrar;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.tire.util.ThreadUtils;
import app.util.BytesUtil;

import java.util.ArrayList;
import java.util.List;

public class BleScanPresenterImpl extends BleScanPresenter {

    public BleScanRegistrar scanner;
    /**
     * deviceIds and deviceKeys are filled together, so one index refers to one device: its hex
     * data id and its parsed serial key.
     */
    public List<String> deviceIds = new ArrayList<>();
    public List<String> deviceKeys = new ArrayList<>();

    @Override
    public void init() {
        scanner = new BleScanRegistrar(view,new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                String keyId = TyreScanParser.parseSerialText(result);
                // The key must have at least three characters for substring(0,3); the contains
                // check here compares a key against hex data ids, so the key itself is checked
                // again against deviceKeys below.
                if( keyId != null && TextUtils.equals(keyId.substring(0,3), "162") && !deviceIds.contains(keyId)){
                    // the listed id is read from the manufacturer-specific data
                    byte[] data = result.getScanRecord().getManufacturerSpecificData(0xFF02);
                    String dataId = BytesUtil.toHexString(data, false);
                    // A device is added only when neither its data id nor its key was seen before,
                    // so repeated advertisements from one device add it once.
                    if(!deviceIds.contains(dataId) && !deviceKeys.contains(keyId)){
                        deviceIds.add(dataId);
                        deviceKeys.add(keyId);
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                view.onDeviceFound();
                            }
                        });

                    }
                }
            }
        });
        scanner.register();
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            scanner.requestEnable();
        }
    }

    @Override
    public void detach() {
        super.detach();
        // detach can run when init never created the scanner; the null check then skips
        // unregistering.
        if(scanner == null){
            return;
        }
        scanner.unregister();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The network lookup runs off the main thread; only the list update is posted to the main
        // thread, so controlDevices is changed only there.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final ResponseHandler<DeviceInfoListBean> response =
                        DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                // On a failed call, missing data or missing control device names, controlDevices
                // keeps its previous contents.
                if(response.isSucceeded() && response.getData() != null && response.getData().getControl_devname() != null){
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            // The list is replaced on each onPause, so entries are not repeated.
                            controlDevices.clear();
                            controlDevices.addAll(response.getData().getControl_devname());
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
    public BleScanModel getModel() {
        return null;
    }

    @Override
    public List<String> getDeviceIds() {
        return deviceIds;
    }

    @Override
    public String getDeviceId(int index) {
        return deviceIds.get(index);
    }

    @Override
    public boolean checkDevice(int corr){
        // corr is an index into deviceIds; an index outside the list throws from List.get.
        return isKnownDevice(deviceIds.get(corr));
    }

    public final boolean isKnownDevice(String sn) {
        // Only the first 13 characters of the hex id are used for the stored lookup; an id shorter
        // than 13 characters throws from substring.
        return AppDataStore.findControlDevByAnySn(sn.substring(0,13)) != null;
    }
    public List<ControlDevBean> controlDevices = new ArrayList<>();


}
