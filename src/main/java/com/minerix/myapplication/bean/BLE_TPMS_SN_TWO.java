/*
 * Holds two serial strings, A_SN and B_SN, with plain setters and getters that do no checks.
 */
package com.minerix.myapplication.bean;

public class BLE_TPMS_SN_TWO {
	public String A_SN;
	public String B_SN;

	public void setA_SN(String a_SN) {
		A_SN = a_SN;
	}

	public void setB_SN(String b_SN) {
		B_SN = b_SN;
	}

	public String getA_SN() {
		return A_SN;
	}

	public String getB_SN() {
		return B_SN;
	}
}
