/*
 * Fills the lock pattern view, its indicator and the message text of a CreateGesturePasswordView
 * from a root view, and clears them on unbind. The binding keeps its target only between
 * construction and the first unbind, and unbinding twice throws.
 */
package com.minerix.myapplication.mvp.creategesturepassword;

import android.view.View;
import android.widget.TextView;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView fields of CreateGesturePasswordView. */
public class CreateGesturePasswordView_ViewBinding implements Unbinder {
  public CreateGesturePasswordView target;

  @UiThread
  public CreateGesturePasswordView_ViewBinding(final CreateGesturePasswordView target, View source) {
    this.target = target;
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    // Looked up as a LockPatternIndicator; if the id is absent or holds a view of another class,
    // the constructor throws and the later fields stay unset.
    target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGesturePasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind call fail instead of running twice.
    this.target = null;

    target.lockPatternView = null;
    target.lockPatternIndicator = null;
    target.messageTv = null;
  }
}
