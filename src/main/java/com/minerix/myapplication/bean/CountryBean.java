/*
 * Wraps a list of PhoneCode_CN entries in one data field. The list may be null.
 */
package com.minerix.myapplication.bean;

import java.util.List;

public class CountryBean {
    public List<PhoneCode_CN> data;

    public List<PhoneCode_CN> getData() {
        return data;
    }

    public void setData(List<PhoneCode_CN> data) {
        this.data = data;
    }
}
