/*
 * Attaches My1ButtonDialog's content text and OK button, and wires the button's clicks to the
 * dialog's handler. unbind clears the fields and the listener, and may run only once.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * Binds My1ButtonDialog's content and OK button; the OK button calls onclick().
 */
public class My1ButtonDialog_ViewBinding implements Unbinder {
  public My1ButtonDialog target;
  public View viewOk;

  @UiThread
  public My1ButtonDialog_ViewBinding(final My1ButtonDialog target, View source) {
    this.target = target;

    View view;
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing-view error points to each use.
    view = Utils.findRequiredView(source, R.id.textViewOk, "field 'mTextViewOk' and method 'onclick'");
    // castView then fails with a naming error if textViewOk is not a TextView.
    target.mTextViewOk = Utils.castView(view, R.id.textViewOk, "field 'mTextViewOk'", TextView.class);
    viewOk = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    My1ButtonDialog target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewContent = null;
    target.mTextViewOk = null;

    // Clearing the listener releases the dialog that the anonymous listener captured.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
