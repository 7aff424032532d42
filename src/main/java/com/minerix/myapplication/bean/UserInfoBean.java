/*
 * Passes a user's id, name, login id and email between screens. writeToParcel and the Parcel
 * constructor must handle the four strings in the same order, and CREATOR is what Android uses to
 * rebuild the bean on the receiving side.
 */
package com.minerix.myapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data of request type 41 (user lookup). Passed between screens as a Parcelable extra.
 */
public class UserInfoBean implements Parcelable {
	public String aui_id;
	public String aui_name;
	public String aui_login_id;
	public String aui_email;

	public UserInfoBean() {
	}

	public String getAui_id() {
		return aui_id;
	}

	public void setAui_id(String aui_id) {
		this.aui_id = aui_id;
	}

	public String getAui_name() {
		return aui_name;
	}

	public void setAui_name(String aui_name) {
		this.aui_name = aui_name;
	}

	public String getAui_login_id() {
		return aui_login_id;
	}

	public void setAui_login_id(String aui_login_id) {
		this.aui_login_id = aui_login_id;
	}

	public String getAui_email() {
		return aui_email;
	}

	public void setAui_email(String aui_email) {
		this.aui_email = aui_email;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order aui_id, aui_name, aui_login_id, aui_email is the contract with
		// UserInfoBean(Parcel); adding a field means adding it at the same position in both
		// places.
		dest.writeString(this.aui_id);
		dest.writeString(this.aui_name);
		dest.writeString(this.aui_login_id);
		dest.writeString(this.aui_email);
	}

	/**
	 * Reads in write order; a null field written by writeString comes back as null.
	 */
	public UserInfoBean(Parcel in) {
		this.aui_id = in.readString();
		this.aui_name = in.readString();
		this.aui_login_id = in.readString();
		this.aui_email = in.readString();
	}

	/**
	 * Used by Android, through its field name, to recreate the bean from an Intent extra or a
	 * Bundle.
	 */
	public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
		@Override
		public UserInfoBean createFromParcel(Parcel source) {
			return new UserInfoBean(source);
		}

		@Override
		public UserInfoBean[] newArray(int size) {
			return new UserInfoBean[size];
		}
	};
}
