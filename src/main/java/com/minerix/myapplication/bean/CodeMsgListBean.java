/*
 * Holds the message-dictionary entries that Gson fills from the JSON key Program_Msg_Code, which
 * the field name must match exactly.
 */
package com.minerix.myapplication.bean;

import java.util.List;

/**
 * Data of request type 17: the message dictionary.
 */
public class CodeMsgListBean {
	/**
	 * Stays null when the key is absent from the parsed JSON.
	 */
	public List<CodeMsgBean> Program_Msg_Code;

	public List<CodeMsgBean> getProgram_Msg_Code() {
		return Program_Msg_Code;
	}

	public void setProgram_Msg_Code(List<CodeMsgBean> program_Msg_Code) {
		Program_Msg_Code = program_Msg_Code;
	}
}
