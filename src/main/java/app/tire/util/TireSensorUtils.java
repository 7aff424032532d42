/*
 * Decodes tire-sensor broadcast hex strings and keeps alarm flags in a tyre repository. Fixed
 * character ranges of the hex string hold the device id, battery, temperature and a two-byte
 * pressure. The pressure is turned into bar-like, Psi or kPa text, and the temperature into
 * Celsius or Fahrenheit text. For a control device, the sensor serials listed in its stored JSON
 * are looked up by device mode, and each sensor's last timestamp is checked against a 10-minute or
 * 48-minute limit. updateAlarm combines these checks to set flags and saves the record on a
 * background thread. Each check replaces the shared repository that notifyStatus saves through.
 */
package app.tire.util;

import android.net.Uri;
import android.text.TextUtils;

import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.util.NumberFormatUtils;
import app.device.AppDataStore;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.FourTireBean;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.bean.TwoTireBean;

import java.math.BigInteger;

public class TireSensorUtils {
    /**
     * Replaced with a new repository by each call to isTireDataValid or isTireDataAbnormal. It
     * stays null until one of them has run.
     */
    public static TyreInfoRepository tireStore;

    public static TyreInfoRepository getTireStore() {
        return tireStore;
    }

    public static String parseTemperatureC(String broadcastData) {
        // Characters 24 to 26 hold one temperature byte, offset by 50. For example, "4B" is 75,
        // which gives "25". "00" gives "-50".
        String temperatureC = broadcastData.substring(24, 26);
        int cTire = (byte) Integer.parseInt(temperatureC, 16) & 0xff;
        return String.valueOf((int) Math.floor(cTire - 50));
    }

    public static String parseBatteryVoltage(String broadcastData) {
        // Characters 22 to 24 hold one battery byte. Each step lowers the value from 4.0 by
        // 0.0108. For example, "64" is 100, which gives 4.0 - 1.08 = 2.92, formatted by
        // formatDecimal with the argument 1.
        String batteryVoltage = broadcastData.substring(22, 24);
        batteryVoltage = hexToDecimal(batteryVoltage);
        double v = (4.0 - Double.valueOf(batteryVoltage) * 0.0108);
        return NumberFormatUtils.formatDecimal(v, 1);
    }

    public static String hexToDecimal(String hex) {
        // BigInteger accepts hex of any length. For example, "ff" gives "255". Non-hex text throws
        // NumberFormatException.
        return new BigInteger(hex, 16).toString();
    }

    public static boolean isDeviceKnown(String broadcastData) {
        // The first 13 characters of the broadcast are looked up as a device serial.
        return AppDataStore.findControlDevByAnySn(broadcastData.substring(0, 13)) != null;
    }

    /**
     * Returns false for an unknown device mode or when every listed sensor's timestamp is at least
     * 10 minutes older than the time since boot. Returns true as soon as any one sensor is recent.
     * The serial must match a stored device, and each listed sensor serial must be in the
     * repository, because both results are dereferenced without a null check.
     */
    public static boolean isTireDataValid(String sn) {
        tireStore = new TyreInfoRepository(Utils.getApp());

        ControlDevBean controlDevBean = AppDataStore.findControlDevByAnySn(sn);
        String ibdr_other_data = controlDevBean.getIbdr_other_data();
        // The stored JSON is URL-encoded. After Uri.decode, every plus sign is removed.
        ibdr_other_data = Uri.decode(ibdr_other_data).replace("+", "");
        String json = ibdr_other_data;
        Gson gson = new Gson();
        String devMode = controlDevBean.getDevMode();

        long aTimestamp;
        long bTimestamp;
        // Mode "20" lists two sensors, modes "32" and "34" list three, and mode "40" lists four.
        // Any other mode takes the final else branch and returns false.
        if (TextUtils.equals(devMode, "20")) {
            TwoTireBean twoTireBean = gson.fromJson(json, TwoTireBean.class);
            String a = twoTireBean.getBLE_TPMS_SN().getA_SN();
            String b = twoTireBean.getBLE_TPMS_SN().getB_SN();

            TyreInfo aData = tireStore.getTyreDataBySn(a);
            aTimestamp = aData.getTimestamp();
            TyreInfo bData = tireStore.getTyreDataBySn(b);
            bTimestamp = bData.getTimestamp();

            if (aTimestamp == -100L && bTimestamp == -100L) {
                // 所有胎位时间戳均为 -100 时不作特殊处理。
            }

            // Uses the 10-minute limit. Any sensor updated within that window keeps the result
            // true.
            if (DelayedAction.isTimedOut(aTimestamp, true)
                    && DelayedAction.isTimedOut(bTimestamp, true)) {
                return false;
            }
        } else if (TextUtils.equals(devMode, "32") || TextUtils.equals(devMode, "34")) {
            ThreeTireBean threeTireBean = gson.fromJson(json, ThreeTireBean.class);
            String a = threeTireBean.getBLE_TPMS_SN().getA_SN();
            String b = threeTireBean.getBLE_TPMS_SN().getB_SN();
            String c = threeTireBean.getBLE_TPMS_SN().getC_SN();

            TyreInfo aData = tireStore.getTyreDataBySn(a);
            aTimestamp = aData.getTimestamp();
            TyreInfo bData = tireStore.getTyreDataBySn(b);
            bTimestamp = bData.getTimestamp();
            TyreInfo cData = tireStore.getTyreDataBySn(c);
            long cTimestamp = cData.getTimestamp();

            if (aTimestamp == -100L && bTimestamp == -100L && cTimestamp == -100L) {
                // 所有胎位时间戳均为 -100 时不作特殊处理。
            }

            if (DelayedAction.isTimedOut(aTimestamp, true)
                    && DelayedAction.isTimedOut(bTimestamp, true)
                    && DelayedAction.isTimedOut(cTimestamp, true)) {
                return false;
            }
        } else if (TextUtils.equals(devMode, "40")) {
            FourTireBean fourTireBean = gson.fromJson(json, FourTireBean.class);
            String a = fourTireBean.getBLE_TPMS_SN().getA_SN();
            String b = fourTireBean.getBLE_TPMS_SN().getB_SN();
            String c = fourTireBean.getBLE_TPMS_SN().getC_SN();
            String d = fourTireBean.getBLE_TPMS_SN().getD_SN();

            TyreInfo aData = tireStore.getTyreDataBySn(a);
            aTimestamp = aData.getTimestamp();
            TyreInfo bData = tireStore.getTyreDataBySn(b);
            bTimestamp = bData.getTimestamp();
            TyreInfo cData = tireStore.getTyreDataBySn(c);
            long cTimestamp = cData.getTimestamp();
            TyreInfo dData = tireStore.getTyreDataBySn(d);
            long dTimestamp = dData.getTimestamp();

            if (aTimestamp == -100L && bTimestamp == -100L && cTimestamp == -100L && dTimestamp == -100L) {
                // 所有胎位时间戳均为 -100 时不作特殊处理。
            }

            if (DelayedAction.isTimedOut(aTimestamp, true)
                    && DelayedAction.isTimedOut(bTimestamp, true)
                    && DelayedAction.isTimedOut(cTimestamp, true)
                    && DelayedAction.isTimedOut(dTimestamp, true)) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Works like isTireDataValid, but with the 48-minute limit. It returns true when any listed
     * sensor reported within 48 minutes, and false when all are older or the mode is unknown.
     */
    public static boolean isTireDataAbnormal(String sn) {
        tireStore = new TyreInfoRepository(Utils.getApp());
        ControlDevBean controlDevBean = AppDataStore.findControlDevByAnySn(sn);
        String ibdr_other_data = controlDevBean.getIbdr_other_data();
        ibdr_other_data = Uri.decode(ibdr_other_data).replace("+", "");
        String json = ibdr_other_data;
        Gson gson = new Gson();
        long aBatteryTime;
        long bBatteryTime;

        String devMode = controlDevBean.getDevMode();

        if (TextUtils.equals(devMode, "20")) {
            TwoTireBean twoTireBean = gson.fromJson(json, TwoTireBean.class);
            String a = twoTireBean.getBLE_TPMS_SN().getA_SN();
            String b = twoTireBean.getBLE_TPMS_SN().getB_SN();

            TyreInfo aData = tireStore.getTyreDataBySn(a);
            aBatteryTime = aData.getTimestamp();
            TyreInfo bData = tireStore.getTyreDataBySn(b);
            bBatteryTime = bData.getTimestamp();

            if (aBatteryTime == -100L && bBatteryTime == -100L) {
                // 所有胎位时间戳均为 -100 时不作特殊处理。
            }

            // Uses the 48-minute limit. A -100 placeholder timestamp counts as 0 ms, so it is
            // stale once the device has been up for 48 minutes.
            boolean isTimedOut = DelayedAction.isTimedOut(aBatteryTime, false)
                    && DelayedAction.isTimedOut(bBatteryTime, false);
            if (isTimedOut) {
                return false;
            }
        } else if (TextUtils.equals(devMode, "32") || TextUtils.equals(devMode, "34")) {
            ThreeTireBean threeTireBean = gson.fromJson(json, ThreeTireBean.class);
            String a = threeTireBean.getBLE_TPMS_SN().getA_SN();
            String b = threeTireBean.getBLE_TPMS_SN().getB_SN();
            String c = threeTireBean.getBLE_TPMS_SN().getC_SN();

            TyreInfo aData = tireStore.getTyreDataBySn(a);
            aBatteryTime = aData.getTimestamp();
            TyreInfo bData = tireStore.getTyreDataBySn(b);
            bBatteryTime = bData.getTimestamp();
            TyreInfo cData = tireStore.getTyreDataBySn(c);
            long cBatteryTime = cData.getTimestamp();

            if (aBatteryTime == -100L && bBatteryTime == -100L && cBatteryTime == -100L) {
                // 所有胎位时间戳均为 -100 时不作特殊处理。
            }

            boolean isTimedOut = DelayedAction.isTimedOut(aBatteryTime, false)
                    && DelayedAction.isTimedOut(bBatteryTime, false)
                    && DelayedAction.isTimedOut(cBatteryTime, false);
            if (isTimedOut) {
                return false;
            }
        } else if (TextUtils.equals(devMode, "40")) {
            FourTireBean fourTireBean = gson.fromJson(json, FourTireBean.class);
            String a = fourTireBean.getBLE_TPMS_SN().getA_SN();
            String b = fourTireBean.getBLE_TPMS_SN().getB_SN();
            String c = fourTireBean.getBLE_TPMS_SN().getC_SN();
            String d = fourTireBean.getBLE_TPMS_SN().getD_SN();

            TyreInfo aData = tireStore.getTyreDataBySn(a);
            aBatteryTime = aData.getTimestamp();
            TyreInfo bData = tireStore.getTyreDataBySn(b);
            bBatteryTime = bData.getTimestamp();
            TyreInfo cData = tireStore.getTyreDataBySn(c);
            long cBatteryTime = cData.getTimestamp();
            TyreInfo dData = tireStore.getTyreDataBySn(d);
            long dBatteryTime = dData.getTimestamp();

            if (aBatteryTime == -100L && bBatteryTime == -100L && cBatteryTime == -100L && dBatteryTime == -100L) {
                // 所有胎位时间戳均为 -100 时不作特殊处理。
            }

            boolean isTimedOut = DelayedAction.isTimedOut(aBatteryTime, false)
                    && DelayedAction.isTimedOut(bBatteryTime, false)
                    && DelayedAction.isTimedOut(cBatteryTime, false)
                    && DelayedAction.isTimedOut(dBatteryTime, false);
            if (isTimedOut) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    public static boolean isBatteryLow(String batteryVoltage, short cTire) {
        // Both conditions are needed: the voltage must be below 2.3 and the temperature at least
        // -10. For example, 2.2 V at -15 gives false.
        return (Double.valueOf(batteryVoltage) < 2.3) && (cTire >= -10);
    }

    /**
     * tireStatus picks the unit: 1 for the parsePressure scale, 2 for Psi, 3 for kPa. Any other
     * value gives "".
     */
    public static String parseReading(String broadcastData, int tireStatus) {
        if (tireStatus == 1) {
            // 胎压
            return parsePressure(broadcastData);
        } else if (tireStatus == 2) {
            // Psi
            String a = broadcastData.substring(26, 28);
            int a1 = (byte) Integer.parseInt(a, 16) & 0xff;
            a1 = a1 << 8;
            String b = broadcastData.substring(28, 30);
            int b1 = (byte) Integer.parseInt(b, 16) & 0xff;
            // Characters 26 to 30 are a big-endian 16-bit value. For example, "01" and "2C"
            // combine to 256 + 44 = 300.
            double a2 = a1 | b1;
            // Multiplies by 0.145 and keeps one decimal place by truncating, not rounding.
            double a3 = a2 * 0.145 * 10.0;
            a3 = Math.floor(a3) / 10.0;
            return String.valueOf(a3);
        } else  if (tireStatus == 3) {
            // kPa
            String a = broadcastData.substring(26, 28);
            int a1 = (byte) Integer.parseInt(a, 16) & 0xff;
            a1 = a1 << 8;
            String b = broadcastData.substring(28, 30);
            int b1 = (byte) Integer.parseInt(b, 16) & 0xff;
            double a2 = a1 | b1;
            // For example, 300 becomes 3000 after multiplying by 10, then floor and dividing by 10
            // give "300.0".
            double a3 = a2 * 10.0;
            a3 = Math.floor(a3) / 10.0;
            return String.valueOf(a3);
        } else {
            return "";
        }
    }

    /**
     * tireStatus 4 gives Celsius, 5 gives Fahrenheit, and any other value gives "".
     */
    public static String parseTemperatureBy(String broadcastData, int tireStatus) {
        if (tireStatus == 4) {
            // C
            return parseTemperatureC(broadcastData);
        } else if (tireStatus == 5) {
            // F
            String temperatureC = broadcastData.substring(24, 26);
            int cTire = (byte) Integer.parseInt(temperatureC, 16) & 0xff;
            // For example, "4B" is 75, so 25 °C times 1.8 is 45, and adding 32 gives "77".
            double cResult = (cTire - 50) * 1.8;
            cResult = Math.floor(cResult) + 32;
            int fahrenheitTemperature = (int) cResult;
            return String.valueOf(fahrenheitTemperature);
        } else {
            return "";
        }
    }

    public static boolean isGreaterThan(short tpValue, int i) {
        return ((int) tpValue) > i;
    }

    public static String parsePressure(String broadcastData) {
        String bleTpValue = broadcastData.substring(26, 28);
        int a = (byte) Integer.parseInt(bleTpValue, 16) & 0xff;
        a = a << 8;
        String bleTpValue1 = broadcastData.substring(28, 30);
        int b = (byte) Integer.parseInt(bleTpValue1, 16) & 0xff;
        double c = a | b;
        // Scales by 0.01 and truncates to one decimal place. For example, 0x0100 is 256, then 2.56
        // becomes 25.6, floor gives 25, and the result is "2.5".
        double tpValue = c * 0.01 * 10.0;
        tpValue = Math.floor(tpValue) / 10.0;
        return String.valueOf(tpValue);
    }

    /**
     * The threshold is unboxed, so a null Double throws NullPointerException. The same holds for
     * isBelow.
     */
    public static boolean isAbove(int apValue, Double highTempRef) {
        return Double.valueOf(apValue) > highTempRef;
    }

    public static boolean isBelow(int apValue, Double lowPressureRef) {
        return Double.valueOf(apValue) < lowPressureRef;
    }

    /**
     * Saves on a pool thread through the shared repository. isTireDataValid or isTireDataAbnormal
     * must have run first, or that repository is still null.
     */
    public static void notifyStatus(final TyreInfo data) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                getTireStore().saveTyreData(data);
            }
        });
    }

    public static boolean isStatusPending(TyreInfo tyre) {
        return false;
    }
    /**
     * Both thresholds are multiplied by 100 and compared with the ap value, so 3.0 becomes 300.
     * Every flag is set or cleared on each call. status takes the code of the last check that
     * fires: 1 for high, 2 for low, 4 for the tp check. It is not a bit mask, so a high reading
     * together with a tp over the limit gives 4.
     */
    public static int updateStatus(TyreInfo tyre, double highTempRef, double lowPressureRef, int tpValue) {
        int status = 0;
        if(isAbove(tyre.getApValue(),Double.valueOf(highTempRef * 100))){
            tyre.setHighTemp(true);
            status = 1;
        }else{
            tyre.setHighTemp(false);
        }
        if(isBelow(tyre.getApValue(),Double.valueOf(lowPressureRef *100))){
            tyre.setLowPressure(true);
            status = 2;
        }else{
            tyre.setLowPressure(false);
        }

        if(isGreaterThan(tyre.getTpValue(),tpValue)){
            tyre.setSensorError(true);
            status = 4;
        }else{
            tyre.setSensorError(false);
        }
        return status;
    }


    /**
     * The two checks run in order and each rebuilds the repository. The same record can be saved
     * twice: once with the tp alarm set if tpTimestamp is 10 minutes old or more, and once with
     * the low-battery flag set if it is 48 minutes old or more. Each save happens only when the
     * matching device-level check returns true.
     */
    public static void updateAlarm(long tpTimestamp,TyreInfo snData,String sn) {
        if (isTireDataValid(sn)) {

            if (DelayedAction.isTimedOut(tpTimestamp, true)) {
                snData.setTpAlarm(true);
            }else{
                snData.setTpAlarm(false);
            }
            notifyStatus(snData);
        }

        if (isTireDataAbnormal(sn)) {

            if (DelayedAction.isTimedOut(tpTimestamp, false)) {

                snData.setLowBattery(true);
            }else{
                snData.setLowBattery(false);
            }
            notifyStatus(snData);
        }
    }



}
