package com.minerix.myapplication.bean;

/**
 * Data of a successful login (types 30 and 35), stored as JSON under the "loginData" preference.
 * userId and powerKey are sent with every signed request afterwards.
 */
public class LoginDataBean {
	public String userId;
	public String loginId;
	public String powerKey;
	public String aui_email;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPowerKey() {
		return powerKey;
	}

	public void setPowerKey(String powerKey) {
		this.powerKey = powerKey;
	}

	public String getAui_email() {
		return aui_email;
	}

	public void setAui_email(String aui_email) {
		this.aui_email = aui_email;
	}
}
