/*
 * Connects a LoginView to its inflated layout. The constructor looks up each required view under
 * source, stores it in the target's public fields, and attaches debounced click listeners that
 * call onClick1, onClick and onSelectCountry. The three view fields keep the clicked views so
 * unbind can later detach their listeners. unbind nulls every target field and stored view, and
 * works only once per binding.
 */
package com.minerix.myapplication.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class LoginView_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, where the null check uses it as the already-cleared flag.
     */
    public LoginView target;

    public View view2131231495;
    public View view2131230835;
    public View view2131231394;

    @UiThread
    public LoginView_ViewBinding(LoginView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type; the quoted text
        // names the field in that error.
        target.textView86 = Utils.findRequiredViewAsType(source, R.id.textView86, "field 'textView86'", TextView.class);
        target.mEditTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'mEditTextPhoneNumber'", EditText.class);
        // One lookup serves both the field and the handler, so the same view object is cast into
        // the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.textViewUserAgreement, "field 'mTextViewUserAgreement' and method 'onClick1'");
        target.mTextViewUserAgreement = Utils.castView(view, R.id.textViewUserAgreement, "field 'mTextViewUserAgreement'", TextView.class);
        view2131231495 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid
        // double tap reaches onClick1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'mBtnNextStep' and method 'onClick'");
        target.mBtnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'mBtnNextStep'", Button.class);
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.registerTextView = Utils.findRequiredView(source, R.id.registerTextView, "field 'registerTextView'");
        target.forgetPasswordTextView = Utils.findRequiredView(source, R.id.forgetPasswordTextView, "field 'forgetPasswordTextView'");
        // No field is bound for this id; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.selectCountryClickView, "method 'onSelectCountry'");
        view2131231394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectCountry();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginView target = this.target;
        // A second unbind throws IllegalStateException instead of touching fields that were
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView86 = null;
        target.mEditTextPhoneNumber = null;
        target.mTextViewUserAgreement = null;
        target.mBtnNextStep = null;
        target.registerTextView = null;
        target.forgetPasswordTextView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the target.
        view2131231495.setOnClickListener(null);
        view2131231495 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131231394.setOnClickListener(null);
        view2131231394 = null;
    }
}
