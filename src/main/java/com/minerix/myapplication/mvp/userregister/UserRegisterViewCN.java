/*
 * Runs a phone-number registration screen where the user requests a verification code and then
 * registers with it and a password. initView must run before any click, because it reads
 * returnField and installs the filters and listeners. The code button validates the number,
 * requests a captcha on a worker thread, and starts a countdown only on success. The login button
 * validates number and code, then calls register. register sends code, number, password and
 * returnField through DeviceApi.loginWithPassword and opens DevActivity on success.
 */
package com.minerix.myapplication.mvp.userregister;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.LicenseActivity;

import app.ble.base.kit.filter.PasswordInputFilter;
import app.topbar.TopBar;
import app.tire.util.CodeCountDownTimer;
import app.tire.util.InputValidator;
import app.common.lib.util.CommonInputFilter;
import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.userregister.UserRegisterBasePresenter;
import app.userregister.UserRegisterPresenterImpl;
import app.userregister.UserRegisterBaseView;

public class UserRegisterViewCN extends UserRegisterBaseView {

    @BindView(R.id.ed_num)
    public EditText mEdNum;
    @BindView(R.id.ed_code)
    public EditText mEdCode;
    @BindView(R.id.ed_pwd)
    public EditText mEdPwd;
    @BindView(R.id.tv_get_check_code)
    public TextView mTvGetCheckCode;
    @BindView(R.id.tv_licences)
    public TextView mTvLicences;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    /**
     * Value of the "EXTRA_RETURN_FIED" intent extra, passed unchanged as the last argument of
     * loginWithPassword; null when the extra is absent.
     */
    public String returnField;


    @Override
    public void initView() {
        TopBar topBar = TopBar.create(activity);
        topBar.titleView.setText(R.string.string_user_register);
         // Swaps the top bar's back button background for the white back icon.
         topBar.backButton.setBackground(activity.getDrawable(R.mipmap.icon_back_white_01));
        returnField = activity.getIntent().getStringExtra("EXTRA_RETURN_FIED");
        setupInputFilters();
        bindListeners();

    }


    /**
     * The progress is shown on the caller's thread before the task starts. The field texts are
     * read inside the worker task, trimmed, and sent with the fixed first argument "15".
     */
    public final void register() {
        showProgress(StringUtils.getString(R.string.string_register_ing));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (DeviceApi.loginWithPassword("15", mEdCode.getText().toString().trim(), mEdNum.getText().toString().trim(), mEdPwd.getText().toString().trim(), returnField).isSucceeded()) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            ToastUtils.showShort(R.string.str_register_success);
                            DevActivity.startDefault(activity);
                        }
                    });
                } else {
                    hideProgress();
                }
            }
        });
    }

    public final void bindListeners() {
        mTvGetCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is passed untrimmed here, while register trims it before sending.
                boolean phone = InputValidator.isPhoneValid(activity, mEdNum.getText().toString());
                if (!phone) {
                    return;
                }
                //发送验证码，开始倒数
                CodeCountDownTimer codeCountDownTimer = new CodeCountDownTimer(mTvGetCheckCode, 60000, 1000);
                // The countdown totals 60000 ms in 1000 ms steps, which is 60 ticks. It starts
                // only after sendCaptcha succeeds, so a failed send leaves the button unchanged.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceApi.sendCaptcha(mEdNum.getText().toString()).isSucceeded()) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.str_send_code_success));
                            codeCountDownTimer.start();
                        }
                    }
                });

            }
        });
        mTvLicences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                LicenseActivity.start(activity);
            }
        });
        // Phone is checked before code, and either check returning false ends the click; register
        // runs only when both pass.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean phone = InputValidator.isPhoneValid(activity, mEdNum.getText().toString());
                if (!phone) {
                    return;
                }
                boolean code = InputValidator.isCodeValid(activity, mEdCode.getText().toString());
                if (!code) {
                    return;
                }
                register();
            }
        });
    }

    public final void setupInputFilters() {
        // The code field gets both filters. Number and password get only CommonInputFilter.
        mEdCode.setFilters(new InputFilter[]{new CommonInputFilter(),new PasswordInputFilter()});
        mEdNum.setFilters(new InputFilter[]{new CommonInputFilter()});
        mEdPwd.setFilters(new InputFilter[]{new CommonInputFilter()});
    }


    /**
     * Each call returns a new presenter instance.
     */
    @Override
    public UserRegisterBasePresenter createPresenter() {
        return new UserRegisterPresenterImpl();
    }
}
