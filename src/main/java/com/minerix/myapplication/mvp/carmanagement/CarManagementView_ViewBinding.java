/*
 * Connects a CarManagementView to four views inside a given root view. The constructor looks each
 * view up by id and stores it in the matching field of the target, and unbind sets those fields
 * back to null. The binding holds the target only from construction until the first unbind.
 */
package com.minerix.myapplication.mvp.carmanagement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for CarManagementView (no annotation processor runs in this build). It binds the top bar and the fragment container.
 */
public class CarManagementView_ViewBinding implements Unbinder {
  public CarManagementView target;

  @UiThread
  public CarManagementView_ViewBinding(CarManagementView target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another class, so the
    // layout must contain all four ids before the screen can bind.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagementView target = this.target;
    // Setting target to null before clearing the fields makes any second unbind throw instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.topLayout = null;
    target.imageViewBack = null;
    target.mFragmentContainer = null;
  }
}
