/*
 * Phone-login entry screen. Its public fields receive the country-code label, phone input,
 * agreement link, next-step button and the register and forgot-password views through
 * LoginView_ViewBinding, which also routes clicks to the three handlers. createPresenter pairs the
 * view with a LoginPresenterImpl, and initView does no setup.
 */
package com.minerix.myapplication.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;

import app.login.LoginBasePresenter;
import app.login.LoginBaseView;
import app.login.LoginPresenterImpl;

public class LoginView extends LoginBaseView {
    @BindView(R.id.textView86)
    public TextView textView86;
    @BindView(R.id.editTextPhoneNumber)
    public EditText mEditTextPhoneNumber;
    @BindView(R.id.textViewUserAgreement)
    public TextView mTextViewUserAgreement;
    @BindView(R.id.btnNextStep)
    public Button mBtnNextStep;
    /**
     * Held as plain View because the binding only looks these two up, with no cast and no click
     * handler.
     */
    @BindView(R.id.registerTextView)
    public View registerTextView;
    @BindView(R.id.forgetPasswordTextView)
    public View forgetPasswordTextView;

    @Override
    public void initView() {
    }

    @Override
    public LoginBasePresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    @OnClick(R.id.btnNextStep)
    public void onClick() {
        throw null;
    }


    /**
     * selectCountryClickView has no matching field; the binding attaches only this handler to it.
     */
    @OnClick(R.id.selectCountryClickView)
    public void onSelectCountry() {
        throw null;
    }

    @OnClick(R.id.textViewUserAgreement)
    public void onClick1() {
        throw null;
    }
}
