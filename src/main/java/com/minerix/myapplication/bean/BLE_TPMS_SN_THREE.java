/*
 * Holds three serial strings, A_SN to C_SN, with plain setters and getters and no checks on their
 * values.
 */
package com.minerix.myapplication.bean;

public class BLE_TPMS_SN_THREE {
	public String A_SN;
	public String B_SN;
	public String C_SN;

	public void setA_SN(String a_SN) {
		A_SN = a_SN;
	}

	public void setB_SN(String b_SN) {
		B_SN = b_SN;
	}

	public void setC_SN(String c_SN) {
		C_SN = c_SN;
	}

	public String getA_SN() {
		return A_SN;
	}

	public String getB_SN() {
		return B_SN;
	}

	public String getC_SN() {
		return C_SN;
	}
}
