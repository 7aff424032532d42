/*
 * Runs a screen for either email registration or password reset, chosen by the "from" intent
 * extra. The value "1" selects register mode; any other value, or no extra, selects
 * forgot-password mode. initView sets the title, the button label and the progress and dialog
 * texts for that mode. registerOrSave later shows those texts. registerOrSave validates the input
 * and calls DeviceApi.requestEmailBinding on a worker thread, then shows a dialog on the main
 * thread after success.
 */
package com.minerix.myapplication.mvp.userregister;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.LicenseActivity;

import app.ble.base.kit.filter.PasswordInputFilter;
import app.topbar.TopBar;
import app.tire.util.LanguageUtils;
import app.common.lib.util.CommonInputFilter;
import app.tire.util.ThreadUtils;
import app.device.AppHelper;
import app.device.DeviceApi;
import com.blankj.utilcode.util.RegexUtils;
import app.userregister.UserRegisterBasePresenter;
import app.userregister.UserRegisterPresenterImpl;
import app.userregister.UserRegisterBaseView;

public class UserRegisterView extends UserRegisterBaseView {

    /**
     * Text for the progress indicator during the request; assigned only in initView, so it stays
     * null if registerOrSave runs first.
     */
    public String progressMessage;
    /**
     * Message for the success dialog, chosen per mode in initView.
     */
    public String dialogMessage;

    @BindView(R.id.registerTextView)
    public TextView registerTextView;
    @BindView(R.id.ed_email)
    public EditText emailEditText;
    @BindView(R.id.ed_pwd)
    public EditText passwordEditText;
    @BindView(R.id.img_visible)
    public ImageView imageViewEye;
    @BindView(R.id.textViewUserAgreement)
    public TextView textViewUserAgreement;
    @BindView(R.id.img_clear)
    public ImageView imgClear;

    /**
     * Reached through the generated binding's debouncing click listener on registerTextView.
     */
    @OnClick(R.id.registerTextView)
    public void registerOrSave() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String email = emailEditText.getText().toString().trim();
                String pwd = passwordEditText.getText().toString().trim();
                // Checks run in order: email, empty password, length below 6, length above 32; the
                // first failure shows its toast and ends the task. The password is trimmed first,
                // so " abcde " counts 5 characters and is too short, 32 characters pass and 33
                // fail.
                if (!isValidEmail(emailEditText, true)) {
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(R.string.string_enter_the_password);
                    return;
                }
                if (pwd.length() < 6) {
                    ToastUtils.showShort(R.string.string_the_password_is_too_short);
                    return;
                }
                if (pwd.length() > 32) {
                    ToastUtils.showShort(R.string.string_the_password_too_long);
                    return;
                }
                // The language code sent with the request is "10" when LanguageUtils reports
                // Chinese and "20" otherwise.
                String language = LanguageUtils.isChinese(activity) ? "10" : "20";
                showProgress(progressMessage);
                // The network call runs on this worker thread; only a succeeded result leads to
                // the dialog, and failure just hides the progress.
                if (DeviceApi.requestEmailBinding(email, language, pwd).isSucceeded()) {
                    // The dialog is built on the main thread via postToMain because this code is
                    // on a worker thread.
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            // The positive button has a null listener, so pressing it only
                            // dismisses the dialog.
                            new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog)
                                    .setTitle(R.string.string_tips)
                                    .setMessage(dialogMessage)
                                    .setPositiveButton(R.string.string_confirm, null)
                                    .show();
                        }
                    });
                } else {
                    hideProgress();
                }
            }
        });
    }

    @OnClick(R.id.textViewUserAgreement)
    public void userAgreement() {
        LicenseActivity.start(activity);
    }


    @Override
    public void initView() {
        TopBar topBar = TopBar.create(activity);
        // Only the exact string "1" selects register mode; null or any other value falls to the
        // else branch.
        String from = activity.getIntent().getStringExtra("from");
        if(TextUtils.equals(from,"1")){
            //注册
            topBar.titleView.setText(R.string.string_user_register);
            registerTextView.setText(R.string.string_register);
            textViewUserAgreement.setVisibility(View.VISIBLE);
            dialogMessage = activity.getResources().getString(R.string.string_register_success_text);
            progressMessage = activity.getResources().getString(R.string.string_register_ing);
        }else {
            //忘记密码
            topBar.titleView.setText(R.string.string_forget_password);
            registerTextView.setText(R.string.string_save);
            textViewUserAgreement.setVisibility(View.GONE);
            dialogMessage = activity.getResources().getString(R.string.string_retrieve_password);
            progressMessage = activity.getResources().getString(R.string.string_retrieve_password_ing);
        }
        // setFilters replaces any existing filters. The password gets CommonInputFilter plus
        // PasswordInputFilter, and the email gets only CommonInputFilter.
        passwordEditText.setFilters(new InputFilter[]{new CommonInputFilter(),new PasswordInputFilter()});
        emailEditText.setFilters(new InputFilter[]{new CommonInputFilter()});
        // setupInputs installs the password visibility toggle and sets the same filters again,
        // then the clear button is wired.
        setupInputs();
        bindClearButton();
    }

    public final void bindClearButton() {
        // Clearing affects only the email field; the password text is left as is.
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailEditText.setText("");
            }
        });
    }


    public final void setupInputs() {
        // The toggle gets the eye icon, the password field and 0; the created object is not kept
        // in any field.
        new AppHelper.PasswordToggle(imageViewEye, passwordEditText, 0);
        passwordEditText.setFilters(new InputFilter[]{new CommonInputFilter(),new PasswordInputFilter()});
        emailEditText.setFilters(new InputFilter[]{new CommonInputFilter()});
    }


    /**
     * A null field and blank text both give the "enter the email" toast. Text that fails
     * RegexUtils.isEmail gives the "right email" toast. Whitespace-only text counts as empty because it
     * is trimmed. With toast false the check is silent.
     */
    public static boolean isValidEmail(EditText editText, boolean toast) {
        if (editText == null) {
            if (toast) {
                ToastUtils.showShort(R.string.string_enter_the_email);
            }
            return false;
        }
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            if (toast) {
                ToastUtils.showShort(R.string.string_enter_the_email);
            }
            return false;
        }
        if (!RegexUtils.isEmail(text)) {
            if (toast) {
                ToastUtils.showShort(R.string.string_enter_the_right_email);
            }
            return false;
        }
        return true;
    }

    /**
     * Each call returns a new presenter instance.
     */
    @Override
    public UserRegisterBasePresenter createPresenter() {
        return new UserRegisterPresenterImpl();
    }
}
