/*
 * Plain holder of device record strings, each exposed both as a public field and through a getter
 * and setter, so values can be read or written either way with no checks or conversion.
 */
package com.minerix.myapplication.bean;

public class Device_info {

    /**
     * Every field starts as null, and the setters store whatever they are given, including null or
     * empty strings.
     */
    public String ihdb_pdid;
    public String ihdb_sim_effective_date;
    public String ihdb_add_time;
    //设备保存的版本
    public String ihdb_software_version;
    //设备实际版本
    public String ihdb_existing_software_version;
    public String ihdb_hardware_version;
    //设备号
    public String ihdb_sn;

    public String getIhdb_pdid() {
        return ihdb_pdid;
    }

    public void setIhdb_pdid(String ihdb_pdid) {
        this.ihdb_pdid = ihdb_pdid;
    }

    public String getIhdb_sim_effective_date() {
        return ihdb_sim_effective_date;
    }

    public void setIhdb_sim_effective_date(String ihdb_sim_effective_date) {
        this.ihdb_sim_effective_date = ihdb_sim_effective_date;
    }

    public String getIhdb_add_time() {
        return ihdb_add_time;
    }

    public void setIhdb_add_time(String ihdb_add_time) {
        this.ihdb_add_time = ihdb_add_time;
    }

    public String getIhdb_software_version() {
        return ihdb_software_version;
    }

    public void setIhdb_software_version(String ihdb_software_version) {
        this.ihdb_software_version = ihdb_software_version;
    }

    public String getIhdb_hardware_version() {
        return ihdb_hardware_version;
    }

    public void setIhdb_hardware_version(String ihdb_hardware_version) {
        this.ihdb_hardware_version = ihdb_hardware_version;
    }

    public String getIhdb_sn() {
        return ihdb_sn;
    }

    public void setIhdb_sn(String ihdb_sn) {
        this.ihdb_sn = ihdb_sn;
    }

    public String getIhdb_existing_software_version() {
        return ihdb_existing_software_version;
    }

    /**
     * The parameter drops the ihdb_ prefix, but the assignment still goes to the
     * ihdb_existing_software_version field.
     */
    public void setIhdb_existing_software_version(String existing_software_version) {
        ihdb_existing_software_version = existing_software_version;
    }
}
