/*
 * Binds a CaptchaView's code entry box, timer text and phone number text, and makes taps on the
 * timer text call target.onClick(). The timer view is held in viewonClick so that unbind can take
 * its listener off after clearing the three fields on the target. A second unbind throws.
 */
package com.minerix.myapplication.mvp.login;

import android.view.View;
import android.widget.TextView;
import com.lkx.library.CodeEditView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView fields and @OnClick methods of CaptchaView. */
public class CaptchaView_ViewBinding implements Unbinder {
  public CaptchaView target;

  public View viewonClick;

  @UiThread
  public CaptchaView_ViewBinding(final CaptchaView target, View source) {
    this.target = target;

    View view;
    target.mCodeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'mCodeEditView'", CodeEditView.class);
    // The timer text is both a field and the click source, so a single lookup feeds castView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.textViewTimer, "field 'mTextViewTimer' and method 'onClick'");
    target.mTextViewTimer = Utils.castView(view, R.id.textViewTimer, "field 'mTextViewTimer'", TextView.class);
    viewonClick = view;
    // Debounced, so rapid repeated taps on the timer call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTextViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textViewPhoneNumber, "field 'mTextViewPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeEditView = null;
    target.mTextViewTimer = null;
    target.mTextViewPhoneNumber = null;

    // Clearing the listener removes the listener's captured reference to target.
    viewonClick.setOnClickListener(null);
    viewonClick = null;
  }
}
