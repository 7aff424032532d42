/*
 * Connects GeneralView's three annotated fields to views found in the given root and clears them
 * again in unbind.
 */
package com.minerix.myapplication.mvp.general;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class GeneralView_ViewBinding implements Unbinder {
  public GeneralView target;

  @UiThread
  public GeneralView_ViewBinding(GeneralView target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing from the layout, and the message names the
    // field that could not be bound.
    target.mViewWarnTone = Utils.findRequiredView(source, R.id.view_warn_tone, "field 'mViewWarnTone'");
    target.mImgScreenOnMore = Utils.findRequiredViewAsType(source, R.id.img_screen_on_more, "field 'mImgScreenOnMore'", ImageView.class);
    target.mViewRestoreFactorySet = Utils.findRequiredView(source, R.id.view_restore_factory_set, "field 'mViewRestoreFactorySet'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralView target = this.target;
    // Bindings can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the view is no longer reachable from this binding even
    // before its fields are nulled.
    this.target = null;

    target.mViewWarnTone = null;
    target.mImgScreenOnMore = null;
    target.mViewRestoreFactorySet = null;
  }
}
