/*
 * Collects request parameters as name/value pairs and turns them into the encrypted "word" value.
 * The map is written as JSON, AES-encrypted with an IV under a key chosen by environment, and its
 * Base64 characters are made URL-safe by EscapeUtils. RequestConfig fills a builder in its hook
 * and calls buildSigned once during construction.
 */
package app.device.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;

import app.device.AppDataStore;
import app.device.AppHelper.EnvironmentConfig;
import app.device.AppHelper.EscapeUtils;
import app.tire.util.AesCipherUtils;
import app.tire.util.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder {
    public String json;
    public Map<String, String> params = new HashMap<>();

    /**
     * Each value has its quotes escaped before it is stored; putting the same name twice keeps the
     * last value.
     */
    public ParamBuilder put(String name, String value) {
        value = EscapeUtils.escapeQuotes(value);
        params.put(name, value);
        return this;
    }

    public ParamBuilder setDevsn(String devsn) {
        return put("devsn", devsn);
    }

    public ParamBuilder setLoginId(String loginId) {
        return put("Login_id", loginId);
    }

    /**
     * A missing or empty id is sent as "0".
     */
    public ParamBuilder addImei() {
        String imei = DeviceIdHelper.getImei(Utils.getApp());
        if (TextUtils.isEmpty(imei)) {
            imei = "0";
        }
        return put("IMEI", imei);
    }

    /**
     * Reads the power key from the stored login data at the moment of the call.
     */
    public ParamBuilder addPowerKey() {
        return put("powerkey", AppDataStore.getLoginData().getPowerKey());
    }

    public ParamBuilder addSystemType() {
        return put("systemtype", "Android");
    }

    public ParamBuilder addUserId() {
        return put("userid", AppDataStore.getLoginData().getUserId());
    }

    public ParamBuilder setCheckKey(String value) {
        return put("CheckKey", value);
    }

    public ParamBuilder setTp(String tp) {
        return put("Tp", tp);
    }

    /**
     * With no parameters this returns "" and leaves json unset; otherwise json keeps the plain
     * text for getJson. HTML escaping is off, so characters such as = and & stay literal in the
     * JSON before encryption.
     */
    public String buildSigned() {
        int size = params.entrySet().size();
        if (size <= 0) {
            return "";
        }
        json = new GsonBuilder().disableHtmlEscaping().create().toJson(params, Map.class);
        String encrypted = AesCipherUtils.encryptWithIv(json, getKey());
        return EscapeUtils.urlEncodeBase64Chars(encrypted);
    }

    /**
     * Formal and test environments use different keys.
     */
    @NonNull
    public String getKey() {
        if (EnvironmentConfig.isFormalEnvironment()) {
            return "PLACEHOLDER_KEY1";
        } else {
            return "PLACEHOLDER_KEY2";
        }
    }

    public String getJson() {
        return json;
    }
}
