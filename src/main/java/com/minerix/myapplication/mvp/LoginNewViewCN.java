/*
 * Drives the phone-number login screen: a number with a texted verification code, or a WeChat
 * authorization, each become one call to performLogin with a login type string. The code link
 * checks the number, asks the server for a code on a worker thread, and starts a countdown once
 * the send succeeds. performLogin follows the email screen's success path. On failure it may pass
 * the server's return value to the registration screen.
 */
package com.minerix.myapplication.mvp;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CreateGesturePasswordActivity;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;
import com.minerix.myapplication.activity.LicenseActivity;
import com.minerix.myapplication.activity.SelectPhoneCodeActivity;
import com.minerix.myapplication.activity.UserRegisterActivityCN;
import com.minerix.unitesafecar.wxapi.WXEntryActivity;

import app.ble.base.kit.filter.PasswordInputFilter;
import app.common.lib.util.ActivityHelper;
import app.tire.util.CodeCountDownTimer;
import app.common.lib.util.CommonInputFilter;
import app.tire.util.InputValidator;
import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.device.net.LoginResponseHandler;
import app.login.LoginPresenterImpl;
import app.login.LoginBasePresenter;
import app.login.LoginBaseView;
import app.wechat.WeixinLoginResult;

public class LoginNewViewCN extends LoginBaseView {

    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    @BindView(R.id.img_wecheat_login)
    public ImageView mImgWecheatLogin;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    @BindView(R.id.ed_num)
    public EditText mEdNum;
    @BindView(R.id.ed_pwd)
    public EditText editPwd;
    @BindView(R.id.forgetPasswordTextView)
    public TextView mForgetPasswordTextView;
    @BindView(R.id.tv_get_check_code)
    public TextView mTvGetCheckCode;
    @BindView(R.id.view_select_num)
    public View mViewSelectNum;

    /**
     * Sets up the activity helper, then installs the filters, then the click handlers, so no
     * handler runs before the fields are filtered.
     */
    @Override
    public void initView() {
        ActivityHelper.setup(activity);
        setupFilters();
        setupClickListeners();
    }

    public final void setupClickListeners() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second field is validated as a code, not a password. Each validator shows
                // its own message when it returns false, and type "15" sends the number and the
                // code.
                if (!InputValidator.isPhoneValid(activity,
                        mEdNum.getText().toString())) {
                    return;
                }
                if (!InputValidator.isCodeValid(activity,
                        editPwd.getText().toString())) {
                    return;
                }
                performLogin(
                        "15",
                        mEdNum.getText().toString(),
                        editPwd.getText().toString());
            }
        });

        mForgetPasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password link opens LicenseActivity in this view.
                LicenseActivity.start(activity);
            }
        });
        mTvGetCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean phoneValid = InputValidator.isPhoneValid(activity,
                        mEdNum.getText().toString());
                if (!phoneValid) {
                    return;
                }
                // The timer counts 60000 ms in 1000 ms steps, which gives 60 ticks shown on
                // mTvGetCheckCode. It is created before the request but started only when
                // sendCaptcha succeeds, so a failed send leaves the link as it was.
                final CodeCountDownTimer timer = new CodeCountDownTimer(mTvGetCheckCode, 60000L, 1000L);
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceApi.sendCaptcha(mEdNum.getText().toString()).isSucceeded()) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.str_send_code_success));
                            timer.start();
                        }
                    }
                });
            }
        });
        mImgWecheatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success, the raw JSON of the WeChat result is URL-encoded and sent as the
                // username under type "20" with an empty password. On failure, the message from
                // the auth callback is shown as given.
                WXEntryActivity.login(new WXEntryActivity.AuthCallback() {
                    @Override
                    public void onAuthSuccess(WeixinLoginResult result) {
                        String json = EncodeUtils.urlEncode(result.getRawJson());
                        LoginNewViewCN.this.performLogin("20", json, "");
                    }

                    @Override
                    public void onAuthFailed(String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, activity);
            }
        });
        mViewSelectNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPhoneCodeActivity.start(activity);
            }
        });
    }

    /**
     * The code field gets the common filter plus the password filter; the number field gets only
     * the common one.
     */
    public void setupFilters() {
        editPwd.setFilters(new InputFilter[]{new CommonInputFilter(),
                new PasswordInputFilter()});
        mEdNum.setFilters(new InputFilter[]{new CommonInputFilter()});
    }

    /**
     * Same flow as the email screen's performLogin: progress on the caller's thread, the request
     * on a worker, and the success UI posted to the main thread.
     */
    public final void performLogin(final String loginType, final String username, final String password) {
        showProgress(StringUtils.getString(R.string.string_login_ing));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                LoginResponseHandler handler =
                        DeviceApi.loginWithType(loginType, username.trim(), password);
                if (handler.isSucceeded()) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            ToastUtils.showShort(R.string.string_login_success);
                            // reached from "forgot gesture": a new gesture is drawn first
                            if (GesturePasswordView.needCreateGesturePassword(activity)) {
                                CreateGesturePasswordActivity.start(activity);
                            } else {
                                DevActivity.startDefault(activity);
                            }
                        }
                    });
                } else {
                    hideProgress();
                    // A failed login with a non-empty return value opens the CN registration
                    // screen with that value. An empty value only hides the progress.
                    if (!TextUtils.isEmpty(handler.getReturnValue())) {
                        UserRegisterActivityCN.start(activity, handler.getReturnValue());
                    }
                }
            }
        });
    }

    /**
     * Gives this view the shared login presenter implementation.
     */
    @Override
    public LoginBasePresenter createPresenter() {
        return new LoginPresenterImpl();
    }
}
