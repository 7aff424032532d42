/*
 * Holds a country's dialling code, country code, name and pinyin name as strings; all four are
 * public and null until set, and the accessors store and return them without checks.
 */
package com.minerix.myapplication.bean;

public class PhoneCode_CN {
    public String phoneCode, countryCode, countryName,countryPinyin;

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPhoneCode() {

        return phoneCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }


    public String getCountryPinyin() {
        return countryPinyin;
    }

    public void setCountryPinyin(String countryPinyin) {
        this.countryPinyin = countryPinyin;
    }



}
