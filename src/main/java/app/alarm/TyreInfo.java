/*
 * Holds one tyre sensor's latest decoded reading (serial, state, counter, g-sensor, battery,
 * temperature, pressure, signal strength, timestamp) and a set of alarm flags, and turns the raw
 * values into display text. TyreScanParser fills the reading through the setters. The alarm flags
 * and unit index are only ever written through their setters, because nothing in this class
 * derives them. The serial's text form is cached in tyreSnText and rebuilt lazily by
 * getTyreSnText, and setTyreSn drops that cache whenever the serial changes. The formatting
 * methods take a unit id on each call and return an empty string for ids they do not handle.
 */
package app.alarm;

import android.text.TextUtils;

import app.util.BytesUtil;
import app.util.NumberFormatUtils;

import java.math.BigDecimal;

public class TyreInfo {

    public long tyreSn;
    public byte tyreState;
    public byte takeCount;

    /**
     * These defaults hold until the first parse, and the formatting methods do not treat them
     * specially: with tpValue still at 255, formatTemp(4) returns "255".
     */
    public short gSensorValue = -1; // short
    public byte batteryValue = -1;
    public short tpValue = 255;
    public int apValue = -1; //unsigned short -> int
    public int rssi;
    public long timestamp = -100; // 底层时间戳
    public String label;

    // 快漏气 (fast leak)
    public boolean alarmed = false;
    // No reading for 10 minutes
    public boolean tpAlarm = false;

    // No reading for 48 minutes
    public boolean lowBattery = false;
    // 气压高 (pressure above the upper limit)
    public boolean highTemp = false;

    // 气压低 (pressure below the lower limit)
    public boolean lowPressure = false;

    // 温度高 (temperature above the limit)
    public boolean sensorError = false;

    // 传感器低电 (sensor battery low)
    public boolean tempAlarm = false;

    // 第几个轮胎
    public int tyreIndex = 0;

    /**
     * Cache for getTyreSnText. It is transient, so Java serialization skips it, and setTyreSn
     * clears it when the serial changes.
     */
    public transient String tyreSnText;
    public int unitIndex = 0;

    public boolean dataValid = false;

    public void setTempAlarm(boolean tempAlarm) {
        this.tempAlarm = tempAlarm;
    }

    public void setDataValid(boolean dataValid) {
        this.dataValid = dataValid;
    }

    public int getTyreIndex() {
        return this.tyreIndex;
    }

    public void setLowBattery(boolean lowBattery) {
        this.lowBattery = lowBattery;
    }

    public void setHighTemp(boolean highTemp) {
        this.highTemp = highTemp;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
    }

    public void setSensorError(boolean sensorError) {
        this.sensorError = sensorError;
    }

    public int getRssi() { return this.rssi; }

    public long getTyreSn() {
        return this.tyreSn;
    }

    public byte getTyreState() {
        return this.tyreState;
    }

    public byte getTakeCount() {
        return this.takeCount;
    }

    public short getTpValue() {
        return this.tpValue;
    }

    public int getUnitIndex() {
        return this.unitIndex;
    }

    public boolean isTempAlarm() { return tempAlarm; }

    public boolean isDataValid() { return dataValid; }

    public boolean isTpAlarm() {
        return tpAlarm;
    }

    public boolean isLowBattery() {
        return lowBattery;
    }

    public boolean isHighTemp() {
        return highTemp;
    }

    public boolean isLowPressure() {
        return lowPressure;
    }

    @Override
    public String toString() {
        return "TyreInfo{" +
                "tyreSn=" + getTyreSnText() +
                ", tyreState=" + tyreState +
                ", tyreTakeCount=" + takeCount +
                ", gSenerValue=" + gSensorValue +
                ", tyreBatteryValue=" + batteryValue +
                ", tyreTpValue=" + tpValue +
                ", tyreApValue=" + apValue +
                ", tyreRssi=" + rssi +
                ", timestamp=" + timestamp +
                '}';
    }

    public boolean isAlarmed() {
        return alarmed;
    }

    public boolean isSensorError() {
        return sensorError;
    }

    public void setLabel(String result) {
        this.label = result;
    }

    /**
     * The cache is cleared only when the serial actually differs, so a reused instance fed the
     * same sensor keeps its cached text.
     */
    public void setTyreSn(long tyreSn) {
        if (this.tyreSn != tyreSn) {
            this.tyreSnText = null;
        }
        this.tyreSn = tyreSn;
    }

    public void setTyreIndex(int tyreIndex) {
        this.tyreIndex = tyreIndex;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLowPressure(boolean lowPressure) {
        this.lowPressure = lowPressure;
    }

    public byte getBatteryValue() {
        return batteryValue;
    }

    public short getGSensorValue() {
        return this.gSensorValue;
    }

    public void setGSensorValue(short gSensorValue) {
        this.gSensorValue = gSensorValue;
    }

    public void setTpAlarm(boolean tpAlarm) {
        this.tpAlarm = tpAlarm;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getApValue() {
        return apValue;
    }

    public void setBatteryValue(byte batteryValue) {
        this.batteryValue = batteryValue;
    }

    public void setTakeCount(byte takeCount) {
        this.takeCount = takeCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTyreState(byte tyreState) {
        this.tyreState = tyreState;
    }

    /**
     * Each branch scales apValue and floors it to one decimal. With apValue 235, id 1 gives
     * floor(23.5)/10 = "2.3", id 2 gives 235*0.145 = 34.075 → floor(340.75)/10 = "34.0", and id 3
     * gives "235.0", because Math.floor returns a double.
     */
    public String formatPressure(int pressureUnitId) {
        if (pressureUnitId == 1) {
            return String.valueOf( Math.floor(apValue * 0.01 * 10)/10);
        } else if (pressureUnitId == 2) {
            return String.valueOf(Math.floor(apValue * 0.145 * 10)/10);
        } else if (pressureUnitId == 3) {
            return String.valueOf(Math.floor(apValue * 10)/10);
        }
        return "";
    }

    public void setTpValue(short tpValue) {
        this.tpValue = tpValue;
    }

    /**
     * With tpValue -3, id 5 gives floor(-5.4) + 32 = -6 + 32 = "26". With tpValue 25 it gives 45 +
     * 32 = "77".
     */
    public String formatTemp(int tempUnitId) {
        if (tempUnitId == 4) {// ℃
            return String.valueOf((int) Math.floor(tpValue));
        } else if (tempUnitId == 5) {// ℉
            return String.valueOf( (int)(Math.floor(tpValue * 1.8) + 32));
        }
        return "";
    }

    // 电量转成V
    public String formatBatteryVoltage() {
        // Computes 4 - 0.0108 × battery, reading the byte as unsigned 0..255. For example, 100
        // gives 2.92 and 0 gives 4. The default -1 reads as 255, which gives 4 - 2.754 = 1.246.
        // The result is passed as a float with 1 to NumberFormatUtils.format.
        BigDecimal batteryVoltage = new BigDecimal(4);
        BigDecimal base = new BigDecimal(0.0108);
        batteryVoltage = batteryVoltage.subtract(base.multiply(new BigDecimal(batteryValue & 0xff)));
        return NumberFormatUtils.format(batteryVoltage.floatValue(), 1);
    }

    // 轮胎号转成文本
    public String getTyreSnText() {
        // The unsynchronized emptiness check lets cached calls skip the lock. The text depends
        // only on tyreSn, so threads that both miss the cache compute the same value. toString
        // also calls this method and so fills the cache.
        if (TextUtils.isEmpty(tyreSnText)) {
            synchronized (this) {
                byte[] result = new byte[7];
                // Writes the low 56 bits of tyreSn as 7 big-endian bytes, shifting by 48, 40 … 0,
                // and ignores any higher bits.
                for (int i = 0; i < 7; i++) {
                    result[i] = (byte) (tyreSn >> ((6 - i) * 8));
                }
                // 7 bytes give 14 hex digits, and dropping the first leaves 13. After
                // TyreScanParser stores the 56-bit serial shifted right by 4, that first digit is
                // always 0. For example, 0x0123456789ABC becomes 00 12 34 56 78 9A BC, giving the
                // text "0123456789abc" in BytesUtil's letter case.
                tyreSnText = BytesUtil.toHexString(result, false);
                // 去掉首个0
                tyreSnText = tyreSnText.substring(1);
            }
        }
        return tyreSnText;
    }
}
