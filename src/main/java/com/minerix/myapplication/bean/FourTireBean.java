/*
 * Pairs a mode string with a BLE_TPMS_SN_FOUR object, both public fields with matching getters and
 * setters that start as null.
 */
package com.minerix.myapplication.bean;

public class FourTireBean {
    public String BLE_TPMS_Mode;
    public BLE_TPMS_SN_FOUR BLE_TPMS_SN;

    public String getBLE_TPMS_Mode() {
        return BLE_TPMS_Mode;
    }

    public void setBLE_TPMS_Mode(String BLE_TPMS_Mode) {
        this.BLE_TPMS_Mode = BLE_TPMS_Mode;
    }

    public BLE_TPMS_SN_FOUR getBLE_TPMS_SN() {
        return BLE_TPMS_SN;
    }

    public void setBLE_TPMS_SN(BLE_TPMS_SN_FOUR BLE_TPMS_SN) {
        this.BLE_TPMS_SN = BLE_TPMS_SN;
    }
}
