/*
 * Holds one decoded device data record as plain mutable fields: a serial number, a signal reading,
 * a send count, a CRC16 value and several string slices of the packet, with RawData keeping the
 * whole packet. Every field is public and also has a getter and setter, so callers can set state
 * either way. toString prints all eleven fields for logging.
 */
package com.minerix.android24gsdk.bean;

public class DeviceDataBean {
    public String debugMac;
    public String functionId;
    public String snLast4Bytes;
    public int sendCounts;
    public String crc16;

    public long deviceSn;
    /**
     * Starts at -200 instead of Java's default 0, so a bean whose reading was never set reports
     * -200 until setDevRssi or a direct write changes it.
     */
    public int devRssi = -200;
    public String dataWithoutCrc16;
    public String dataFirst3Bytes;

    //完整有效数据包
    public String RawData;
    public String extraState;

    public String getCrc16() {
        return crc16;
    }

    public String getDataFirst3Bytes() {
        return dataFirst3Bytes;
    }

    public String getDataWithoutCrc16() {
        return dataWithoutCrc16;
    }

    public String getDebugMac() {
        return debugMac;
    }

    public int getDevRssi() {
        return devRssi;
    }

    public long getDeviceSn() {
        return deviceSn;
    }

    public String getExtraState() {
        return extraState;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getRawData() {
        return RawData;
    }

    public int getSendCounts() {
        return sendCounts;
    }

    public String getSnLast4Bytes() {
        return snLast4Bytes;
    }

    public void setCrc16(String crc16) {
        this.crc16 = crc16;
    }

    public void setDataFirst3Bytes(String dataFirst3Bytes) {
        this.dataFirst3Bytes = dataFirst3Bytes;
    }

    public void setDataWithoutCrc16(String dataWithoutCrc16) {
        this.dataWithoutCrc16 = dataWithoutCrc16;
    }

    public void setDebugMac(String debugMac) {
        this.debugMac = debugMac;
    }

    public void setDevRssi(int devRssi) {
        this.devRssi = devRssi;
    }

    public void setDeviceSn(long deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setExtraState(String extraState) {
        this.extraState = extraState;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setRawData(String rawData) {
        RawData = rawData;
    }

    public void setSendCounts(int sendCounts) {
        this.sendCounts = sendCounts;
    }

    public void setSnLast4Bytes(String snLast4Bytes) {
        this.snLast4Bytes = snLast4Bytes;
    }

    @Override
    public String toString() {
        return "DeviceDataBean{" +
                "debugMac='" + debugMac + '\'' +
                ", functionId='" + functionId + '\'' +
                ", snLast4Bytes='" + snLast4Bytes + '\'' +
                ", sendCounts=" + sendCounts +
                ", crc16='" + crc16 + '\'' +
                ", deviceSn=" + deviceSn +
                ", devRssi=" + devRssi +
                ", dataWithoutCrc16='" + dataWithoutCrc16 + '\'' +
                ", dataFirst3Bytes='" + dataFirst3Bytes + '\'' +
                ", RawData='" + RawData + '\'' +
                ", extraState='" + extraState + '\'' +
                '}';
    }

    /**
     * Leaves every string null, sendCounts and deviceSn at 0 and devRssi at -200; values arrive
     * later through setters or direct field writes.
     */
    public DeviceDataBean(){

    }

    /**
     * Fills only functionId, snLast4Bytes, sendCounts and crc16; deviceSn, devRssi, the packet
     * slices, RawData and extraState keep their defaults.
     */
    public DeviceDataBean(String functionid,String snLast4bytes,int sendCounts,String Crc16){
        this.functionId = functionid;
        this.snLast4Bytes = snLast4bytes;
        this.sendCounts = sendCounts;
        this.crc16 = Crc16;
    }
}
