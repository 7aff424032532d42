/*
 * Holds one Android app release record in five public string fields, with plain getters and
 * setters. Nothing is parsed or checked, so each value stays exactly as set, null included.
 */
package com.minerix.myapplication.bean;

public class AndroidVerBean {
	public String app_md5;
	public String app_update_notes;
	public String app_version;
	public String app_url;
	/**
	 * AppBaseInfoBean.getAppversionUpgradeType reads this field, and returns null instead when the
	 * whole version record is absent.
	 */
	public String app_upgrade_type;

	public String getApp_md5() {
		return app_md5;
	}

	public String getApp_update_notes() {
		return app_update_notes;
	}

	public String getApp_upgrade_type() {
		return app_upgrade_type;
	}

	public String getApp_url() {
		return app_url;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_md5(String app_md5) {
		this.app_md5 = app_md5;
	}

	public void setApp_update_notes(String app_update_notes) {
		this.app_update_notes = app_update_notes;
	}

	public void setApp_upgrade_type(String app_upgrade_type) {
		this.app_upgrade_type = app_upgrade_type;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}
}
