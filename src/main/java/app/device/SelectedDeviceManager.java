/*
 * Keeps the one control device the user has currently picked, apart from the device list used for
 * display. On creation it restores the last pick from the "LastSelectDev" preferences, swaps it
 * for the current copy in AppDataStore by its sn, and reloads the auto door status and rssi that
 * applyAutoLock stores per sn in the "autoLock" preferences. setDevice, updateDevMode,
 * setDeviceName and applyAutoLock change the held device and write it back through persist when
 * something changed, so the stored JSON follows the in-memory object.
 */
package app.device;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.bean.ControlDevBean;

import app.device.AppHelper.DeviceHelper;

/**
 * 将设备列表用于显示，与现在选中控制的设备状态做个区分
 */
public class SelectedDeviceManager {

    /**
     * Created eagerly, so the restore in the constructor runs when the class is first loaded.
     */
    public static final SelectedDeviceManager INSTANCE = new SelectedDeviceManager();

    public ControlDevBean device;

    //控制设备是否可用的标志
    public boolean enabled = true;

    public SelectedDeviceManager() {
        String lastSelectDevJson = SPUtils.getInstance("LastSelectDev").getString("LastSelectDev", "");
        if (!TextUtils.isEmpty(lastSelectDevJson)) {
            device = GsonUtils.fromJson(lastSelectDevJson, ControlDevBean.class);
        }

        // The stored JSON is used only for its sn; the object kept is the one AppDataStore
        // returns, and if that lookup gives null nothing is selected.
        if (device != null) {
            // 按sn码从设备列表中取最新的设备对象
            device = AppDataStore.findControlDev(device.getIbdr_devsn());
        }

        if (device != null) {

            //设备 自动开关车门的状态 数据
            boolean drarodex_status = SPUtils.getInstance("autoLock").getBoolean("drarodex_status" + device.getIbdr_devsn(), false);
            device.setDrarodex_status(drarodex_status);
            //自动开关车门的rssi
            int drarodex_rssi = SPUtils.getInstance("autoLock").getInt("drarodex_rssi" + device.getIbdr_devsn(), 0);
            device.setDrarodex_rssi(drarodex_rssi);
        }
    }

    public static SelectedDeviceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Passing null clears the pick: the rssi filter is reset and persist removes the stored entry.
     * Any call re-enables control.
     */
    public void setDevice(ControlDevBean device2) {
        if (device2 != null) {
            boolean drarodex_status = SPUtils.getInstance("autoLock").getBoolean("drarodex_status" + device2.getIbdr_devsn(), false);
            device2.setDrarodex_status(drarodex_status);     //自动开关车门的状态
            int drarodex_rssi = SPUtils.getInstance("autoLock").getInt("drarodex_rssi" + device2.getIbdr_devsn(), 0);
            device2.setDrarodex_rssi(drarodex_rssi);     //rssi
        }

        boolean isSame = false;
        // Reselecting the same sn keeps the status and rssi already held in memory, overriding the
        // stored values loaded just above, and skips the filter reset.
        if (device2 != null && this.device != null && this.device.getIbdr_devsn().equals(device2.getIbdr_devsn())) {
            device2.setDrarodex_status(this.device.isDrarodex_status());
            device2.setDrarodex_rssi(this.device.getDrarodex_rssi());
            isSame = true;
        }
        device = device2;
        // 记录当前的有效状态
        enabled = true;

        // Only a different device, or null, turns the rssi filter off, with -100 passed as its
        // rssi.
        if (!isSame) {
            // 切换到不同的设备
            BLEToothManager.getInstance().setRssiFilter(false, -100);
        }

        persist();
    }

    /**
     * 更新当前选中设备的模式，模式变化时持久化。
     *
     * @param devMode 要设置的设备模式（可为 null）
     * @return 当前没有选中设备时返回 false，否则返回 true
     */
    public boolean updateDevMode(String devMode) {
        if (device == null) {
            return false;
        }

        // TextUtils.equals treats two nulls as equal, so null to null writes nothing.
        if (!TextUtils.equals(devMode, device.getDevMode())) {
            device.setDevMode(devMode);
            persist();
        }
        return true;
    }

    //是否可用
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With no device the key is removed rather than set to an empty string; the put commits, so
     * the write has finished when this returns.
     */
    public final void persist() {
        String lastDevJson = device != null ? GsonUtils.toJson(device) : "";
        if (TextUtils.isEmpty(lastDevJson)) {
            SPUtils.getInstance("LastSelectDev").remove("LastSelectDev");
        } else {
            SPUtils.getInstance("LastSelectDev").put("LastSelectDev", lastDevJson, true);
        }
    }

    public ControlDevBean getDevice() {
        return device;
    }

    public String getDeviceInfo() {
        return DeviceHelper.getDisplayName(device);
    }

    /**
     * Does nothing without a device. It updates the object, the BLE rssi filter, the stored JSON
     * and AppDataStore's list, then the per-sn keys that the constructor and setDevice read back.
     * Example: applyAutoLock(true, -70) on sn "A1" stores true under "drarodex_statusA1" and -70
     * under "drarodex_rssiA1".
     */
    public void applyAutoLock(boolean autoLock, int rssi) {
        if (device == null) {
            return;
        }

        device.setDrarodex_status(autoLock);
        device.setDrarodex_rssi(rssi);
        BLEToothManager.getInstance().setRssiFilter(autoLock, rssi);
        persist();

        AppDataStore.saveControlDevs();

        // 记录自动开关车门的状态
        SPUtils.getInstance("autoLock").put("drarodex_status" + device.getIbdr_devsn(), autoLock, true);  //自动开关门的状态(保持下来)
        SPUtils.getInstance("autoLock").put("drarodex_rssi" + device.getIbdr_devsn(), rssi, true);   //rssi(保持下来)
    }

    /**
     * Returns false only when nothing is selected; an unchanged name skips the write.
     */
    public boolean setDeviceName(String deviceName) {
        if (device == null) {
            return false;
        }

        if (!TextUtils.equals(deviceName, device.getIbdr_name())) {
            device.setIbdr_name(deviceName);
            persist();
        }

        return true;
    }

    /**
     * Ignored while no device is selected; setDevice sets the flag back to true.
     */
    public void setEnabled(boolean enabled) {
        if (device == null) {
            return;
        }
        this.enabled = enabled;
    }
}
