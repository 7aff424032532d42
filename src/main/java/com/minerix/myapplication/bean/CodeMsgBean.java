package com.minerix.myapplication.bean;

/**
 * One entry of the server's message dictionary (request type 17), kept in the CODE_MSG_BEAN table
 * keyed by code.
 */
public class CodeMsgBean {
	public String code;
	public String cn_msg;
	public String en_msg;

	public CodeMsgBean(String code, String cn_msg, String en_msg) {
		this.code = code;
		this.cn_msg = cn_msg;
		this.en_msg = en_msg;
	}

	public CodeMsgBean() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCn_msg() {
		return cn_msg;
	}

	public void setCn_msg(String cn_msg) {
		this.cn_msg = cn_msg;
	}

	public String getEn_msg() {
		return en_msg;
	}

	public void setEn_msg(String en_msg) {
		this.en_msg = en_msg;
	}
}
