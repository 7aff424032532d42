/*
 * Handles WeChat Open SDK responses for login, mini-program launch and sharing. login registers
 * the shared static IWXAPI, stores the caller's AuthCallback in a static field and sends an
 * authorization request. WeChat then starts this activity, whose onCreate hands the intent to the
 * SDK, and the SDK calls onResp. For a successful authorization, onResp trades the code for a
 * token over HTTP and reports a WeixinLoginResult or a failure message to the stored callback. The
 * activity finishes after every response.
 */
package com.minerix.unitesafecar.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.unitesafecar.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import app.device.AppHelper;
import app.wechat.WeixinLoginResult;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import app.ble.log.BleLog;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Shared by the static login path and every instance of this activity; created once by
     * registerWithWeChat and never reset.
     */
    public static IWXAPI api;
    /**
     * Set by login and read by onResp and the token callbacks; a later login replaces it, so only
     * the most recent caller is notified.
     */
    public static AuthCallback authCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before handleIntent because api stays null until the first
        // registerWithWeChat call, for example when WeChat starts this activity before login has
        // run in this process.
        registerWithWeChat(this);
        api.handleIntent(getIntent(), this);

    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:// 登录回调
                // Every non-OK error code, not only a user cancel, reports the same cancel
                // message.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                    if (authCallback != null) {
                        authCallback.onAuthFailed("取消微信登录");
                    }
                } else {
                    // The cast holds because COMMAND_SENDAUTH responses are SendAuth.Resp, which
                    // carries the authorization code.
                    requestAccessToken(((SendAuth.Resp) baseResp).code);
                }
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: // 打开小程序回调
                WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
                LogUtils.d(">>>>>>>>>>>>>>>>>" + "小程序回调：" + resp.extMsg);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享回调
                BleLog.debug(baseResp.toString());
                // 0 is ERR_OK; other share results are only logged above, with no toast.
                if (baseResp.errCode == 0) {
                    ToastUtils.showShort("分享成功");
                }
                break;
        }
        // Response types other than the three above also reach this line and just finish; the
        // token request started above runs asynchronously and reports through the static callback
        // after the activity closes.
        finish();
    }

    public static void login(AuthCallback callback, Context context) {
        registerWithWeChat(context);


        // Stored before the install check, so when WeChat is missing the callback stays set but is
        // never called.
        authCallback = callback;


        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(context.getString(R.string.str_no_wecheat), context);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "tjjpid_weixin_sdk";

        // The result does not come back here; it arrives later in onResp of a new WXEntryActivity
        // instance.
        api.sendReq(req);
    }

    public interface AuthCallback {

        void onAuthSuccess(WeixinLoginResult loginBean);

        void onAuthFailed(String errorMessage);
    }

    /**
     * Only the first call creates and registers the API; later calls ignore their context.
     */
    public static void registerWithWeChat(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }

    /**
     * 用授权码换取access_token. The system property unitesafecar.wechat.api, when set, replaces the
     * scheme and host of the WeChat API.
     *
     * @param code 授权码
     */
    public void requestAccessToken(String code) {
        OkHttpUtils
                .get()
                .url(AppHelper.EnvironmentConfig.overrideOrigin("https://api.weixin.qq.com/sns/oauth2/access_token", "unitesafecar.wechat.api"))
                .addParams("appid", "WX_APP_ID_PLACEHOLDER")
                .addParams("secret", "WX_APP_SECRET_PLACEHOLDER")
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .build()
                .execute(new Callback<WeixinLoginResult>() {
                    @Override
                    public void onResponse(WeixinLoginResult response, int id) {
                        // Success needs a non-empty unionId, so a reply without one counts as a
                        // failure even when the HTTP call succeeded.
                        String unionId = response.unionId;// 微信的唯一标识
                        if (authCallback != null) {
                            if (!TextUtils.isEmpty(unionId)) {
                                authCallback.onAuthSuccess(response);
                            } else {
                                authCallback.onAuthFailed("微信登录失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (authCallback != null) {
                            // The exception message is passed as-is and may be null.
                            authCallback.onAuthFailed(e.getMessage());
                        }
                    }

                    @Override
                    public WeixinLoginResult parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a string; a body that is not a JSON object
                        // makes the JSONObject constructor throw here.
                        String responseString = response.body().string();

                        JSONObject jsonObject = new JSONObject(responseString);

                        return WeixinLoginResult.parse(jsonObject);
                    }
                });

    }
}
