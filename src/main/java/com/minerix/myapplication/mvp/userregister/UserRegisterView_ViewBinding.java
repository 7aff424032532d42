/*
 * Binds UserRegisterView's fields and routes clicks on the register text to registerOrSave and on
 * the agreement text to userAgreement. Those clicks go through DebouncingOnClickListener, which
 * drops clicks that arrive in quick succession. registerView and agreementView keep the clickable
 * views so that unbind can remove their listeners after the fields are nulled.
 */
package com.minerix.myapplication.mvp.userregister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class UserRegisterView_ViewBinding implements Unbinder {
  public UserRegisterView target;

  public View registerView;

  public View agreementView;

  @UiThread
  public UserRegisterView_ViewBinding(final UserRegisterView target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the same reference can be cast for the field, stored
    // for unbind, and given a listener; the description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.registerTextView, "field 'registerTextView' and method 'registerOrSave'");
    target.registerTextView = Utils.castView(view, R.id.registerTextView, "field 'registerTextView'", TextView.class);
    registerView = view;
    // The anonymous listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerOrSave();
      }
    });
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'passwordEditText'", EditText.class);
    target.imageViewEye = Utils.findRequiredViewAsType(source, R.id.img_visible, "field 'imageViewEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewUserAgreement, "field 'textViewUserAgreement' and method 'userAgreement'");
    target.textViewUserAgreement = Utils.castView(view, R.id.textViewUserAgreement, "field 'textViewUserAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTextView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.imageViewEye = null;
    target.textViewUserAgreement = null;
    target.imgClear = null;

    // Detaching the listeners stops the views from holding the captured target after unbind.
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
