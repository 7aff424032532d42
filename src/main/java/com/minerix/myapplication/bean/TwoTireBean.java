/*
 * Pairs a mode string with a BLE_TPMS_SN_TWO value; the fields are public and the accessors only
 * read or replace them, without checks.
 */
package com.minerix.myapplication.bean;

public class TwoTireBean {
    public String BLE_TPMS_Mode;
    public BLE_TPMS_SN_TWO BLE_TPMS_SN;

    public BLE_TPMS_SN_TWO getBLE_TPMS_SN() {
        return BLE_TPMS_SN;
    }

    public void setBLE_TPMS_SN(BLE_TPMS_SN_TWO bleTpmsSn) {
        this.BLE_TPMS_SN = bleTpmsSn;
    }

    public String getBLE_TPMS_Mode() {
        return BLE_TPMS_Mode;
    }

    public void setBLE_TPMS_Mode(String mode) {
        this.BLE_TPMS_Mode = mode;
    }
}
