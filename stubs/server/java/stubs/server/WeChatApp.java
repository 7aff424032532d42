// Stand-in for the WeChat app (package com.tencent.mm), which can't be had here: it takes the app's
// SendAuth request and answers it the way WeChat does, through the WeChat SDK's own message channel.
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * <pre>
 * WeChatApp.install(context);                        // WeChat is on the phone
 * Intent answer = WeChatApp.confirmLogin(context, requestIntent, "alice");
 * Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
 * </pre>
 * The code handed back is "user.n"; the backend stand-in's OAuth endpoint names the WeChat user by
 * the text before the first '.'.
 */
public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";
    private static final AtomicInteger CODES = new AtomicInteger();

    private WeChatApp() {
    }

    /** Registers the WeChat package with the package manager. */
    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = "8.0.0";
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02})};
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** True when the intent is the SDK's request to WeChat's entry activity. */
    public static boolean isRequest(Intent intent) {
        return intent != null && intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    /** The user agrees in WeChat: the answer (a SendAuth.Resp with a code) for the requesting app. */
    public static Intent confirmLogin(Context context, Intent request, String user) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = user + "." + CODES.incrementAndGet();
        resp.state = req.state;
        resp.transaction = req.transaction;
        return answer(context, request, resp);
    }

    /** The user backs out of WeChat's authorisation page. */
    public static Intent cancelLogin(Context context, Intent request) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.state = req.state;
        resp.transaction = req.transaction;
        return answer(context, request, resp);
    }

    private static Intent answer(Context context, Intent request, SendAuth.Resp resp) {
        if (!isRequest(request) || request.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_SENDAUTH) {
            throw new IllegalArgumentException("not a WeChat login request: " + request);
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        args.bundle = bundle;
        args.launchMode = 1; // started directly (2 goes through a PendingIntent)
        final Intent[] sent = new Intent[1];
        // WeChat sends as itself and marks its answers with its token
        Context wechat = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        MMessageActV2.send(wechat, args);
        if (sent[0] == null) {
            throw new IllegalStateException("WeChat SDK did not send the answer");
        }
        sent[0].putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return sent[0];
    }
}
