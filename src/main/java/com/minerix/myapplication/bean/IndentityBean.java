/*
 * Carries a device's identity accounts between screens as a Parcelable. writeToParcel writes the
 * five strings, the Parcel constructor reads them back in the same order, and CREATOR lets Android
 * rebuild instances and arrays from a Parcel. The no-argument constructor leaves every field null,
 * to be set by the setters or directly.
 */
package com.minerix.myapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * identity_data of a device in the device list (type 61): the owner's account and, for a lent or
 * borrowed device, the other party's account.
 */
public class IndentityBean implements Parcelable {
	public String login_id;
	public String aui_email;
	public String lend_aui_id;
	public String lend_login_id;
	public String lend_aui_email;

	public IndentityBean() {
	}

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}

	public String getAui_email() {
		return aui_email;
	}

	public void setAui_email(String aui_email) {
		this.aui_email = aui_email;
	}

	public String getLend_aui_id() {
		return lend_aui_id;
	}

	public void setLend_aui_id(String lend_aui_id) {
		this.lend_aui_id = lend_aui_id;
	}

	public String getLend_login_id() {
		return lend_login_id;
	}

	public void setLend_login_id(String lend_login_id) {
		this.lend_login_id = lend_login_id;
	}

	public String getLend_aui_email() {
		return lend_aui_email;
	}

	public void setLend_aui_email(String lend_aui_email) {
		this.lend_aui_email = lend_aui_email;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the read order in IndentityBean(Parcel); swapping two lines
		// here would, for example, put aui_email into login_id on the receiving side.
		dest.writeString(this.login_id);
		dest.writeString(this.aui_email);
		dest.writeString(this.lend_aui_id);
		dest.writeString(this.lend_login_id);
		dest.writeString(this.lend_aui_email);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; a null string written there
	 * comes back as null here.
	 */
	public IndentityBean(Parcel in) {
		this.login_id = in.readString();
		this.aui_email = in.readString();
		this.lend_aui_id = in.readString();
		this.lend_login_id = in.readString();
		this.lend_aui_email = in.readString();
	}

	/**
	 * Android finds this static field by its name when it rebuilds beans, or arrays of them, from
	 * a Parcel.
	 */
	public static final Parcelable.Creator<IndentityBean> CREATOR = new Parcelable.Creator<IndentityBean>() {
		@Override
		public IndentityBean createFromParcel(Parcel source) {
			return new IndentityBean(source);
		}

		@Override
		public IndentityBean[] newArray(int size) {
			return new IndentityBean[size];
		}
	};
}
