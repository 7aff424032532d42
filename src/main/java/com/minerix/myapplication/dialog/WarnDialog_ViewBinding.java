/*
 * Binds WarnDialog's close icon and title from the inflated view, and nulls both on unbind.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class WarnDialog_ViewBinding implements Unbinder {
  public WarnDialog target;

  @UiThread
  public WarnDialog_ViewBinding(WarnDialog target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type.
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnDialog target = this.target;
    // A second unbind is refused with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgClose = null;
    target.mTextViewTitle = null;
  }
}
