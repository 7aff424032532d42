/*
 * Wraps an optional AndroidVerBean together with two more string fields, and offers four shortcut
 * getters that read through to that nested record. Each shortcut checks android_version for null
 * first and then returns null, so a caller gets null both when the record is missing and when the
 * inner field is unset.
 */
package com.minerix.myapplication.bean;

public class AppBaseInfoBean {
	/**
	 * May be null. Only the four shortcut getters guard against that; getAndroid_version returns
	 * it unchecked.
	 */
	public AndroidVerBean android_version;
	public String api_ggmi_id;
	public String programCodeMD5;

	public String getAndroidAppMd5() {
		if(android_version!=null){
			return getAndroid_version().getApp_md5();
		}
		return null;
	}

	public String getAndroidAppurl() {
		if(android_version!=null){
			return getAndroid_version().getApp_url();
		}
		return null;
	}


	public AndroidVerBean getAndroid_version() {
		return android_version;
	}

	public String getApi_ggmi_id() {
		return api_ggmi_id;
	}

	public String getAppversionAndroid() {
		if(android_version!=null){
			return getAndroid_version().getApp_version();
		}
		return null;
	}

	public String getAppversionUpgradeType(){
		if(android_version!=null){
			return getAndroid_version().getApp_upgrade_type();
		}
		return null;
	}

	public String getProgramCodeMD5() {
		return programCodeMD5;
	}


	public void setAndroid_version(AndroidVerBean android_version) {
		this.android_version = android_version;
	}

	public void setApi_ggmi_id(String api_ggmi_id) {
		this.api_ggmi_id = api_ggmi_id;
	}

	public void setProgramCodeMD5(String programCodeMD5) {
		this.programCodeMD5 = programCodeMD5;
	}
}
