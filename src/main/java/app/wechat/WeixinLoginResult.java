/*
 * Holds the fields of a WeChat OAuth token response, read from a JSONObject, together with the raw
 * JSON text.
 */
package app.wechat;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权成功后的信息
 */

public class WeixinLoginResult {

    public String accessToken;

    public String expiresIn;

    //用户唯一标识
    public String openId;
    //用户统一标识。 针对一个微信开放平台账号下的应用，同一用户的unionid是唯一的。
    public String unionId;

    public String scope;
    public String rawJson;


    /**
     * getString throws on the first missing key, so the fields after it stay null and rawJson is
     * not set; the error is printed and the partly filled object is still returned.
     */
    public static WeixinLoginResult parse(JSONObject jsonObject) {
        WeixinLoginResult result = new WeixinLoginResult();
        try {
            result.accessToken = jsonObject.getString("access_token");
            result.expiresIn = jsonObject.getString("expires_in");
            result.openId = jsonObject.getString("openid");
            result.unionId = jsonObject.getString("unionid");
            result.scope = jsonObject.getString("scope");
            result.rawJson = jsonObject.toString();
            Log.d("WeixinEvent", " event.login_id :" + result.openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toString() {
        // Leaves out rawJson, but the access token is included in the text.
        return "access_token:" + accessToken +
                " expires_in:" + expiresIn +
                " openid:" + openId +
                " unionid:" + unionId +
                " scope:" + scope;

    }

    public String getRawJson() {
        return rawJson;
    }
}
