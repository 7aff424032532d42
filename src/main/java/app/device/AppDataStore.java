/*
 * Keeps app-wide state in static members backed by SharedPreferences and greenDAO tables. The
 * controller device list lives in the controlDevs field and is loaded from preferences when the
 * class initialises. setControlDevs, incrementKeyNum and syncKeyNum each write the whole list back
 * through saveControlDevs. The key counter is read from, and written into, whichever device
 * SelectedDeviceManager currently holds, and a stored time offset corrects
 * System.currentTimeMillis. Login data, base info and gesture settings are preference entries;
 * code messages and local sound effects are greenDAO rows, and the effect rows own files on disk
 * that are deleted when the row is removed or replaced by one with another path.
 */
package app.device;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.minerix.android24gsdk.AppCommonJsonUtils;
import com.minerix.android24gsdk.bean.DeviceDataBean;
import com.minerix.carlock.database.greenDao.db.CodeMsgBeanDao;
import com.minerix.carlock.database.greenDao.db.LocalEqInfoBeanDao;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.bean.AppBaseInfoBean;
import com.minerix.myapplication.bean.CodeMsgBean;
import com.minerix.myapplication.bean.CodeMsgListBean;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.bean.LoginDataBean;

import app.tire.util.DeviceIdHelper;
import app.tire.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppDataStore {

    /**
     * The handler comes from ThreadUtils.newBackgroundHandler despite its name; incrementKeyNum
     * posts its counter update here, so the change is applied after that call returns, not inside
     * it.
     */
    public static final Handler mainHandler = ThreadUtils.newBackgroundHandler();


    /**
     * Shared, mutable list of controller devices; it is not null after class initialisation,
     * because both the static block and setControlDevs swap in an empty list for null.
     */
    public static List<ControlDevBean> controlDevs;

    static {
        // Restored from the preferences file "controlDevs", key "controlDevs", as a JSON array; a
        // missing entry or a parse that yields null leaves an empty list.
        String json = SPUtils.getInstance("controlDevs").getString("controlDevs", null);
        if (!TextUtils.isEmpty(json)) {
            controlDevs = GsonUtils.fromJson(json, new TypeToken<ArrayList<ControlDevBean>>() {
            }.getType());
        }
        if (controlDevs == null) {
            controlDevs = new ArrayList<>();
        }
    }

    /**
     * Stays false after the static load from preferences; only setControlDevs with a non-null list
     * sets it, and resetLoaded clears it.
     */
    public static boolean controlDevsLoaded = false;

    /**
     * Looks first at the selected device, matching only its TPMS serials, then walks the list in
     * order and returns the first device whose TPMS serials or ibdr_devsn match devSn; an empty
     * serial, an empty list or any exception gives null.
     */
    public static ControlDevBean findControlDevByAnySn(String devSn) {
        if (TextUtils.isEmpty(devSn)) return null;
        if (!hasControlDevs()) return null;
        try {
            ControlDevBean selectedDevice = SelectedDeviceManager.getInstance().getDevice();
            if (selectedDevice != null) {
                if (selectedDevice.containsTpmsSn(devSn)) {
                    return selectedDevice;
                }
            }
            for (ControlDevBean devBean : controlDevs) {
                if (devBean.containsTpmsSn(devSn) || StringUtils.equals(devBean.getIbdr_devsn(), devSn)) {
                    return devBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exact match against ibdr_devsn only; TPMS serials are not considered, and the first matching
     * device in list order wins.
     */
    public static ControlDevBean findControlDev(String devSn) {
        if (TextUtils.isEmpty(devSn)) return null;
        if (!hasControlDevs()) return null;
        try {
            for (ControlDevBean devBean : controlDevs) {
                if (TextUtils.equals(devSn, devBean.getIbdr_devsn())) {
                    return devBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCipherKey() {
        // First 16 characters of the device's unique id (made and stored on first use).
        return DeviceIdHelper.getUniqueIdBlocking(Utils.getApp()).substring(0, 16);
    }

    public static void setTimeDifference(long newValue) {
        SPStaticUtils.put("differenceTimestamp", newValue, true);
    }

    public static long getTimeDifference() {
        return SPStaticUtils.getLong("differenceTimestamp", 0);
    }

    @NonNull
    public static void setAppBaseInfo(final AppBaseInfoBean bean) {
        SPStaticUtils.put("appBaseInfo", AppCommonJsonUtils.objectToJson(bean != null ? bean : new AppBaseInfoBean()), true);
    }

    public static AppBaseInfoBean getAppBaseInfo() {
        return AppCommonJsonUtils.getJsonElementFromJson(SPStaticUtils.getString("appBaseInfo", AppCommonJsonUtils.objectToJson(new AppBaseInfoBean())), AppBaseInfoBean.class);
    }

    /**
     * Overwrites the entry with an empty LoginDataBean rather than removing the key; unlike
     * setLoginData with an empty power key, the device list is left as it is.
     */
    public static void clearLoginData() {
        SPStaticUtils.put("loginData", AppCommonJsonUtils.objectToJson(new LoginDataBean()), true);
    }

    @NonNull
    public static void setLoginData(final LoginDataBean loginDataBean) {
        SPStaticUtils.put("loginData", AppCommonJsonUtils.objectToJson(loginDataBean), true);
        // A null bean or an empty power key also empties the device list and, through
        // setControlDevs, clears the selected device.
        if (loginDataBean == null || TextUtils.isEmpty(loginDataBean.getPowerKey())) {
            setControlDevs(null);
        }
    }

    public static LoginDataBean getLoginData() {
        // When nothing is stored, the JSON of a new LoginDataBean is parsed, so a fresh bean comes
        // back rather than null.
        return AppCommonJsonUtils.getJsonElementFromJson(SPStaticUtils.getString("loginData", AppCommonJsonUtils.toJson(new LoginDataBean(), LoginDataBean.class)), LoginDataBean.class);
    }

    /**
     * The parameter shadows the field, so the checks below test the argument: null becomes an
     * empty list without marking the list loaded, while an empty non-null list is marked loaded.
     * Either empty case removes the preference entry and clears the selected device.
     */
    public static void setControlDevs(List<ControlDevBean> controlDevs) {
        AppDataStore.controlDevs = controlDevs;
        if (controlDevs == null) {
            AppDataStore.controlDevs = new ArrayList<>();
        }
        if (controlDevs != null) {
            controlDevsLoaded = true;
        }
        saveControlDevs();
        if (controlDevs == null || controlDevs.isEmpty()) {
            SelectedDeviceManager.getInstance().setDevice((ControlDevBean) null);
        }
    }

    public static boolean hasControlDevs() {
        return controlDevs != null && !controlDevs.isEmpty();
    }

    public static boolean isControlDevsLoaded() {
        return controlDevsLoaded;
    }

    public static void resetLoaded() {
        controlDevsLoaded = false;
    }

    public static List<ControlDevBean> getControlDevs() {
        return controlDevs;
    }

    /**
     * An empty list removes the entry, so the next class initialisation starts with an empty list.
     */
    public static void saveControlDevs() {
        if (hasControlDevs()) {
            SPUtils.getInstance("controlDevs").put("controlDevs", GsonUtils.toJson(controlDevs));
        } else {
            SPUtils.getInstance("controlDevs").remove("controlDevs");
        }
    }

    /**
     * No selected device, an empty string or any non-digit character, such as "12a", gives 0.
     */
    public static synchronized int getKeyNum() {
        int value = 0;
        ControlDevBean currControllerDev = SelectedDeviceManager.getInstance().getDevice();
        if (currControllerDev != null) {
            String controlKeyNum = currControllerDev.getIhdb_control_key_num();
            if (!TextUtils.isEmpty(controlKeyNum) && TextUtils.isDigitsOnly(controlKeyNum)) {
                value = Integer.parseInt(controlKeyNum);
            }
        }
        return value;
    }

    /**
     * Returns the corrected current time in milliseconds as text, not the counter from getKeyNum.
     */
    public static String getKeyNumString() {
        return "" + getCurrentTimeMillis();
    }

    /**
     * Example: a device clock of 1000 and a stored difference of 250 give 1250; a negative
     * difference moves the time back.
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis() + getTimeDifference();
    }

    public static void incrementKeyNum() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ControlDevBean currControllerDev = SelectedDeviceManager.getInstance().getDevice();
                if (currControllerDev != null) {
                    int keyNum = AppDataStore.getKeyNum() + 1;
                    // Keeps the counter within 0..65535: a stored 65535 becomes 65536, which
                    // exceeds 0xFFFF and wraps to 0.
                    keyNum = keyNum > 0XFFFF ? 0 : keyNum;
                    currControllerDev.setIhdb_control_key_num("" + keyNum);
                    saveControlDevs();
                }
            }
        });

    }

    /**
     * Entries with an empty code are skipped, and insertOrReplace lets a message with an existing
     * key overwrite its stored row.
     */
    public static void saveCodeMsgs(CodeMsgListBean bean) {
        if (bean == null) return;
        List<CodeMsgBean> msgs = bean.getProgram_Msg_Code();
        if (msgs == null) return;
        CodeMsgBeanDao dao = MyApp.instance.getDaoCache().getCodeMsgBeanDao();
        for (CodeMsgBean msg : msgs) {
            if (!TextUtils.isEmpty(msg.getCode())) {
                dao.insertOrReplace(msg);
            }
        }
    }

    /**
     * Overwrites the selected device's counter with the send count reported in bean; a null device
     * or bean does nothing.
     */
    public static void syncKeyNum(DeviceDataBean bean) {
        ControlDevBean dev = SelectedDeviceManager.getInstance().getDevice();
        if (dev != null && bean != null) {
            dev.setIhdb_control_key_num("" + bean.getSendCounts());
            saveControlDevs();
        }
    }


    public static CodeMsgBean findCodeMsg(String code) {
        if (TextUtils.isEmpty(code)) return null;
        CodeMsgBeanDao dao = MyApp.instance.getDaoCache().getCodeMsgBeanDao();
        // detachAll empties the DAO's entity cache so the query returns rows as stored rather than
        // objects loaded earlier; unique returns null when nothing matches and throws when more
        // than one row has this code.
        dao.detachAll();
        QueryBuilder<CodeMsgBean> queryBuilder = dao.queryBuilder();
        queryBuilder.where(CodeMsgBeanDao.Properties.Code.eq(code));
        return queryBuilder.build().unique();
    }

    public static void removeSpKey(String key) {
        if (TextUtils.isEmpty(key)) return;
        // Only keys accepted by AppHelper.DeviceHelper.isDeviceModel161 are removed; any other key
        // is ignored.
        if (!(AppHelper.DeviceHelper.isDeviceModel161(key))) return;
        SPStaticUtils.remove(key);
    }

    public static void setIntValue(String key, int value) {
        if (TextUtils.isEmpty(key)) return;
        SPStaticUtils.put(key, value);
    }

    public static int getIntValue(String key) {
        // Both an empty key and an unset key yield 1, not 0.
        if (TextUtils.isEmpty(key)) return 1;
        return SPStaticUtils.getInt(key, 1);
    }

    public static String getGesturePassword() {
        return SPStaticUtils.getString("logingesturepsw", "");
    }

    public static void setGesturePassword(String value) {
        SPStaticUtils.put("logingesturepsw", value);
    }

    public static void setGesturePasswordEnabled(boolean bool) {
        SPStaticUtils.put("HAS_GESTURE_PASSWORD", bool);
    }

    public static boolean hasGesturePassword() {
        return SPStaticUtils.getBoolean("HAS_GESTURE_PASSWORD", false);
    }

    /**
     * With available true, returns type-2 effects for the given device serial ordered by position;
     * otherwise returns every effect whose type is not 2, for all devices, ordered by id.
     */
    public static List<LocalEqInfoBean> queryLocalEffects(boolean available, String macAddress) {
        LocalEqInfoBeanDao dao = MyApp.instance.getDaoCache().getLocalEqInfoBeanDao();
        QueryBuilder<LocalEqInfoBean> queryBuilder;
        if (available) {
            queryBuilder = dao.queryBuilder();
            queryBuilder.where(LocalEqInfoBeanDao.Properties.EffectType.eq(2), LocalEqInfoBeanDao.Properties.DevSn.eq(macAddress));
            queryBuilder.orderAsc(LocalEqInfoBeanDao.Properties.EffectPosition);
        } else {
            queryBuilder = dao.queryBuilder();
            queryBuilder.where(LocalEqInfoBeanDao.Properties.EffectType.notEq(2));
            queryBuilder.orderAsc(LocalEqInfoBeanDao.Properties.Ids);
        }
        return queryBuilder.list();
    }

    /**
     * Inserts or updates an effect. With icon set it needs a non-negative position, forces type 2
     * and matches a stored row by position, type and device serial; otherwise it matches by name
     * and type. A missing file path is only logged.
     */
    public static boolean saveLocalEffect(final LocalEqInfoBean data, boolean icon) {
        if (data == null) return false;
        if (TextUtils.isEmpty(data.getEffectName())) {
            LogUtils.e(">>>>>>>>>>请设置名称");
            return false;
        }
        if (TextUtils.isEmpty(data.getLocalFilePath())) {
            LogUtils.e(">>>>>>>>>>本地音效文件未生成");
        }
        if (icon) {
            if (data.getEffectPosition() >= 0) {
                data.setEffectType(2);
            } else {
                LogUtils.e(">>>>>>>>请设置位置");
                return false;
            }
        }
        LocalEqInfoBeanDao dao = MyApp.instance.getDaoCache().getLocalEqInfoBeanDao();
        QueryBuilder<LocalEqInfoBean> queryBuilder = dao.queryBuilder();
        queryBuilder.where(icon ?
                        LocalEqInfoBeanDao.Properties.EffectPosition.eq(data.getEffectPosition()) :
                        LocalEqInfoBeanDao.Properties.EffectName.eq(data.getEffectName()),
                LocalEqInfoBeanDao.Properties.EffectType.eq(data.getEffectType()));
        if (icon)
            queryBuilder.where(LocalEqInfoBeanDao.Properties.DevSn.eq(data.getDevSn()));
        List<LocalEqInfoBean> list = queryBuilder.list();
        if (list != null && !list.isEmpty()) {
            LocalEqInfoBean cache = list.get(0);
            // Example: a stored row at position 3 pointing to a.wav, replaced by data at position
            // 3 pointing to b.wav, deletes a.wav, copies the stored id into data and updates that
            // row; only the first match is used.
            if (!TextUtils.isEmpty(cache.getLocalFilePath()) && !cache.getLocalFilePath().equals(data.getLocalFilePath())) {
                File file = new File(cache.getLocalFilePath());
                if (file.exists()) file.delete();
            }
            data.setIds(cache.getIds());
            dao.update(data);
            return true;
        } else {
            return dao.insert(data) > -1;
        }
    }

    /**
     * The row is deleted before the file, and a bean without a path leaves no file to remove.
     */
    public static void deleteLocalEffect(LocalEqInfoBean bean) {
        if (bean == null) return;
        MyApp.instance.getDaoCache().getLocalEqInfoBeanDao().delete(bean);
        if (TextUtils.isEmpty(bean.getLocalFilePath())) return;
        File file = new File(bean.getLocalFilePath());
        if (file.exists()) file.delete();
    }
}
