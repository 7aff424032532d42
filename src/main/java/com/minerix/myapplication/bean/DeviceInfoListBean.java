/*
 * Holds a list of ControlDevBean entries and finds one by serial number with a linear scan.
 */
package com.minerix.myapplication.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class DeviceInfoListBean {
	public ArrayList<ControlDevBean> control_devname;

	public ArrayList<ControlDevBean> getControl_devname() {
		return control_devname;
	}

	/**
	 * Returns the first entry whose ibdr_devsn equals devSn exactly. An empty devSn, or a null or
	 * empty list, gives null.
	 */
	public ControlDevBean getDevByDevSn(String devSn) {
		if (!TextUtils.isEmpty(devSn) && control_devname != null && control_devname.size() > 0) {
			for (ControlDevBean bean : control_devname) {
				if (devSn.equals(bean.getIbdr_devsn())) {
					return bean;
				}
			}
		}
		return null;
	}

	public void setControl_devname(ArrayList<ControlDevBean> control_devname) {
		this.control_devname = control_devname;
	}
}
