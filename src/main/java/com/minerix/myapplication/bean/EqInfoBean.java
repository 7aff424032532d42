/*
 * Holds one EQ band setting: a channel and a band slot fixed at construction, plus gain, Q,
 * frequency and type values. The gain, Q and frequency setters return this so calls chain, and the
 * gain and Q setters log each change; copyValues pushes this bean's band values onto another bean
 * and reports whether they differed.
 */
package com.minerix.myapplication.bean;

import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;

@Keep
public class EqInfoBean {
    public static final String TAG = ">>>>>";


    /**
     * Values are limited to -1..7; -1 is only the field default, since the single constructor
     * always overwrites it.
     */
    @IntRange(from = -1, to = 7)
    @Keep
    public int aisleNum = -1;  //频道标识1
    @IntRange(from = 0, to = 31)
    @Keep
    public int serialNum = 0;     //频率标识1:32段频率

    @Keep
    public short gainValue;
    @Keep
    public short qValue = 141;
    @Keep
    // hz 20~20000
    public short hzValue = 20;

    public byte type = 4;

    /**
     * Starts false and turns true only through setHzValue or setHasInitHzValue, so a caller can
     * tell the default 20 from a value that was actually set.
     */
    public boolean hasInitHzValue = false;
    /**
     * setqValue does not touch this text, so it changes only through setqValueShow and can differ
     * from qValue.
     */
    @Keep
    public String qValueShow = "1.410";


    @Keep
    public EqInfoBean(int aisleNum, int serialNum) {
        this.aisleNum = aisleNum;
        this.serialNum = serialNum;
    }

    public int getAisleNum() {
        return aisleNum;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public EqInfoBean setGainValue(short gainValue) {
        Log.d(TAG, "setGainValue: " + gainValue);
        this.gainValue = gainValue;
        return this;
    }

    public short getGainValue() {
        return gainValue;
    }


    public EqInfoBean setqValue(short qValue) {
        Log.d(TAG, "setQValue: " + qValue);
        this.qValue = qValue;
        return this;
    }

    public short getqValue() {
        return qValue;
    }


    /**
     * Also marks the frequency as set, e.g. new EqInfoBean(0, 3).setGainValue(g).setHzValue(f)
     * leaves hasInitHzValue true.
     */
    public EqInfoBean setHzValue(short hzValue) {
        this.hzValue = hzValue;
        this.hasInitHzValue = true;
        return this;
    }


    public short getHzValue() {
        return hzValue;
    }

    public String getqValueShow() {
        return qValueShow;
    }

    public void setqValueShow(String qValueShow) {
        Log.d(TAG, "setQShowValue: " + qValueShow);
        this.qValueShow = qValueShow;
    }

    public boolean isHasInitHzValue() {
        return hasInitHzValue;
    }

    public void setHasInitHzValue(boolean hasInitHzValue) {
        this.hasInitHzValue = hasInitHzValue;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    /**
     * Copies gain, Q, frequency and hasInitHzValue from this bean into the argument, not the
     * reverse, and returns true only if gain, Q or frequency differed beforehand; a change in the
     * flag alone returns false, and null returns false. Example: this gain 5 and target gain 0,
     * with the rest equal, returns true and leaves the target gain at 5. Channel, band, type and
     * qValueShow are not copied.
     */
    public boolean copyValues(EqInfoBean infoBean) {
        if (null == infoBean) return false;
        boolean isChange = (infoBean.gainValue != gainValue || infoBean.qValue != qValue || infoBean.hzValue != hzValue);
        infoBean.gainValue = this.gainValue;
        infoBean.qValue = this.qValue;
        infoBean.hzValue = this.hzValue;
        infoBean.hasInitHzValue = this.hasInitHzValue;
        return isChange;
    }


    @Override
    public String toString() {
        return "EqInfoBean{" +
                "aisleNum=" + aisleNum +
                ", gainValue=" + gainValue +
                ", qValue=" + qValue +
                ", hzValue=" + hzValue +
                '}';
    }
}
