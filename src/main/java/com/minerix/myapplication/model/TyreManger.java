/*
 * Keeps the latest reading for each tyre sensor found in Bluetooth LE scan results and publishes
 * tyre state to observers through LiveData. onScanResult parses a result and drops any sensor that
 * no control device claims. For a claimed sensor it prunes that sensor's history and merges
 * counters from the previous reading, then rearms two delayed timeout tasks. It may also write a
 * log line, then re-reads the stored readings for every tyre of the device through refreshTyres
 * and may post alarm notifications. The maps tyres, tyreHistory, frontTimeouts and rearTimeouts
 * are all keyed by the sensor's serial text and are cleared together when a sensor stops being
 * claimed. Pressure and temperature thresholds come from SharedPreferences named after the device
 * serial, and tyre positions come from the device's TPMS serial fields.
 */
package com.minerix.myapplication.model;

import android.app.ActivityManager;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.FourCarActivity;
import com.minerix.myapplication.activity.ThreeACarActivity;
import com.minerix.myapplication.activity.ThreeBCarActivity;
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.FourTireBean;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.bean.TwoTireBean;

import app.device.AppDataStore;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.alarm.TyreScanParser;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;
import app.tire.util.TireAlertHelper;
import app.tire.util.LogFileWriter;
import app.notify.NotificationHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Observers get one value per setValue call in refreshTyres, so each tyre of a device arrives as a
 * separate update. LiveData.setValue must run on the main thread, so every path that reaches
 * refreshTyres must run there too.
 */
public class TyreManger extends LiveData<TyreInfo> {

    /**
     * Created when the class loads. Its constructor calls Utils.getApp(), so the application
     * context must already be available by then.
     */
    public static final TyreManger instance = new TyreManger();
    /**
     * Produces a 17-digit timestamp running from year to milliseconds, used as the first field of
     * each log line.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
    /**
     * Latest parsed reading for each serial text. onScanResult replaces the entry on every scan,
     * and the timeout tasks read it to decide whether to act.
     */
    public HashMap<String, TyreInfo> tyres = new HashMap<>();
    private HashMap<String, TyreInfo> remoteTyres = new HashMap<>();
    /**
     * Created with the no-argument constructor, so the timeout tasks run on the looper of the
     * thread that first loads this class.
     */
    public Handler handler = new Handler();
    /**
     * Pending 10-minute task for each serial. It is kept so that a newer scan, or the loss of the
     * device, can cancel it with removeCallbacks.
     */
    public HashMap<String, TimeoutTask> frontTimeouts = new HashMap<>();
    /**
     * Pending 48-minute task for each serial, managed the same way as frontTimeouts.
     */
    public HashMap<String, TimeoutTask> rearTimeouts = new HashMap<>();
    /**
     * Readings of each sensor in the order pruneHistory leaves them, plus the newest reading
     * appended by onScanResult.
     */
    public HashMap<String, ArrayList<TyreInfo>> tyreHistory = new HashMap<>();
    /**
     * Persistent reading store. writeTyreLog saves to it on a worker thread, and refreshTyres
     * reads from it by serial.
     */
    public TyreInfoRepository store;
    /**
     * Alarm text of the most recent log line. writeTyreLog overwrites it on each call by checking
     * the tyre's flags.
     */
    public String alarmText = "无报警";

    public void setAlarmText(String alarmText) {
        this.alarmText = alarmText;
    }

    public static TyreManger getInstance() {
        return instance;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    public String getLogName() {
        return logName;
    }

    /**
     * Base name of the log file, without the .txt suffix. writeTyreLog rebuilds it on every call
     * from the mode name, device name and device serial.
     */
    public String logName = "";

    public HashMap<String, TyreInfo> getTyres() {
        return tyres;
    }


    public TyreManger() {
        store = new TyreInfoRepository(Utils.getApp());
    }


    /**
     * A result whose parsed serial text is empty is ignored. writeLog controls whether a line is
     * also appended to the device's log file.
     */
    public void onScanResult(ScanResult result, boolean writeLog) {
        String serialText = TyreScanParser.parseSerialText(result);
        if (TextUtils.isEmpty(serialText)) {
            return;
        }
        // Captured before tyres.put replaces the entry, so mergeTyreState sees the previous
        // reading. A null value here means this is the sensor's first scan.
        TyreInfo old = tyres.get(serialText);
        ControlDevBean controlDevByAnySn = AppDataStore.findControlDevByAnySn(serialText);
        // When no device claims this serial, both pending timeouts are cancelled and every
        // per-serial entry is removed. This stops a stale task from later refreshing or logging a
        // sensor that was unbound.
        if(controlDevByAnySn == null) {
            TimeoutTask frontTimeout = frontTimeouts.remove(serialText);
            if (frontTimeout != null) {
                handler.removeCallbacks(frontTimeout);
            }
            TimeoutTask rearTimeout = rearTimeouts.remove(serialText);
            if (rearTimeout != null) {
                handler.removeCallbacks(rearTimeout);
            }
            tyres.remove(serialText);
            tyreHistory.remove(serialText);
            return;
        }
        //历史扫描数据
        ArrayList<TyreInfo> selcted = tyreHistory.get(serialText);
        // The history list is created lazily on the first scan and is the same list object that
        // pruneHistory trims in place.
        if (selcted == null) {
            selcted = new ArrayList<>();
            tyreHistory.put(serialText, selcted);
        }

        TyreInfo tyre = TyreScanParser.parseTyreInfo(result, false);
        // 轮胎不为空，并且不是首次扫描，运行历史扫描删除并合并属性
        if (old != null) {
            pruneHistory(selcted, tyre);
            mergeTyreState(tyre, old);
        }
        tyres.put(serialText, tyre);
        selcted.add(tyre);
        // Both flags are reset on each new reading, whatever the merge carried over.
        tyre.setTpAlarm(false);
        tyre.setLowBattery(false);
        // Each call cancels the serial's previous task of that kind before posting a new one.
        // Continuous scans therefore keep pushing both deadlines back.
        scheduleTimeout(tyre, serialText, true);
        scheduleTimeout(tyre, serialText, false);

        if (writeLog) {
            // Both values were already used above, so by this point neither can be null.
            if (tyre == null || serialText == null) {
                return;
            }
            try {
                writeTyreLog(tyre, serialText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Refreshes using the serial text held in the parsed reading, which is the serial that was
        // stored and saved.
        refreshTyres(tyre.getTyreSnText());
        // Notifies when another app holds the top task or when NotificationHelper reports that notifying
        // is allowed.
        if (isOtherAppOnTop(Utils.getApp()) || NotificationHelper.areNotificationsEnabled()) {
            // Only reached for a serial that a device claims, so controlDevByAnySn is not null
            // here.
            sendAlarmNotification(controlDevByAnySn,tyre, serialText);
        }
    }


    /**
     * 报警通知处理
     */
    public final void sendAlarmNotification(ControlDevBean controlDevByAnySn,TyreInfo curTyre,String serialText) {
        // Each alarm code is a position base plus a per-condition offset, and each code yields its
        // own notification. For example, on a four-tyre device (mode 40) whose B_SN matches, the
        // base is 30; if that tyre is both alarmed and low on pressure, the codes are 31 and 32,
        // giving two notifications.
        ArrayList<Integer> alarmTypes = new ArrayList<>();

        SharedPreferences preferences;
        Double maxLimit;
        Double minLimit;
        // Stays 0 when devMode matches none of the known modes.
        int alarmTypePostion = 0;

        // Preferences are per device, named by its serial, so each device keeps its own
        // thresholds.
        preferences = Utils.getApp().getSharedPreferences(controlDevByAnySn.getIbdr_devsn(), Context.MODE_PRIVATE);
        //温度阈值 int
        int tpInt = preferences.getInt("tpInt", 80);
        // The device's other-data string is URL-decoded and stripped of '+' characters before Gson
        // parses it into the bean for its mode.
        String tpmsData = Uri.decode(controlDevByAnySn.getIbdr_other_data()).replace("+","");
        Gson gson = new Gson();

        String devMode = controlDevByAnySn.getDevMode();
        // A serial that matches none of the earlier SN fields falls to the last branch of its
        // mode, so it is treated as the final position with the highest-numbered preference slot.
        if (TextUtils.equals(devMode, "20")) {//2轮
            TwoTireBean tpmsBean = gson.fromJson(tpmsData, TwoTireBean.class);
            if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getA_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_front_tire);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                // Limits are stored as strings. Double.valueOf throws NumberFormatException if a
                // stored value is not a number.
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                alarmTypePostion = 10;
            } else {
                String tireLable = Utils.getApp().getString(R.string.str_rear_tire);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                alarmTypePostion = 40;
            }
        } else if (TextUtils.equals(devMode, "32")) {//3轮A
            ThreeTireBean tpmsBean = gson.fromJson(tpmsData, ThreeTireBean.class);
            if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getA_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_front_tire_left);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                alarmTypePostion = 20;
            } else if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getB_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_front_tire_right);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                alarmTypePostion = 30;
            } else {
                String tireLable = Utils.getApp().getString(R.string.str_rear_tire);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure03", "1.7"));
                alarmTypePostion = 40;
            }
        } else if (TextUtils.equals(devMode, "34")) {//3轮B
            ThreeTireBean tpmsBean = gson.fromJson(tpmsData, ThreeTireBean.class);
            if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getA_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_front_tire);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                alarmTypePostion = 10;
            } else if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getB_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_rear_tire_left);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                alarmTypePostion = 50;
            } else {
                String tireLable = Utils.getApp().getString(R.string.str_rear_tire_right);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure03", "1.7"));
                alarmTypePostion = 60;
            }
        } else if (TextUtils.equals(devMode, "40")) {//4轮
            FourTireBean tpmsBean = gson.fromJson(tpmsData, FourTireBean.class);
            if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getA_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_front_tire_left);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                alarmTypePostion = 20;
            } else if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getB_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_front_tire_right);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                alarmTypePostion = 30;
            } else if (TextUtils.equals(tpmsBean.getBLE_TPMS_SN().getC_SN(), serialText)) {
                String tireLable = Utils.getApp().getString(R.string.str_rear_tire_left);
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure03", "1.7"));
                alarmTypePostion = 50;
            } else {
                String tireLable = Utils.getApp().getString(R.string.str_rear_tire_right);
                maxLimit = Double.valueOf(preferences.getString("maxPressure04", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure04", "1.7"));
                alarmTypePostion = 60;
            }
        } else {
            // Unknown modes use the default limits 3.3 and 1.7 and keep base 0, so any codes fall
            // in the range 1 to 6.
            maxLimit = 3.3;
            minLimit = 1.7;
        }

        // This must run before the flag checks below, because the alarm codes are read from the
        // flags it sets against these limits.
        TireSensorUtils.updateStatus(curTyre, maxLimit, minLimit, tpInt);

        // 构建告警集合（Air Pressure):快漏气、气压低、气压高
        if (curTyre.isAlarmed()) {
            // Example: on mode 34 with B_SN matching, the base is 50; if only isTempAlarm is set,
            // the single code is 56.
            alarmTypes.add(alarmTypePostion + 1);
        }
        if (curTyre.isLowPressure()) {
            alarmTypes.add(alarmTypePostion + 2);
        }
        if (curTyre.isHighTemp()) {
            alarmTypes.add(alarmTypePostion + 3);
        }

        // 构建告警集合（Temperature):温度高
        if(curTyre.isSensorError()){
            alarmTypes.add(alarmTypePostion + 4);
        }
        // 构建告警集合（Low Battery):低电量
        if (curTyre.isTempAlarm()) {
            alarmTypes.add(alarmTypePostion + 6);
        }


        // The screen opened by the notification depends only on devMode. Any mode other than 32,
        // 34 or 40 opens TwoCarActivity.
        for (int i = 0; i < alarmTypes.size(); i++) {
            int alertTextId = TireAlertHelper.getAlertTextId(alarmTypes.get(i));
            String alterTypeText = Utils.getApp().getString(alertTextId);
            // The monitor screen of this device's layout, opened for this device.
            Class<?> monitor = TextUtils.equals(devMode, "32") ? ThreeACarActivity.class
                    : TextUtils.equals(devMode, "34") ? ThreeBCarActivity.class
                    : TextUtils.equals(devMode, "40") ? FourCarActivity.class : TwoCarActivity.class;
            // The extras tell the monitor screen which device to show and that it is not being
            // opened for a tyre swap.
            Intent alarmIntent = new Intent(Utils.getApp(), monitor);
            alarmIntent.putExtra("ibdr_name", controlDevByAnySn.getIbdr_name());
            alarmIntent.putExtra("is_tire_swap", false);
            alarmIntent.putExtra("devSn", controlDevByAnySn.getIbdr_devsn());
            alarmIntent.putExtra("devMode", devMode);
            // The title is the device name and the text is the device serial directly followed by
            // the alert text. Every notification is built from the same fixed arguments, with only
            // the intent and the text changing.
            NotificationHelper.show(alarmIntent,controlDevByAnySn.getIbdr_name(), controlDevByAnySn.getIbdr_devsn() + alterTypeText, null,
                    R.mipmap.logo_01, null, null, 1, null, null);
        }
    }

    /**
     * 电池算法
     */
    public final void mergeTyreState(TyreInfo tyre, TyreInfo old) {
        // tyreIndex counts consecutive low-battery readings, and unitIndex counts consecutive
        // readings that are not low. Both come from the previous reading and are written back to
        // the new one at the end.
        int tpIndex = old.getTyreIndex();
        int tpTempIndex = old.getUnitIndex();
        // Low battery is judged from the formatted voltage together with the tp value of the new
        // reading.
        boolean batteryLow = TireSensorUtils.isBatteryLow(tyre.formatBatteryVoltage(), tyre.getTpValue());
        if (batteryLow) {
            // A low reading resets the other counter. Example: when old tyreIndex is 9, it becomes
            // 10 and sets tempAlarm and dataValid. When old tyreIndex is 10, it becomes 11, wraps
            // to 1 and keeps tempAlarm set.
            tpIndex += 1;
            tpTempIndex = 0;
            if (tpIndex == 10) {
                tyre.setTempAlarm(true);
                tyre.setDataValid(true);
                tyre.setTyreIndex(tpIndex);
            }
            if (tpIndex == 11) {
                tyre.setTyreIndex(1);
                tyre.setTempAlarm(true);
                tpIndex = 1;
            }
            if (old.isTempAlarm()) {
                tyre.setTempAlarm(true);
            }
            if (old.isDataValid()) {
                tyre.setDataValid(true);
            }
        } else {
            // A reading that is not low restarts the low-battery count. The flags carried from the
            // old reading are cleared only on the second consecutive such reading. Example:
            // unitIndex goes 0 to 1 with the flags kept, then 1 to 2, which clears both flags and
            // resets unitIndex to 0.
            tpIndex = 0;//默认

            tpTempIndex += 1;
            if (old.isTempAlarm()) {
                tyre.setTempAlarm(true);
            }
            if (old.isDataValid()) {
                tyre.setDataValid(true);
            }

            if (tpTempIndex == 2) {
                tyre.setTempAlarm(false);
                tyre.setDataValid(false);
                tpTempIndex = 0;
            }
        }
        tyre.setTyreIndex(tpIndex);
        tyre.setUnitIndex(tpTempIndex);

    }

    /**
     * isFront selects which map and which delay to use. An empty serial schedules nothing.
     */
    public final void scheduleTimeout(TyreInfo tyre, String serialText, boolean isFront) {
        if (TextUtils.isEmpty(serialText)) {
            return;
        }
        TimeoutTask timeoutTask = null;
        if (isFront) {
            timeoutTask = frontTimeouts.get(serialText);
        } else {
            timeoutTask = rearTimeouts.get(serialText);
        }
        handler.removeCallbacks(timeoutTask);

        //超时后仍有该轮胎数据时，刷新并写日志
        TimeoutTask finalTimeoutTask = new TimeoutTask(serialText) {
            @Override
            public void run() {
                TyreInfo currentTireInfo = tyres.get(serialText);
                if (currentTireInfo != null) {
                    refreshTyres(serialText);
                    writeTyreLog(tyre, serialText);
                }
            }
        };
        if (isFront) {
            // 10 * 60 * 1000 = 600000 ms, or 10 minutes.
            handler.postDelayed(finalTimeoutTask, 10 * 60 * 1000);
            frontTimeouts.put(serialText, finalTimeoutTask);
        } else {
            // 48 * 60 * 1000 = 2880000 ms, or 48 minutes.
            handler.postDelayed(finalTimeoutTask, 48 * 60 * 1000);
            rearTimeouts.put(serialText, finalTimeoutTask);
        }

    }

    /**
     * Carries the serial it was created for, and each subclass supplies run.
     */
    public abstract static class TimeoutTask implements Runnable {

        public String sn;

        public TimeoutTask(String sn) {
            this.sn = sn;
        }
    }

    /**
     * Trims the history in place to the readings of the same serial that fall inside the window
     * before the new reading. Along the way it sets the new reading's alarmed flag on a sharp
     * pressure drop.
     */
    public final void pruneHistory(ArrayList<TyreInfo> selected, TyreInfo newTyre) {
        // Timestamps are divided by 1,000,000 before comparison, and the window is the 60000 units
        // below that scaled time.
        long time = newTyre.getTimestamp() / 1000000;
        int ap = newTyre.getApValue();
        long before = time - 60000;
        if (selected == null) {
            return;
        }
        // With fewer than two stored readings, nothing is pruned and no drop can be detected.
        if (selected.size() < 2) {
            return;
        }
        // prunedTyres is a shared scratch field, so it is emptied at the start and again before
        // the early return.
        prunedTyres.clear();
        // Walks from index size-2 down to 0. The entry at index size-1 is not inspected.
        for (int i = selected.size() - 1; i > 0; i--) {

            String sn = selected.get(i - 1).getTyreSnText();
            long tmp = selected.get(i - 1).getTimestamp() / 1000000;
            if (TextUtils.equals(sn, newTyre.getTyreSnText())) {
                //判断是否是一分钟内的数据
                if (tmp < time && tmp > before) {
                    int pressure = selected.get(i - 1).getApValue();
                    //是一分钟内的数据
                    prunedTyres.add(selected.get(i - 1));
                    //判断压力是否报警
                    if (pressure > ap) {
                        int varv = Math.abs(ap - pressure);
                        if (varv > 30) {
                            newTyre.setAlarmed(true);
                        }
                    }
                } else {
                    //不是1分钟内的数据了,清空并结束
                    selected.clear();
                    selected.addAll(prunedTyres);
                    prunedTyres.clear();
                    return;
                }
            }
        }
    }

    /**
     * Scratch buffer for pruneHistory only. It holds nothing between calls.
     */
    public ArrayList<TyreInfo> prunedTyres = new ArrayList<>();

    /**
     * Returns null for an empty serial. For an unknown serial it returns a fresh TyreInfo that is
     * not added to tyres.
     */
    public TyreInfo getTyre(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return null;
        }
        TyreInfo tyre = tyres.get(sn);
        if (tyre == null) {
            tyre = new TyreInfo();
        }
        return tyre;
    }

    public final void writeTyreLog(final TyreInfo tyre, String serialText) {

        // Nothing is saved or logged for a serial that no device claims.
        ControlDevBean controlDevByAnySn = AppDataStore.findControlDevByAnySn(serialText);
        if(controlDevByAnySn==null){
            return;
        }
        //写入数据库
        ThreadUtils.execute(() -> {
            // The save is queued before any mode or position check, so it happens even when the
            // method returns early below.
            store.saveTyreData(tyre);
        } );
        String devModeName = null;
        String snTypePosition = null;
        SharedPreferences preferences;
        Double maxLimit;
        Double minLimit;
        String devMode = controlDevByAnySn.getDevMode();
        if (devMode == null) {
            return;
        }
        // Each mode maps the matching SN field to a position label and a preference slot. A serial
        // that matches no field leaves snTypePosition null and skips updateStatus, so the log line
        // shows "null" in that column.
        if (TextUtils.equals(devMode, "20")) {
            devModeName = "2轮";
            HashMap<String, String> tpmsSn = controlDevByAnySn.getTpmsSn();
            String frontSn = tpmsSn.get("A_SN");
            String rearSn = tpmsSn.get("B_SN");
            preferences = Utils.getApp().getSharedPreferences(controlDevByAnySn.getIbdr_devsn(), Context.MODE_PRIVATE);
            //温度阈值 int
            int tpInt = preferences.getInt("tpInt", 80);
            if (TextUtils.equals(serialText, frontSn)) {
                snTypePosition = "前轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearSn)) {
                snTypePosition = "后轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            }
        } else if (TextUtils.equals(devMode, "32")) {
            devModeName = "3轮A款";
            HashMap<String, String> tpmsSn = controlDevByAnySn.getTpmsSn();
            String frontLeftSn = tpmsSn.get("A_SN");
            String rearLeftSn = tpmsSn.get("B_SN");
            String rearRightSn = tpmsSn.get("C_SN");
            preferences = Utils.getApp().getSharedPreferences(controlDevByAnySn.getIbdr_devsn(), Context.MODE_PRIVATE);
            //温度阈值 int
            int tpInt = preferences.getInt("tpInt", 80);
            if (TextUtils.equals(serialText, frontLeftSn)) {
                snTypePosition = "前轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearLeftSn)) {
                snTypePosition = "右前轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearRightSn)) {
                snTypePosition = "后轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure03", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            }
        } else if (TextUtils.equals(devMode, "34")) {
            devModeName = "3轮B款";
            HashMap<String, String> tpmsSn = controlDevByAnySn.getTpmsSn();
            String frontSn = tpmsSn.get("A_SN");
            String rearLeftSn = tpmsSn.get("B_SN");
            String rearRightSn = tpmsSn.get("C_SN");
            preferences = Utils.getApp().getSharedPreferences(controlDevByAnySn.getIbdr_devsn(), Context.MODE_PRIVATE);
            //温度阈值 int
            int tpInt = preferences.getInt("tpInt", 80);
            if (TextUtils.equals(serialText, frontSn)) {
                snTypePosition = "前轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearLeftSn)) {
                snTypePosition = "左后轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearRightSn)) {
                snTypePosition = "右后轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure03", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            }
        } else if (TextUtils.equals(devMode, "40")) {
            devModeName = "4轮";
            HashMap<String, String> tpmsSn = controlDevByAnySn.getTpmsSn();
            String frontLeftSn = tpmsSn.get("A_SN");
            String frontRightSn = tpmsSn.get("B_SN");
            String rearLeftSn = tpmsSn.get("C_SN");
            String rearRightSn = tpmsSn.get("D_SN");
            preferences = Utils.getApp().getSharedPreferences(controlDevByAnySn.getIbdr_devsn(), Context.MODE_PRIVATE);
            //温度阈值 int
            int tpInt = preferences.getInt("tpInt", 80);
            if (TextUtils.equals(serialText, frontLeftSn)) {
                snTypePosition = "左前轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure01", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, frontRightSn)) {
                snTypePosition = "右前轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure02", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearLeftSn)) {
                snTypePosition = "左后轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure03", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            } else if (TextUtils.equals(serialText, rearRightSn)) {
                snTypePosition = "右后轮";
                //胎压阈值
                maxLimit = Double.valueOf(preferences.getString("maxPressure04", "3.3"));
                minLimit = Double.valueOf(preferences.getString("minPressure04", "1.7"));
                TireSensorUtils.updateStatus(tyre, maxLimit, minLimit, tpInt);
            }
        }
        // For an unknown mode devModeName stays null, and string concatenation puts "null" at the
        // start of the name.
        String logName = devModeName + "_" + controlDevByAnySn.getIbdr_name() + "_" + controlDevByAnySn.getIbdr_devsn();
        setLogName(logName);

        File dir = new File(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/log/");
        File[] files = dir.listFiles();
        // Once the log folder already holds more than 5 files, a line is written only if this
        // device's file is among them. Example: with 6 files and none named after this device,
        // nothing is written. A folder that does not exist yet gives null here and does not block
        // the write.
        if (files != null && files.length > 5) {
            boolean contain = false;
            for (int i = 0; i < files.length; i++) {
                boolean equal = TextUtils.equals(files[i].getName(), getLogName() + ".txt");
                if (equal) {
                    contain = true;
                }
            }
            if (!contain)
                return;
        }


        // The first flag set wins, in this order. With no flag set, alarmText is 无报警.
        if (tyre.isAlarmed()) {
            // 当快漏气时不记录气压低和气压高
            alarmText = "快漏气";
        } else if (tyre.isLowPressure()) {
            alarmText = "气压低";
        } else if (tyre.isHighTemp()) {
            alarmText = "气压高";
        } else if (tyre.isSensorError()) {
            alarmText = "温度高";
        } else if (tyre.isTempAlarm()) {
            alarmText = "传感器低电";
        } else {
            alarmText = "无报警";
        }


        // The line is comma-separated: timestamp, label, position, serial, voltage with V,
        // pressure with Bar, temperature with ℃, and the alarm text.
        String time = formatNow();
        String sensorName = tyre.getLabel();
        String batteryVoltage = tyre.formatBatteryVoltage();
        String pressure = tyre.formatPressure(1);
        String temperature = tyre.formatTemp(4);
        // This local copy holds the value just assigned to the field above.
        String alarmText = this.alarmText;
        String log = time + "," + sensorName + "," + snTypePosition + "," + serialText + "," + batteryVoltage + "V," + pressure + "Bar," + temperature + "℃," + alarmText;

        // The directory path is rebuilt here the same way it was built for the file-count check
        // above.
        LogFileWriter.write(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/log/", getLogName(), log);
    }

    public final String formatNow() {
        // Formats the current wall-clock time with the shared dateFormat.
        long nowMillis = System.currentTimeMillis();
        Date date = new Date(nowMillis);
        return dateFormat.format(date);
    }


    public static boolean isOtherAppOnTop(Context context) {
        // Asks for only the most recent task and compares the package of its top activity with
        // this app's package. An empty list or a missing top activity gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager
                .getRunningTasks(1);
        if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
            ComponentName topActivity = runningTaskInfoList.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName()))
                return true;
        }
        return false;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public final void refreshTyres(String sn) {
        // onScanResult calls this only after a device was found for the serial. The timeout tasks
        // call it with the serial they were scheduled for.
        ControlDevBean controlDevBean = AppDataStore.findControlDevByAnySn(sn);
        Gson gson = new Gson();
        String devMode = controlDevBean.getDevMode();
        String tpmsData = Uri.decode(controlDevBean.getIbdr_other_data()).replace("+","");
        // For every position of the device, the stored reading is loaded by serial, its alarm
        // state is updated from its own timestamp, and it is published in the order A, B, C, D.
        // The last value observers hold is therefore the last position's reading.
        if (TextUtils.equals(devMode, "20")) {//2轮
            TwoTireBean tpmsBean = gson.fromJson(tpmsData, TwoTireBean.class);
            String fSn = tpmsBean.getBLE_TPMS_SN().getA_SN();
            String bSn = tpmsBean.getBLE_TPMS_SN().getB_SN();
            final TyreInfo fTireInfo = store.getTyreDataBySn(fSn);
            final TyreInfo bTireInfo = store.getTyreDataBySn(bSn);

            TireSensorUtils.updateAlarm(fTireInfo.getTimestamp(), fTireInfo, fSn);
            TireSensorUtils.updateAlarm(bTireInfo.getTimestamp(), bTireInfo, bSn);

            setValue(fTireInfo);
            setValue(bTireInfo);
        } else if (TextUtils.equals(devMode, "32") || TextUtils.equals(devMode, "34")) {
            ThreeTireBean tpmsBean = gson.fromJson(tpmsData, ThreeTireBean.class);
            String fSn = tpmsBean.getBLE_TPMS_SN().getA_SN();
            String fbSn = tpmsBean.getBLE_TPMS_SN().getB_SN();
            String bSn = tpmsBean.getBLE_TPMS_SN().getC_SN();
            final TyreInfo fTireInfo = store.getTyreDataBySn(fSn);
            final TyreInfo fbTireInfo = store.getTyreDataBySn(fbSn);
            final TyreInfo bTireInfo = store.getTyreDataBySn(bSn);

            TireSensorUtils.updateAlarm(fTireInfo.getTimestamp(), fTireInfo, fSn);
            TireSensorUtils.updateAlarm(fbTireInfo.getTimestamp(), fbTireInfo, fbSn);
            TireSensorUtils.updateAlarm(bTireInfo.getTimestamp(), bTireInfo, bSn);

            setValue(fTireInfo);
            setValue(fbTireInfo);
            setValue(bTireInfo);
        } else if (TextUtils.equals(devMode, "40")) {//4轮
            FourTireBean tpmsBean = gson.fromJson(tpmsData, FourTireBean.class);
            String flSn = tpmsBean.getBLE_TPMS_SN().getA_SN();
            String frSn = tpmsBean.getBLE_TPMS_SN().getB_SN();
            String blSn = tpmsBean.getBLE_TPMS_SN().getC_SN();
            String brSn = tpmsBean.getBLE_TPMS_SN().getD_SN();

            final TyreInfo flTireInfo = store.getTyreDataBySn(flSn);
            final TyreInfo frTireInfo = store.getTyreDataBySn(frSn);
            final TyreInfo blTireInfo = store.getTyreDataBySn(blSn);
            final TyreInfo brTireInfo = store.getTyreDataBySn(brSn);

            TireSensorUtils.updateAlarm(flTireInfo.getTimestamp(), flTireInfo, flSn);
            TireSensorUtils.updateAlarm(frTireInfo.getTimestamp(), frTireInfo, frSn);
            TireSensorUtils.updateAlarm(blTireInfo.getTimestamp(), blTireInfo, blSn);
            TireSensorUtils.updateAlarm(brTireInfo.getTimestamp(), brTireInfo, brSn);

            setValue(flTireInfo);
            setValue(frTireInfo);
            setValue(blTireInfo);
            setValue(brTireInfo);
        }
    }
}
