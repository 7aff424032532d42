/*
 * Keeps the latest reading from one tyre sensor, with warning flags and low-voltage counters that
 * callers set. Readings stay raw; the isXxxValid methods test them against limits and the xxx2Show
 * methods turn them into display text for a chosen unit. The serial's text form is built lazily by
 * getDevSn and cached until setTyreSn changes the number. The no-argument constructor seeds values
 * so that hasReceiveData reports nothing received until a real timestamp is written.
 */
package com.minerix.myapplication.bean;

import android.os.SystemClock;
import android.text.TextUtils;

import app.util.BytesUtil;
import app.util.NumberFormatUtils;

import java.math.BigDecimal;

public class LocalTyreInfoBean {
  /**
   * Sentinel receive time: hasReceiveData is true only when timestamp is greater than this, and
   * the empty constructor stores one less.
   */
  public static final long INVALID_TIME = -99;

  public Long id;
  public long tyreSn;//胎机唯一编号
  public byte tyreState;//胎机状态
  public byte tyreTakeCount;//心跳对码次数
  public short tyreGsensorValue;//Gsensor的值,有效范围是-1024~1024
  public byte tyreBatteryValue;//电池电压
  public short tyreTpValue;//温度
  public int tyreApValue;//气压
  public int tyreRssi;//最近信号强度
  public long timestamp;
  public boolean isTirePressureLowWarn = false;
  public String txtName;

  public boolean isTireInvalid = false;  //胎压无效
  public boolean isTireInvalidLong = false; //胎压长时间无效
  public boolean isTirePressureHigh = false; //胎压高
  public boolean isTirePressureLow = false; //胎压低
  public boolean isTpWarn = false; //温度高
  public boolean isLowVoltage = false; //电源电压不足  正在低电压
  public int lowVoltageTimes = 0; //电源电压不足次数
  public int unLowVoltageTimes = 0; //电源电压 持续正常 次数
  public boolean isLowVoltageShow = false;//低电压显示状态

  public String getTireRawData()
  {
    return tireRawData;
  }

  public void setTireRawData(String tireRawData)
  {
    this.tireRawData = tireRawData;
  }

  public String tireRawData;//原始数据

  /**
   * Battery 0xFF fails isBatteryValueValid and temperature 0xFF (255) is not below 0xB0 (176), so
   * both read as invalid; the g-sensor -1 and pressure -1 still pass their checks, so those checks
   * alone do not reveal an unset bean.
   */
  public LocalTyreInfoBean()
  {
    tyreGsensorValue = -1;
    tyreBatteryValue = (byte) (0xFF);
    tyreTpValue = (short) (0x00FF);
    tyreApValue = -1;
    timestamp = INVALID_TIME - 1;

  }

  /**
   * Copies every argument with no range checks; tyreSnStr stays null, so getDevSn derives the text
   * on first use.
   */
  public LocalTyreInfoBean(Long id, long tyreSn, byte tyreState, byte tyreTakeCount, short tyreGsensorValue, byte tyreBatteryValue, short tyreTpValue, int tyreApValue, int tyreRssi, long timestamp, boolean isTirePressureLowWarn, String tireRawData, String txtName,
                           boolean isTireInvalid, boolean isTireInvalidLong, boolean isTirePressureHigh, boolean isTirePressureLow, boolean isTpWarn,
                           boolean isLowVoltage,int lowVoltageTimes,int unLowVoltageTimes,boolean isLowVoltageShow
  )
  {
    this.id = id;
    this.tyreSn = tyreSn;
    this.tyreState = tyreState;
    this.tyreTakeCount = tyreTakeCount;
    this.tyreGsensorValue = tyreGsensorValue;
    this.tyreBatteryValue = tyreBatteryValue;
    this.tyreTpValue = tyreTpValue;
    this.tyreApValue = tyreApValue;
    this.tyreRssi = tyreRssi;
    this.timestamp = timestamp;
    this.isTirePressureLowWarn = isTirePressureLowWarn;
    this.tireRawData = tireRawData;
    this.txtName = txtName;

    this.isTireInvalid = isTireInvalid;
    this.isTireInvalidLong = isTireInvalidLong;
    this.isTirePressureHigh = isTirePressureHigh;
    this.isTirePressureLow = isTirePressureLow;
    this.isTpWarn = isTpWarn;
    this.isLowVoltage = isLowVoltage;
    this.lowVoltageTimes =lowVoltageTimes;
    this.unLowVoltageTimes = unLowVoltageTimes;
    this.isLowVoltageShow = isLowVoltageShow;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public long getTyreSn() {
    return this.tyreSn;
  }

  /**
   * Cached text of tyreSn, filled by getDevSn and cleared by setTyreSn; transient keeps it out of
   * Java serialization, so a restored bean rebuilds it.
   */
  public transient String tyreSnStr;

  /**
   * Writes the low 56 bits of tyreSn big-endian into seven bytes (i = 0 shifts by 48, i = 6 by 0),
   * hex-encodes them and drops the first character. Bits above 56 are ignored. An empty cached
   * string counts as missing and is rebuilt.
   */
  public String getDevSn() {
    if (TextUtils.isEmpty(tyreSnStr))
    {
      synchronized (this)
      {
        byte[] bytes = new byte[7];
        for (int i = 0; i < bytes.length; i++)
        {
          bytes[i] = (byte) (tyreSn >> ((bytes.length - 1 - i) * 8));
        }
        tyreSnStr = BytesUtil.toHexString(bytes, false);
        tyreSnStr = tyreSnStr.substring(1);
      }
    }
    return tyreSnStr;
  }

  public void setTyreSn(long tyreSn) {
    if (this.tyreSn != tyreSn) {  //如果当前的sn和要设置的sn不一致，置空字符串的sn，下次调用的会自动重新生成
      tyreSnStr = null;
    }
    this.tyreSn = tyreSn;
  }

  public byte getTyreState() {
    return this.tyreState;
  }

  public void setTyreState(byte tyreState) {
    this.tyreState = tyreState;
  }

  public byte getTyreTakeCount() {
    return this.tyreTakeCount;
  }

  public void setTyreTakeCount(byte tyreTakeCount) {
    this.tyreTakeCount = tyreTakeCount;
  }

  public short getTyreGsensorValue() {
    return this.tyreGsensorValue;
  }

  /**
   * Both bounds are inclusive, so -1024 and 1024 pass.
   */
  public boolean isGsensorValueValid() {

    return this.tyreGsensorValue >= -1024 && this.tyreGsensorValue <= 1024;
  }

  public void setTyreGsensorValue(short tyreGsensorValue) {
    this.tyreGsensorValue = tyreGsensorValue;
  }

  public byte getTyreBatteryValue() {
    return this.tyreBatteryValue;
  }

  public void setTyreBatteryValue(byte tyreBatteryValue) {
    this.tyreBatteryValue = tyreBatteryValue;
  }

  public short getTyreTpValue() {
    return this.tyreTpValue;
  }

  public void setTyreTpValue(short tyreTpValue) {
    this.tyreTpValue = tyreTpValue;
  }

  public int getTyreApValue() {
    return this.tyreApValue;
  }

  public void setTyreApValue(int tyreApValue) {
    this.tyreApValue = tyreApValue;
  }

  public int getTyreRssi() {
    return this.tyreRssi;
  }

  public void setTyreRssi(int tyreRssi) {
    this.tyreRssi = tyreRssi;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Reduces to timestamp > INVALID_TIME, since now cancels out: now - timestamp < now + 99 holds
   * only when timestamp exceeds -99. A fresh bean holds -100 and returns false; any
   * elapsed-realtime value, never negative, returns true.
   */
  public boolean hasReceiveData() {
    long now = SystemClock.elapsedRealtime();
    return now - timestamp < now - INVALID_TIME;
  }

  /**
   * Rejects exactly 0xFE and 0xFF; every other byte passes.
   */
  public boolean isBatteryValueValid() {
    return tyreBatteryValue != (byte) 0xFE && tyreBatteryValue != (byte) 0xFF;
  }

  /**
   * Computes 4 - 0.0108 x raw, reading the byte as unsigned 0..255, then formats with 1 as the
   * precision argument. Raw 0x64 (100) gives 4 - 1.08 = 2.92; raw 0xFF gives 1.246.
   */
  public String getBatteryValue2Show() {
    BigDecimal base = new BigDecimal(4);
    int tempValue = 0xFF & tyreBatteryValue;
    BigDecimal a = new BigDecimal(0.0108).multiply(new BigDecimal(tempValue));
    float f = base.subtract(a).floatValue();
    return NumberFormatUtils.format(f, 1);
  }

  /**
   * Compares the signed short, so negatives pass and the default 255 fails.
   */
  public boolean isTpValueValid() {
    return tyreTpValue < 0xB0;
  }

  /**
   * 获取温度值
   *
   * @param tempUint 温度单位，4:℃,5:℉
   */
  public String getTyreTpValue2Show(int tempUint) {
    // Unit 4 returns the stored integer unchanged. Unit 5 uses floor(t x 1.8) + 32: 25 gives 45 +
    // 32 = 77, and -5 gives -9 + 32 = 23. Other units return an empty string.
    if (tempUint == 4) {
      int f = (int) Math.floor(tyreTpValue);
      return String.valueOf(f);
    } else if (tempUint == 5) {
      int f = (int) Math.floor(tyreTpValue * 1.8) + 32;
      return String.valueOf(f);
    }

    return "";
  }

  /**
   * Accepts anything below 0x5DD (1501), negatives included.
   */
  public boolean isApValueValid() {
    return tyreApValue < (int) 0x5DD;
  }

  /**
   * 获取气压值
   *
   * @param airPressureUint 气压单位，1:bar,2:psi,3:kPa
   */
  public String getTyreApValue2Show(int airPressureUint) {
    // Each branch scales the raw value, then truncates to one decimal with floor(x x 10) / 10. For
    // raw 250, unit 1 gives 2.5, unit 2 gives 36.25 shown as 36.2, and unit 3 gives 250.0. Other
    // units return an empty string.
    if (airPressureUint == 1) {
      double psi = Math.floor(tyreApValue * 0.01 * 10.0) / 10.0;
      return String.valueOf(psi);
    } else if (airPressureUint == 2) {
      double psi = Math.floor(tyreApValue * 0.145 * 10.0) / 10.0;
      return String.valueOf(psi);
    } else if (airPressureUint == 3) {
      double bar = Math.floor(tyreApValue * 10.0) / 10.0;
      return String.valueOf(bar);
    }

    return "";
  }

  @Override
  public String toString() {
    // Calls getDevSn, so printing a bean also fills the cached serial text.
    return "TyreInfo{" +
            "tyreSn=" + getDevSn() +
            ", tyreState=" + tyreState +
            ", tyreTakeCount=" + tyreTakeCount +
            ", gSenerValue=" + tyreGsensorValue +
            ", tyreBatteryValue=" + tyreBatteryValue +
            ", tyreTpValue=" + tyreTpValue +
            ", tyreApValue=" + tyreApValue +
            ", tyreRssi=" + tyreRssi +
            ", timestamp=" + timestamp +
            '}';
  }



  /**
   * The isXxx/setXxx and getIsXxx/setIsXxx pairs here and below read and write the same fields.
   */
  public boolean isTirePressureLowWarn()
  {
    return isTirePressureLowWarn;
  }

  public void setIsTirePressureLowWarn(boolean isTirePressureLowWarn)
  {
    this.isTirePressureLowWarn = isTirePressureLowWarn;
  }

  public boolean getIsTirePressureLowWarn()
  {
    return isTirePressureLowWarn;
  }

  public void setTirePressureLowWarn(boolean tirePressureLowWarn)
  {
    isTirePressureLowWarn = tirePressureLowWarn;
  }

  public String getTxtName()
  {
    return txtName;
  }

  public void setTxtName(String txtName)
  {
    this.txtName = txtName;
  }

  public boolean isTireInvalid()
  {
    return isTireInvalid;
  }

  public void setTireInvalid(boolean tireInvalid)
  {
    isTireInvalid = tireInvalid;
  }

  public boolean isTireInvalidLong()
  {
    return isTireInvalidLong;
  }

  public void setTireInvalidLong(boolean tireInvalidLong)
  {
    isTireInvalidLong = tireInvalidLong;
  }

  public boolean isTirePressureHigh()
  {
    return isTirePressureHigh;
  }

  public void setTirePressureHigh(boolean tirePressureHigh)
  {
    isTirePressureHigh = tirePressureHigh;
  }

  public boolean isTirePressureLow()
  {
    return isTirePressureLow;
  }

  public void setTirePressureLow(boolean tirePressureLow)
  {
    isTirePressureLow = tirePressureLow;
  }

  public boolean isTpWarn()
  {
    return isTpWarn;
  }

  public void setTpWarn(boolean tpWarn)
  {
    isTpWarn = tpWarn;
  }

  public boolean getIsTireInvalid()
  {
    return isTireInvalid;
  }

  public void setIsTireInvalid(boolean isTireInvalid)
  {
    this.isTireInvalid = isTireInvalid;
  }

  public boolean getIsTireInvalidLong()
  {
    return isTireInvalidLong;
  }

  public void setIsTireInvalidLong(boolean isTireInvalidLong)
  {
    this.isTireInvalidLong = isTireInvalidLong;
  }

  public boolean getIsTirePressureHigh()
  {
    return isTirePressureHigh;
  }

  public void setIsTirePressureHigh(boolean isTirePressureHigh)
  {
    this.isTirePressureHigh = isTirePressureHigh;
  }

  public boolean getIsTirePressureLow()
  {
    return isTirePressureLow;
  }

  public void setIsTirePressureLow(boolean isTirePressureLow)
  {
    this.isTirePressureLow = isTirePressureLow;
  }

  public boolean getIsTpWarn()
  {
    return isTpWarn;
  }

  public void setIsTpWarn(boolean isTpWarn)
  {
    this.isTpWarn = isTpWarn;
  }

  public boolean isLowVoltage() {
    return isLowVoltage;
  }

  public void setLowVoltage(boolean lowVoltage) {
    isLowVoltage = lowVoltage;
  }

  public boolean isLowVoltageShow() {
    return isLowVoltageShow;
  }

  public void setLowVoltageShow(boolean lowVoltageShow) {
    isLowVoltageShow = lowVoltageShow;
  }

  public boolean getIsLowVoltage()
  {
    return isLowVoltage;
  }

  public void setIsLowVoltage(boolean lowVoltage)
  {
    isLowVoltage = lowVoltage;
  }

  public void setIsLowVoltageShow(boolean isLowVoltageShow)
  {
    this.isLowVoltageShow = isLowVoltageShow;
  }

  public boolean getIsLowVoltageShow()
  {
    return isLowVoltageShow;
  }

  public int getLowVoltageTimes() {
    return lowVoltageTimes;
  }

  public void setLowVoltageTimes(int lowVoltageTimes) {
    this.lowVoltageTimes = lowVoltageTimes;
  }

  public int getUnLowVoltageTimes() {
    return unLowVoltageTimes;
  }

  public void setUnLowVoltageTimes(int unLowVoltageTimes) {
    this.unLowVoltageTimes = unLowVoltageTimes;
  }




}
