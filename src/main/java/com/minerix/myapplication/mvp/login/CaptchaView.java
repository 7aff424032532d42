/*
 * Handles the verification-code step of phone login. initView reads the number from the launching
 * intent's "extraLoginId" extra, shows it in groups, and has the presenter send a code; when the
 * code editor reports complete input, the presenter logs in with it. The presenter drives the
 * resend timer through showCountdown and onCountdownFinished, both of which post to the main
 * thread, and calls openDevicePage to move on.
 */
package com.minerix.myapplication.mvp.login;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.lkx.library.CodeEditView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.DevActivity;

import app.login.CaptchaBasePresenter;
import app.login.CaptchaBaseView;
import app.login.CaptchaPresenterImpl;
import app.topbar.TopBar;
import app.tire.util.ThreadUtils;

public class CaptchaView extends CaptchaBaseView {

    @BindView(R.id.codeEditView)
    public CodeEditView mCodeEditView;
    @BindView(R.id.textViewTimer)
    public TextView mTextViewTimer;
    @BindView(R.id.textViewPhoneNumber)
    public TextView mTextViewPhoneNumber;

    /**
     * Set once in initView and reused for login and resend, so initView must run before any input
     * or click callback uses it.
     */
    public String phoneNumber;

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_captcha);
        mCodeEditView.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
            @Override
            public void input(String captcha) {
                // CodeEditView calls this when input ends, passing the full entered code.
                presenter.loginWithCaptcha(phoneNumber, captcha);
            }

            @Override
            public void afterTextChanged(String s) {

            }
        });
        phoneNumber = activity.getIntent().getStringExtra("extraLoginId");
        // The number needs at least 11 characters or substring throws; "13812345678" is shown as
        // "138 1234 5678" after the "+86 " prefix.
        String preTextRaw1 = phoneNumber.substring(0, 3);
        String preTextRaw2 = phoneNumber.substring(3, 7);
        String preTextRaw3 = phoneNumber.substring(7, 11);
        String preText = preTextRaw1 + " " + preTextRaw2 + " " + preTextRaw3;
        mTextViewPhoneNumber.setText(
                Utils.getApp().getString(R.string.string_captcha_sent_to_your_phone) + "\n" + "+86 " + preText
        );
        presenter.sendCaptcha(phoneNumber);
    }

    @OnClick(R.id.textViewTimer)
    public void onClick() {
        // The label doubles as state: while counting it reads like "42s", so a tap resends only
        // after onCountdownFinished has set the resend text.
        if (TextUtils.equals(
                mTextViewTimer.getText().toString().trim(),
                activity.getString(R.string.string_click_send_again))) {
            presenter.sendCaptcha(phoneNumber);
        }
    }

    @Override
    public void openDevicePage() {
        // Skipped once the view is detached, so a late result starts no activity from a closed
        // screen.
        if (isAttached()){
            DevActivity.startDefault(activity);
        }
    }

    @Override
    public void onCountdownFinished() {
        //倒计时结束
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()){
                    mTextViewTimer.setText(R.string.string_click_send_again);
                }
            }
        });
    }

    @Override
    public void showCountdown(final int seconds) {
        //倒计时中····
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    mTextViewTimer.setText(seconds + "s");
                }
            }
        });
    }

    @Override
    public CaptchaBasePresenter createPresenter() {
        return new CaptchaPresenterImpl();
    }
}
