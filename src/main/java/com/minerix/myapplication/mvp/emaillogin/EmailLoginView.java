/*
 * Password screen for an email login: the account id comes from the launching intent and is shown
 * as text, and the button sends it with the typed password. The login call runs on a worker thread
 * via ThreadUtils.execute. Only a succeeded result posts back to the main thread, where the next
 * screen is chosen from the gesture-password state.
 */
package com.minerix.myapplication.mvp.emaillogin;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CreateGesturePasswordActivity;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.GesturePasswordActivity;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.emaillogin.EmailLoginBasePresenter;
import app.emaillogin.EmailLoginPresenterImpl;
import app.emaillogin.EmailLoginBaseView;
import app.topbar.TopBar;
import app.tire.util.ThreadUtils;

public class EmailLoginView extends EmailLoginBaseView {
    @BindView(R.id.emailTextView)
    public TextView emailTextView;
    @BindView(R.id.passwordEditText)
    public EditText passwordEditText;

    public String loginId;

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_login_password);
        // The click handler sends whatever this holds, which is null if the intent lacks the
        // extra.
        loginId = activity.getIntent().getStringExtra("extraLoginId");
        emailTextView.setText(loginId);
    }

    @Override
    public EmailLoginBasePresenter createPresenter() {
        return new EmailLoginPresenterImpl();
    }

    @OnClick(R.id.button)
    public void onClick() {
        // Trimming means a password of only spaces counts as empty and shows the prompt toast
        // instead of logging in.
        String password = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.string_enter_the_email_password);
        } else {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    if (DeviceApi.loginWithType("66", loginId, password).isSucceeded()) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                // The view may have been detached while the network call ran;
                                // returning here avoids starting screens from an activity this
                                // view no longer belongs to.
                                if (!isAttached()) {
                                    return;
                                }
                                // Order matters: creating a gesture password comes first, then
                                // entering an existing one, and only with neither does the dev
                                // screen open.
                                if (GesturePasswordView.needCreateGesturePassword(activity)) {
                                    CreateGesturePasswordActivity.start(activity);
                                } else {
                                    if (AppDataStore.hasGesturePassword()) {
                                        GesturePasswordActivity.start(activity);
                                    } else {
                                        DevActivity.startDefault(activity);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
