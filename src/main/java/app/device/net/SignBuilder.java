/*
 * Builds a signing string by appending values to one buffer in call order, then hashes it through
 * HashUtils into result. getKey exposes the first 16 characters of that hash, which ApiRequest
 * returns as its word.
 */
package app.device.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import app.device.AppDataStore;
import app.device.AppHelper.HashUtils;
import app.tire.util.DeviceIdHelper;

public class SignBuilder {
    public String buffer = "";
    public String result = "";

    public SignBuilder append(String value) {
        buffer += value;
        return this;
    }

    /**
     * Appends the hash of the value, not the value itself.
     */
    public SignBuilder appendDoubleMd5(String value) {
        buffer += HashUtils.md5ShortOrEmpty(value);
        return this;
    }

    public SignBuilder appendSystemType() {
        buffer += "Android";
        return this;
    }

    public SignBuilder appendUserId() {
        buffer += AppDataStore.getLoginData().getUserId();
        return this;
    }

    /**
     * Empty until tripleMd5 or doubleMd5 has run; a result shorter than 16 characters also gives
     * "".
     */
    public String getKey() {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        if (result.length() < 16) {
            return "";
        }
        return result.substring(0, 16);
    }

    /**
     * Both end methods hash the whole buffer and overwrite result; the buffer is not cleared, so a
     * later call includes everything appended so far.
     */
    public String tripleMd5() {
        result = HashUtils.md5Short(buffer);
        return result;
    }

    public String doubleMd5() {
        result = HashUtils.md5ShortOrEmpty(buffer);
        return result;
    }

    /**
     * A missing or empty id is appended as "0", the same fallback ParamBuilder uses.
     */
    public SignBuilder appendImei() {
        String imei = DeviceIdHelper.getImei(Utils.getApp());
        if (TextUtils.isEmpty(imei)) {
            imei = "0";
        }
        buffer += imei;
        return this;
    }

    public SignBuilder appendPowerKey() {
        buffer += AppDataStore.getLoginData().getPowerKey();
        return this;
    }
}
