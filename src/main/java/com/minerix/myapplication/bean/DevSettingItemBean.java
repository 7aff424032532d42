/*
 * Carries one parameter record as eight public string fields: ids, a serial, a parameter item and
 * its content, a send status and a time. The getters and setters copy values without conversion or
 * checks, and toString prints all eight fields.
 */
package com.minerix.myapplication.bean;

public class DevSettingItemBean {
    /**
     * Every field is a string, including the status and time, so any comparison or arithmetic must
     * parse the value first.
     */
    public String iusp_id;
    public String iusp_sn;
    public String iusp_appid;
    public String iusp_pdid;
    public String iusp_parameter_item;
    public String iusp_parameter_content;
    /**
     * Kept as raw text. No allowed values are defined or checked here.
     */
    public String iusp_parameter_send_status;
    public String iusp_parameter_time;

    public String getIusp_appid() {
        return iusp_appid;
    }

    public String getIusp_id() {
        return iusp_id;
    }

    public String getIusp_parameter_content() {
        return iusp_parameter_content;
    }

    public String getIusp_parameter_item() {
        return iusp_parameter_item;
    }

    public String getIusp_parameter_send_status() {
        return iusp_parameter_send_status;
    }

    public String getIusp_parameter_time() {
        return iusp_parameter_time;
    }

    public String getIusp_pdid() {
        return iusp_pdid;
    }

    public String getIusp_sn() {
        return iusp_sn;
    }

    public void setIusp_appid(String iusp_appid) {
        this.iusp_appid = iusp_appid;
    }

    public void setIusp_id(String iusp_id) {
        this.iusp_id = iusp_id;
    }

    public void setIusp_parameter_content(String iusp_parameter_content) {
        this.iusp_parameter_content = iusp_parameter_content;
    }

    public void setIusp_parameter_item(String iusp_parameter_item) {
        this.iusp_parameter_item = iusp_parameter_item;
    }

    public void setIusp_parameter_send_status(String iusp_parameter_send_status) {
        this.iusp_parameter_send_status = iusp_parameter_send_status;
    }

    public void setIusp_parameter_time(String iusp_parameter_time) {
        this.iusp_parameter_time = iusp_parameter_time;
    }

    public void setIusp_pdid(String iusp_pdid) {
        this.iusp_pdid = iusp_pdid;
    }

    public void setIusp_sn(String iusp_sn) {
        this.iusp_sn = iusp_sn;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and an empty one as ''.
     * For example, an iusp_id of "7" shows as iusp_id='7'.
     */
    @Override
    public String toString() {
        return "DevSettingItemBean{" +
                "iusp_id='" + iusp_id + '\'' +
                ", iusp_sn='" + iusp_sn + '\'' +
                ", iusp_appid='" + iusp_appid + '\'' +
                ", iusp_pdid='" + iusp_pdid + '\'' +
                ", iusp_parameter_item='" + iusp_parameter_item + '\'' +
                ", iusp_parameter_content='" + iusp_parameter_content + '\'' +
                ", iusp_parameter_send_status='" + iusp_parameter_send_status + '\'' +
                ", iusp_parameter_time='" + iusp_parameter_time + '\'' +
                '}';
    }
}
