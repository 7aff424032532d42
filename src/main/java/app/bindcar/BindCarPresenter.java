/*
 * Presenter that binds a car device over the 2.4G Bluetooth SDK. Scan frames with function id "00"
 * add serials of the expected model to the list. Choosing an unbound entry strips an "SC100-"
 * prefix, makes a random secret key and starts authentication. A "0E" reply then makes
 * connectDevice call the device-info API on a worker thread and, on success, show the bind result
 * and mark the serial bound. Device frames are handled on a background handler; list and view
 * changes run on the main thread.
 */
package app.bindcar;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.android24gsdk.bean.DeviceDataBean;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import bindcar.BindCarBaseModel;
import app.bluetooth.BluetoothEnabler;
import app.device.AppHelper;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.tire.util.StringUtils2;
import app.tire.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BindCarPresenter extends bindcar.BindCarPresenter {
    /**
     * Rows shown by the adapter through getBoundCarList; deviceList gets the same serials in the
     * same order, so a row position indexes both.
     */
    public final List<String> foundDevices = new ArrayList<>();

    public String deviceName;
    public String devMode;
    public String secretKey;
    public List<String> deviceList = new ArrayList<>();
    public BluetoothEnabler model;
    /**
     * Serial queue for incoming device frames; detach clears anything still pending.
     */
    public Handler handler = ThreadUtils.newBackgroundHandler();
    /**
     * Raw serials, prefix included, bound in this session; they are compared against deviceList
     * entries.
     */
    public HashSet<String> boundDevices = new HashSet<>();

    /**
     * Set when a "0E" frame arrives and cleared before each authentication; onSendOver uses it to
     * tell whether the device answered.
     */
    public boolean isAuthenticating = false;

    /** Serial as listed, before any prefix is removed from deviceName. */
    private String selectedSerial;

    public BindCarPresenter() {
        new HashMap<>();
    }

    @Override
    public void init() {
        Intent inIntent = view.getActivity().getIntent();
        if (inIntent != null) {
            // An absent or empty devMode selects the model 124 check in addDeviceIfValid; any
            // other value selects model 125.
            devMode = inIntent.getStringExtra("devMode");
        }
        model = new BluetoothEnabler(view, new BLEToothManager.ITjj24GCallback() {
            @Override
            public void on24GDataCallback(DeviceDataBean deviceDataBean) {
                if (deviceDataBean != null) {
                    // Set here on the callback thread, before onDeviceData queues the frame, so
                    // onSendOver already sees it.
                    if (StringUtils2.equalsIgnoreCase(deviceDataBean.getFunctionId(), "0E")) {
                        isAuthenticating = true;
                    }
                }
                onDeviceData(deviceDataBean);
            }

            @Override
            public void onSendOver(String data) {
                // The no-response toast appears only while the binding dialog is open and no "0E"
                // came back; dialogs are dismissed either way.
                if (view.isBindingDialogShowing()) {
                    if (!isAuthenticating) {
                        ToastUtils.showShort(R.string.string_no_response_from_the_device);
                    }
                }
                view.dismissDialogs();
            }

            @Override
            public void devNotResponse(String hexFunctionId) {
            }
        });
        model.registerCallback();
        // The result of the enable request comes back through onActivityResult to the enabler.
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            model.requestEnable();
        }
    }

    @Override
    public void unbind(int position) {
        // nothing to do for a device that is already bound
        if (isBound(position)) {
            return;
        }
        deviceName = deviceList.get(position);
        // Keeps the listed form so boundDevices matches deviceList entries after binding.
        selectedSerial = deviceName;
        // if deviceName starts with prefix "SC100-", remove it
        if (deviceName != null && deviceName.matches("(?i)^SC100-.+?$")) {
            deviceName = deviceName.replaceAll("(?i)SC100-", "");
        }
        // Fresh key per attempt; connectDevice sends it with the stripped name.
        secretKey = MyApp.bleHelper.generateRandomKey();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Cleared before authenticating so an earlier "0E" does not count as this device's
                // reply.
                isAuthenticating = false;
                BLEToothManager.getInstance().authentication();
            }
        });

    }

    @Override
    public List<String> getBoundCarList() {
        return foundDevices;
    }

    public final void connectDevice() {
        // Blocking network call, so it runs only on a ThreadUtils worker, here from the "0E"
        // handler.
        ResponseHandler<DeviceInfoListBean> responseHandler = DeviceApi.getDeviceInfoListWithMode("15", deviceName, secretKey, devMode);
        // Snapshot of the fields, so the main-thread block uses the values from when the request
        // returned.
        final String name = deviceName;
        final String mode = devMode;
        final String key = secretKey;
        final String serial = selectedSerial;
        final boolean succeeded = responseHandler.isSucceeded();
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                view.dismissDialogs();
                if (succeeded) {
                    // Model id is the first three characters of the stripped name, e.g. "12345"
                    // gives "123".
                    String modelId = name.substring(0, 3);
                    view.showBindResult(name, mode, key, modelId);
                    view.refreshAdapter();
                    // After this, isBound is true for the row, so choosing it again does nothing.
                    boundDevices.add(serial);
                }
            }
        });
    }

    public void onDeviceData(final DeviceDataBean deviceData) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (deviceData != null) {
                    if (StringUtils2.equalsIgnoreCase(deviceData.getFunctionId(), "0E")) {
                        // Binding needs both the name chosen in unbind and the secret key;
                        // without either, the 0E frame is ignored.
                        if (TextUtils.isEmpty(deviceName))
                            return;
                        if (TextUtils.isEmpty(secretKey))
                            return;
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                connectDevice();
                            }
                        });
                    } else if (StringUtils2.equalsIgnoreCase(deviceData.getFunctionId(), "00")) {
                        // Concatenation turns the serial into a String before it crosses threads.
                        final String deviceSn = "" + deviceData.getDeviceSn();
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                if (addDeviceIfValid(deviceSn)) {
                                    // Appended right after foundDevices in the same main-thread
                                    // block, keeping both lists' positions aligned.
                                    deviceList.add(deviceSn);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public final boolean addDeviceIfValid(String deviceSn) {
        boolean isValid;
        // E.g. with no devMode extra, only serials that pass the model 124 check are accepted.
        if (TextUtils.isEmpty(devMode)) {
            isValid = AppHelper.DeviceHelper.isDeviceModel124(deviceSn);
        } else {
            isValid = AppHelper.DeviceHelper.isDeviceModel125(deviceSn);
        }
        if (isValid) {
            // Empty serials and repeats are rejected, so repeated scan frames add a device once.
            if (!TextUtils.isEmpty(deviceSn) && !foundDevices.contains(deviceSn)) {
                foundDevices.add(deviceSn);
                // The adapter refresh is posted to the main thread.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        view.refreshAdapter();
                    }
                });
                return true;
            }
        }
        return false;
    }

    @Override
    public BindCarBaseModel getModel() {
        return new BindCarModel();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void detach() {
        handler.removeCallbacksAndMessages(null);
        model.unregisterCallback();
    }

    @Override
    public boolean isBound(int position) {
        // Positions index deviceList, which mirrors the adapter's foundDevices.
        return isKnownDevice(deviceList.get(position));
    }

    public final boolean isKnownDevice(String dev) {
        // A device counts as known if bound in this session or recognised by the helper as a known
        // model.
        return boundDevices.contains(dev) || AppHelper.DeviceHelper.isKnownModel(dev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        model.onActivityResult(requestCode, resultCode, data);
    }
}
