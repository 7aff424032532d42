/*
 * Backs a device detail screen. It takes the device bean from the launching intent, builds
 * label/value rows for the view, and runs unbind and rename requests on a worker thread.
 * loadDevice creates the rows with blank values, and refreshRows fills them by matching each label
 * before calling view.updateRows. A successful unbind deletes the device's log file, its tyre
 * records and its preferences; a successful rename updates the bean and refreshes the rows.
 * Between init and detach, the presenter listens on EventBus for the first
 * AuthorizationChangedEvent.
 */
package device.detail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.FourTireBean;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.bean.TwoTireBean;
import com.minerix.unitesafecar.R;

import app.tire.util.LogFileWriter;
import app.tire.util.ThreadUtils;
import app.alarm.TyreInfoRepository;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.AppHelper.DeviceHelper;
import app.device.net.ResponseHandler;
import app.util.box.AuthorizationChangedEvent;
import device.detail.contract.DeviceDetailModel;
import device.detail.contract.DeviceDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceDetailPresenterImpl extends DeviceDetailPresenter {
    public ControlDevBean device;
    /**
     * Each entry is {label, value}; refreshRows finds rows by comparing label text, so labels must
     * be the same localized strings that loadDevice adds.
     */
    public List<String[]> infoRows = new ArrayList<>();
    /**
     * Created in init and used by registerSensorsOf, so unbindDevice relies on init having run.
     */
    public TyreInfoRepository tpmsHelper;

    @Override
    public List<String[]> getInfoRows() {
        return infoRows;
    }

    @Override
    public void init() {
        // loadDevice calls refreshRows, which calls view.updateRows, so the view must already be
        // attached here.
        Intent intent = view.getActivity().getIntent();
        loadDevice(intent.getParcelableExtra("deviceInfoBean"));

        // The isRegistered check stops a repeated init from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tpmsHelper = new TyreInfoRepository(view.getActivity());
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void detach() {
        // Unregister first so no AuthorizationChangedEvent reaches this presenter once the view is gone.
        unregisterBus();
        super.detach();
    }

    @Override
    public ControlDevBean getDeviceBean() {
        return device;
    }

    @Override
    public String getDeviceName() {
        return DeviceHelper.getDevsn(device);
    }

    public final void loadDevice(ControlDevBean device) {
        this.device = device;
        // Clearing first lets loadDevice be called again for another bean without duplicating
        // rows.
        infoRows.clear();

        infoRows.add(new String[]{StringUtils.getString(R.string.string_car_name), ""});
        infoRows.add(new String[]{StringUtils.getString(R.string.string_device_number), ""});

        // The lend row is added only for an owner-authorized device whose ibdr_pdid is not model
        // 162. refreshRows has no branch for this row, so its value stays blank.
        if (DeviceHelper.isOwnerAuthorization(device) && !DeviceHelper.isDeviceModel162(device.getIbdr_pdid())) {
            infoRows.add(new String[]{StringUtils.getString(R.string.string_vehicle_lend), ""});
        }

        refreshRows();
    }

    @Override
    public DeviceDetailModel getModel() {
        return new DeviceDetailModelImpl();
    }

    @Override
    public void unbindDevice() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final String devsn = getDeviceName();
                final ResponseHandler<String> response = DeviceApi.unbindDevice(devsn);
                // Dialogs close whatever the result; when the request fails, nothing else runs and
                // the view is not told.
                view.dismissDialogs();

                if (response.isSucceeded()) {
                    exportLog();

                    // Reads the sensor serials from the device entry that AppDataStore holds for
                    // devsn, then deletes each sensor's tyre record.
                    registerSensorsOf(devsn); // 删除该设备的传感器记录

                    // The preferences file is named after the serial, so clearing it removes only
                    // this device's stored settings; commit writes synchronously, which runs here
                    // on the worker thread.
                    SharedPreferences pre = Utils.getApp().getSharedPreferences(devsn, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pre.edit();
                    editor.clear();
                    editor.commit();

                    view.onDataChanged();
                }
            }
        });
    }

    @Override
    public void rename(final String name) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Sends the device serial with the new name; the local bean changes only after the
                // server reports success.
                final ResponseHandler<String> response = DeviceApi.setScModeDefault(device.getIbdr_devsn(), name);
                view.dismissDialogs();
                if (response.isSucceeded()) {
                    device.setIbdr_name(name);
                    refreshRows();
                    view.onDataChanged();
                }
            }
        });
    }

    /**
     * Deletes the file "<type>_<name>_<serial>.txt" under the external cache's /log/ folder.
     * Device modes "20", "32", "34" and "40" each map to a wheel-count label, and any other mode
     * leaves type null, so the name then begins with "null". For example, mode "40", name "Car"
     * and serial "A1" give the four-wheel label followed by "_Car_A1.txt".
     */
    public final void exportLog() {
        String type = null;
        if (TextUtils.equals(device.getDevMode(), "20")) {
            type = "2轮";
        } else if (TextUtils.equals(device.getDevMode(), "32")) {
            type = "3轮A款";
        } else if (TextUtils.equals(device.getDevMode(), "34")) {
            type = "3轮B款";
        } else if (TextUtils.equals(device.getDevMode(), "40")) {
            type = "4轮";
        }
        String fileName = type + "_" + device.getIbdr_name() + "_" + device.getIbdr_devsn();
        LogFileWriter.delete(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/log/" + fileName + ".txt");
    }

    public final void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void refreshRows() {
        // With hasTpms as shown, res is always string_no.
        int res = hasTpms() ? R.string.string_yes : R.string.string_no;
        String devsn = getDeviceName();
        // An empty serial is replaced by the "not bound" text, which then fills the device-number
        // row.
        if (TextUtils.isEmpty(devsn)) {
            devsn = Utils.getApp().getString(R.string.string_not_bound);
        }

        for (String[] strings : infoRows) {
            if (TextUtils.equals(strings[0], StringUtils.getString(R.string.string_car_name))) {
                strings[1] = DeviceHelper.getDisplayName(device);
            } else if (TextUtils.equals(strings[0], StringUtils.getString(R.string.string_default_car))) {
                strings[1] = Utils.getApp().getString(res);
            } else if (TextUtils.equals(strings[0], StringUtils.getString(R.string.string_device_number))) {
                strings[1] = devsn;
            }
        }
        view.updateRows();
    }

    /**
     * AuthorizationChangedEvent is posted after a successful authorization change. The presenter unregisters on
     * the first event, so the view refreshes only once per registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onType55Event(AuthorizationChangedEvent event) {
        // Returns without unregistering, so a later event can still reach this presenter.
        if (view == null) {
            return;
        }
        // Unregistering before notifying the view makes this a one-shot listener; another init
        // call registers it again.
        unregisterBus();

        view.onDataChanged();
    }

    public final void registerSensorsOf(final String devsn) {
        List<String> deviceSensorSN = new ArrayList<>(); // 该设备传感器的SN
        // ibdr_other_data holds URI-encoded JSON; after decoding, every '+' is removed before Gson
        // parses the text.
        String tpmsSN = Uri.decode(AppDataStore.findControlDev(devsn).getIbdr_other_data());
        String temp = tpmsSN.replace("+", "");
        Gson gson = new Gson();
        // Without the BLE_TPMS_Mode key, no serial is collected and nothing is deleted.
        if (tpmsSN.contains("BLE_TPMS_Mode")) {
            // This first pass reads only the mode through TwoTireBean; the text is then parsed
            // again into the bean that matches that mode.
            String mode = gson.fromJson(temp, TwoTireBean.class).getBLE_TPMS_Mode();
            // Mode "20" yields two serials (A, B), "32" or "34" yield three (A to C), and "40"
            // yields four (A to D); any other mode yields none.
            if (TextUtils.equals(mode, "20")) {
                TwoTireBean tireBean = gson.fromJson(temp, TwoTireBean.class);
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getA_SN());
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getB_SN());

            } else if (TextUtils.equals(mode, "32") || TextUtils.equals(mode, "34")) {
                ThreeTireBean tireBean = gson.fromJson(temp, ThreeTireBean.class);
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getA_SN());
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getB_SN());
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getC_SN());

            } else if (TextUtils.equals(mode, "40")) {
                FourTireBean tireBean = gson.fromJson(temp, FourTireBean.class);
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getA_SN());
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getB_SN());
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getC_SN());
                deviceSensorSN.add(tireBean.getBLE_TPMS_SN().getD_SN());
            }
        }
        for (int i = 0; i < deviceSensorSN.size(); i++) {
            tpmsHelper.deleteTyre(deviceSensorSN.get(i));
        }
    }

    /**
     * Always false, so refreshRows always picks the "no" string.
     */
    public boolean hasTpms() {
        return false;
    }
}
