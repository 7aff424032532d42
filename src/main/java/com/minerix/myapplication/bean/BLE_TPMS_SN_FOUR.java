/*
 * Holds four separate serial strings, A_SN through D_SN, with plain setters and getters. Nothing
 * checks their format, uniqueness or nullness.
 */
package com.minerix.myapplication.bean;

public class BLE_TPMS_SN_FOUR {
	public String A_SN;
	public String B_SN;
	public String C_SN;
	public String D_SN;

	public void setA_SN(String a_SN) {
		A_SN = a_SN;
	}

	public void setB_SN(String b_SN) {
		B_SN = b_SN;
	}

	public void setC_SN(String c_SN) {
		C_SN = c_SN;
	}

	public void setD_SN(String d_SN) {
		D_SN = d_SN;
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

	public String getD_SN() {
		return D_SN;
	}
}
