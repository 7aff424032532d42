/*
 * Represents one device record that can be sent through an Android Parcel or cloned, and derives
 * extra values from ibdr_other_data on demand. getDevMode, getTpmsSn and containsTpmsSn call a
 * private synchronized parser whose body runs once, guarded by parsedOtherData, until
 * setIbdr_other_data clears the cached results. What the parser fills depends on which
 * AppHelper.DeviceHelper check accepts ibdr_pdid: isDeviceModel162 gives a serial map and set, and
 * isDeviceModel125 gives a mode string.
 */
package com.minerix.myapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.minerix.myapplication.R;

import app.device.AppHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;

public class ControlDevBean implements Parcelable, Cloneable {
	public String ibdr_id;
	public String ibdr_ibcr_id;
	public String ibdr_pid;
	public String ibdr_ihdcid;
	public String ibdr_pdid;
	public String ibdr_default_device;
	public String ibdr_devsn;
	//设备的名称
	public String ibdr_name;
	public String devname;
	public String devnameV2;
	/**
	 * Possibly URL-encoded JSON, parsed lazily. Change it only through setIbdr_other_data, because
	 * assigning the public field directly leaves the old parse results cached.
	 */
	public String ibdr_other_data;
	public String ibdr_last_time;
	public String ibdr_authorization_type;
	public String ibdr_authorization_start_time;
	public String ibdr_authorization_end_time;
	public String ihdb_control_key;
	public String ihdb_control_key_num;
	//身份标识
	public IndentityBean identity_data;

	// 自动开门
	public boolean drarodex_status;
	/**
	 * Stays -100 until set. getDrarodex_rssi reports 0 instead whenever drarodex_status is false.
	 */
	public int drarodex_rssi = -100;

	public transient boolean parsed = false;
	/**
	 * Set as soon as parseOtherData runs and cleared only by setIbdr_other_data. Like the other
	 * transient fields here, Gson's default rules skip it and it is not written to the Parcel.
	 */
	public transient boolean parsedOtherData = false;
	/**
	 * Holds BLE_TPMS_Mode for isDeviceModel162 records, or SC100_Mode or a derived code for
	 * isDeviceModel125 records. setDevMode can also set it directly.
	 */
	public transient String devMode;
	public transient String devHexSn;
	/**
	 * Parsed from the BLE_TPMS_SN JSON member. tpmsSns holds the same values for membership tests.
	 */
	public transient HashMap<String, String> tpmsDevSn;
	public transient HashSet<String> tpmsSns;

	public ControlDevBean() {}

	@NonNull
	@Override
	public ControlDevBean clone() throws CloneNotSupportedException {
		ControlDevBean copy = (ControlDevBean) super.clone();
		if (tpmsDevSn != null) {
			copy.tpmsDevSn = new HashMap<>(tpmsDevSn);
		}
		if (tpmsSns != null) {
			copy.tpmsSns = new HashSet<>(tpmsSns);
		}
		return copy;
	}

	private synchronized void parseOtherData() {
		// An empty value is marked parsed too, so it is not looked at again until
		// setIbdr_other_data resets the flag.
		if (TextUtils.isEmpty(ibdr_other_data) || parsedOtherData) {
			parsedOtherData = true;
			return;
		}
		parsedOtherData = true;
		// Decoding happens before the brace checks, so "%7B%7D" is treated as "{}". A malformed
		// escape throws here, outside any try, and the call is not retried because the flag is
		// already set.
		String otherData = URLDecoder.decode(ibdr_other_data);
		if (AppHelper.DeviceHelper.isDeviceModel162(ibdr_pdid)) {
			// An earlier result that is still non-empty is kept. setIbdr_other_data empties the
			// map so that this check lets parsing run again.
			if (tpmsDevSn != null && !tpmsDevSn.isEmpty()) {
				return;
			}
			if (otherData.startsWith("{") && otherData.endsWith("}")) {
				try {
					JsonObject jsonObject = JsonParser.parseString(otherData)
							.getAsJsonObject();
					// A missing BLE_TPMS_Mode makes get return null, so getAsString throws and the
					// catch skips the map step.
					devMode = jsonObject.get("BLE_TPMS_Mode").getAsString();
					final JsonElement snJson = jsonObject.get("BLE_TPMS_SN");
					// Converts the BLE_TPMS_SN member into a String-to-String map. An absent
					// member yields null, and a member that is not an object throws into the
					// catch.
					tpmsDevSn = new GsonBuilder().disableHtmlEscaping().create()
							.fromJson(snJson, new TypeToken<HashMap<String, String>>() {
							}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (tpmsDevSn == null) {
				tpmsDevSn = new HashMap<>();
			}
			if (tpmsSns == null) {
				tpmsSns = new HashSet<>();
			}
			// The set collapses repeated serials, so {"a":"X","b":"X"} produces a set holding only
			// X.
			for (String s : tpmsDevSn.values()) {
				tpmsSns.add(s);
			}
		} else if (AppHelper.DeviceHelper.isDeviceModel125(ibdr_pdid)) {
			// A non-empty devMode, whether parsed earlier or given through setDevMode, stops
			// parsing, so a mode set by hand is kept.
			if (!TextUtils.isEmpty(devMode)) {
				return;
			}
			//占位, 避免重复解析
			devMode = "  ";
			// When neither branch below assigns a value, devMode stays the two-space placeholder
			// and getDevMode returns it.
			if (otherData.startsWith("{") && otherData.endsWith("}")) {
				try {
					final HashMap<String, String> tmp = GsonUtils.fromJson(otherData, new TypeToken<HashMap<String, String>>() {
					}.getType());
					if (tmp != null && AppHelper.DeviceHelper.isDeviceModel125(getIbdr_pdid())) {
						// If the SC100_Mode key is absent, devMode becomes null.
						devMode = tmp.get("SC100_Mode");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (otherData.length() > 8) {
				if (AppHelper.DeviceHelper.isDeviceModel125(getIbdr_pdid())) {
					// Applies only to non-JSON text of nine or more characters. "abcd20xyz" gives
					// "20" and "abcdefghi" gives "10".
					devMode = otherData.contains("20") ? "20" : "10";
				}
			}
		}
	}

	/**
	 * Records that fail isDeviceModel162 answer false without parsing. Otherwise the value is
	 * parsed if needed and the result is an exact, case-sensitive lookup in tpmsSns.
	 */
	public boolean containsTpmsSn(String sn) {
		if (!AppHelper.DeviceHelper.isDeviceModel162(ibdr_pdid)) {
			return false;
		}
		parseOtherData();
		if (tpmsSns != null) {
			return tpmsSns.contains(sn);
		}
		return false;
	}

	public int getDrarodex_rssi() {
		if (!drarodex_status) {
			return 0;
		}
		return drarodex_rssi;
	}

	/**
	 * Returns null for records matching neither model check unless setDevMode was used, since only
	 * those two parse branches assign devMode.
	 */
	public synchronized String getDevMode() {
		parseOtherData();
		return devMode;
	}

	@StringRes
	public int getDevTypeDes() {
		if (AppHelper.DeviceHelper.isDeviceModel125(getIbdr_pdid())) {
			return R.string.str_sc100_bt;
		} else if (AppHelper.DeviceHelper.isDeviceModel124(getIbdr_pdid())) {
			return R.string.str_838ex;
		} else if (AppHelper.DeviceHelper.isDeviceModel162(getIbdr_pdid())) {
			return R.string.str_tpms;
		} else if (AppHelper.DeviceHelper.isDeviceModel161(getIbdr_pdid())) {
			return R.string.str_916Plus;
		}
		return -1;
	}

	@DrawableRes
	public int getDevTypeIcon() {
		if (AppHelper.DeviceHelper.isDeviceModel125(getIbdr_pdid())) {
			return R.mipmap.cloose_icon_yaoshi_xi_min;
		} else if (AppHelper.DeviceHelper.isDeviceModel124(getIbdr_pdid())) {
			return R.mipmap.cloose_icon_yaoshi_chu_min;
		} else if (AppHelper.DeviceHelper.isDeviceModel162(getIbdr_pdid())) {
			return R.mipmap.cloose_icon_tp1_min;
		} else if (AppHelper.DeviceHelper.isDeviceModel161(getIbdr_pdid())) {
			return R.mipmap.cloose_icon_916plus_min;
		}
		return -1;
	}

	public String getDevname() {
		return devname;
	}

	public String getDevnameV2() {
		return devnameV2;
	}

	/**
	 * Computes formatDevsnAsMac once and caches the result. setIbdr_devsn does not clear that
	 * cache, so a later serial change keeps the old value. Returns null while ibdr_devsn is empty
	 * and nothing is cached.
	 */
	public String getHexDevSn() {
		if (!TextUtils.isEmpty(getIbdr_devsn()) && TextUtils.isEmpty(devHexSn)) {
			devHexSn = AppHelper.DeviceHelper.formatDevsnAsMac(getIbdr_devsn());
		}
		return devHexSn;
	}

	public String getIbdr_authorization_end_time() {
		return ibdr_authorization_end_time;
	}

	public String getIbdr_authorization_start_time() {
		return ibdr_authorization_start_time;
	}

	public String getIbdr_authorization_type() {
		return ibdr_authorization_type;
	}

	public String getIbdr_default_device() {
		return ibdr_default_device;
	}

	public String getIbdr_devsn() {
		return ibdr_devsn;
	}

	public String getIbdr_ibcr_id() {
		return ibdr_ibcr_id;
	}

	public String getIbdr_id() {
		return ibdr_id;
	}

	public String getIbdr_ihdcid() {
		return ibdr_ihdcid;
	}

	public String getIbdr_last_time() {
		return ibdr_last_time;
	}

	public String getIbdr_name() {
		return ibdr_name;
	}

	public String getIbdr_other_data() {
		return ibdr_other_data;
	}

	public String getIbdr_pdid() {
		return ibdr_pdid;
	}

	public String getIbdr_pid() {
		return ibdr_pid;
	}

	public IndentityBean getIdentity_data() {
		return identity_data;
	}

	public String getIhdb_control_key() {
		return ihdb_control_key;
	}

	public String getIhdb_control_key_num() {
		return ihdb_control_key_num;
	}

	/**
	 * Returns the live map rather than a copy, so caller edits show up in later calls. The result
	 * is null if no parse built one.
	 */
	public HashMap<String, String> getTpmsSn() {
		parseOtherData();
		return tpmsDevSn;
	}

	public boolean isDrarodex_status() {
		return drarodex_status;
	}

	public void setDrarodex_rssi(int drarodex_rssi) {
		this.drarodex_rssi = drarodex_rssi;
	}

	public void setDrarodex_status(boolean drarodex_status) {
		this.drarodex_status = drarodex_status;
	}

	public void setDevMode(String devMode) {
		this.devMode = devMode;
	}

	public void setDevname(String devname) {
		this.devname = devname;
	}

	public void setDevnameV2(String devnameV2) {
		this.devnameV2 = devnameV2;
	}

	public void setIbdr_authorization_end_time(String ibdr_authorization_end_time) {
		this.ibdr_authorization_end_time = ibdr_authorization_end_time;
	}

	public void setIbdr_authorization_start_time(String ibdr_authorization_start_time) {
		this.ibdr_authorization_start_time = ibdr_authorization_start_time;
	}

	public void setIbdr_authorization_type(String ibdr_authorization_type) {
		this.ibdr_authorization_type = ibdr_authorization_type;
	}

	public void setIbdr_default_device(String ibdr_default_device) {
		this.ibdr_default_device = ibdr_default_device;
	}

	public void setIbdr_devsn(String ibdr_devsn) {
		this.ibdr_devsn = ibdr_devsn;
	}

	public void setIbdr_ibcr_id(String ibdr_ibcr_id) {
		this.ibdr_ibcr_id = ibdr_ibcr_id;
	}

	public void setIbdr_id(String ibdr_id) {
		this.ibdr_id = ibdr_id;
	}

	public void setIbdr_ihdcid(String ibdr_ihdcid) {
		this.ibdr_ihdcid = ibdr_ihdcid;
	}

	public void setIbdr_last_time(String ibdr_last_time) {
		this.ibdr_last_time = ibdr_last_time;
	}

	public void setIbdr_name(String ibdr_name) {
		this.ibdr_name = ibdr_name;
	}

	/**
	 * Empties the collections in place and resets the flag so the next reader parses the new
	 * value. devMode is not reset, so on isDeviceModel125 records an existing non-empty mode still
	 * blocks the new parse.
	 */
	public void setIbdr_other_data(String ibdr_other_data) {
		this.ibdr_other_data = ibdr_other_data;
		if (tpmsDevSn != null) {
			tpmsDevSn.clear();
		}
		if (tpmsSns != null) {
			tpmsSns.clear();
		}
		parsedOtherData = false;
	}

	public void setIbdr_pdid(String ibdr_pdid) {
		this.ibdr_pdid = ibdr_pdid;
	}

	public void setIbdr_pid(String ibdr_pid) {
		this.ibdr_pid = ibdr_pid;
	}

	public void setIdentity_data(IndentityBean identity_data) {
		this.identity_data = identity_data;
	}

	public void setIhdb_control_key(String ihdb_control_key) {
		this.ihdb_control_key = ihdb_control_key;
	}

	public void setIhdb_control_key_num(String ihdb_control_key_num) {
		this.ihdb_control_key_num = ihdb_control_key_num;
	}

	@Override
	public String toString() {
		return "ControlDevBean{" +
				"ibdr_id='" + ibdr_id + '\'' +
				", ibdr_ibcr_id='" + ibdr_ibcr_id + '\'' +
				", ibdr_pid='" + ibdr_pid + '\'' +
				", ibdr_pdid='" + ibdr_pdid + '\'' +
				", ibdr_default_device='" + ibdr_default_device + '\'' +
				", ibdr_devsn='" + ibdr_devsn + '\'' +
				", ibdr_name='" + ibdr_name + '\'' +
				", ibdr_last_time='" + ibdr_last_time + '\'' +
				", devMode='" + devMode + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ibdr_id);
		dest.writeString(this.ibdr_ibcr_id);
		dest.writeString(this.ibdr_pid);
		dest.writeString(this.ibdr_ihdcid);
		dest.writeString(this.ibdr_pdid);
		dest.writeString(this.ibdr_default_device);
		dest.writeString(this.ibdr_devsn);
		dest.writeString(this.ibdr_name);
		dest.writeString(this.ibdr_other_data);
		dest.writeString(this.ibdr_last_time);
		dest.writeString(this.ibdr_authorization_type);
		dest.writeString(this.ibdr_authorization_start_time);
		dest.writeString(this.ibdr_authorization_end_time);
		dest.writeString(this.ihdb_control_key);
		dest.writeString(this.ihdb_control_key_num);
		dest.writeString(this.devname);
		dest.writeString(this.devnameV2);
		dest.writeParcelable(this.identity_data, flags);
		dest.writeByte(this.drarodex_status ? (byte) 1 : (byte) 0);
		dest.writeInt(this.drarodex_rssi);
	}

	/**
	 * Transient caches start empty and parsedOtherData starts false, so derived values are parsed
	 * again on first use.
	 */
	public ControlDevBean(Parcel in) {
		this.ibdr_id = in.readString();
		this.ibdr_ibcr_id = in.readString();
		this.ibdr_pid = in.readString();
		this.ibdr_ihdcid = in.readString();
		this.ibdr_pdid = in.readString();
		this.ibdr_default_device = in.readString();
		this.ibdr_devsn = in.readString();
		this.ibdr_name = in.readString();
		this.ibdr_other_data = in.readString();
		this.ibdr_last_time = in.readString();
		this.ibdr_authorization_type = in.readString();
		this.ibdr_authorization_start_time = in.readString();
		this.ibdr_authorization_end_time = in.readString();
		this.ihdb_control_key = in.readString();
		this.ihdb_control_key_num = in.readString();
		this.devname = in.readString();
		this.devnameV2 = in.readString();
		this.identity_data = in.readParcelable(IndentityBean.class.getClassLoader());
		this.drarodex_status = in.readByte() != 0;
		this.drarodex_rssi = in.readInt();
	}

	public static final Parcelable.Creator<ControlDevBean> CREATOR = new Parcelable.Creator<ControlDevBean>() {
		@Override
		public ControlDevBean createFromParcel(Parcel source) {
			return new ControlDevBean(source);
		}

		@Override
		public ControlDevBean[] newArray(int size) {
			return new ControlDevBean[size];
		}
	};
}
