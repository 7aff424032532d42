/*
 * Binds the email text and password field of an EmailLoginView and makes taps on a button call
 * target.onClick(). The button is kept in viewonClick so that unbind can remove its listener after
 * clearing the two fields on the target. A second unbind throws because target is already null.
 */
package com.minerix.myapplication.mvp.emaillogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView fields and @OnClick methods of EmailLoginView. */
public class EmailLoginView_ViewBinding implements Unbinder {
  public EmailLoginView target;

  public View viewonClick;

  @UiThread
  public EmailLoginView_ViewBinding(final EmailLoginView target, View source) {
    this.target = target;

    View view;
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // The button is not stored on the target; it is looked up only so a click handler can be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    viewonClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has finished,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextView = null;
    target.passwordEditText = null;

    // Removing the listener drops the anonymous class's reference to target, so taps after unbind
    // no longer reach the view.
    viewonClick.setOnClickListener(null);
    viewonClick = null;
  }
}
