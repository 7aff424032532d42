/*
 * Binds the lock pattern view, the message text and the forget-gesture text of a
 * GesturePasswordView. Taps on the forget-gesture text call target.forgetGesturePassword(). That
 * text view is both a field on the target and the click source, so it is also held in
 * viewforgetGesturePassword, letting unbind detach its listener after the three fields are
 * cleared. Unbinding twice throws.
 */
package com.minerix.myapplication.mvp.gesturepassword;

import android.view.View;
import android.widget.TextView;
import com.star.lockpattern.widget.LockPatternView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView fields and @OnClick methods of GesturePasswordView. */
public class GesturePasswordView_ViewBinding implements Unbinder {
  public GesturePasswordView target;

  public View viewforgetGesturePassword;

  @UiThread
  public GesturePasswordView_ViewBinding(final GesturePasswordView target, View source) {
    this.target = target;

    View view;
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.textViewForgetGesture, "field 'textViewForgetGesture' and method 'forgetGesturePassword'");
    target.textViewForgetGesture = Utils.castView(view, R.id.textViewForgetGesture, "field 'textViewForgetGesture'", TextView.class);
    viewforgetGesturePassword = view;
    // Debounced so that repeated quick taps trigger forgetGesturePassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetGesturePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturePasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternView = null;
    target.textViewMsg = null;
    target.textViewForgetGesture = null;

    // Detaching the listener releases the captured target, which the anonymous listener would
    // otherwise keep reachable.
    viewforgetGesturePassword.setOnClickListener(null);
    viewforgetGesturePassword = null;
  }
}
