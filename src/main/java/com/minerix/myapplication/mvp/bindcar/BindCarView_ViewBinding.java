/*
 * Attaches BindCarView's list and loading indicator from the inflated layout, and clears them in
 * unbind.
 */
package com.minerix.myapplication.mvp.bindcar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * This is ButterKnife binding for BindCarView. It binds recyclerView and imageViewLoading.
 */
public class BindCarView_ViewBinding implements Unbinder {
  public BindCarView target;

  @UiThread
  public BindCarView_ViewBinding(BindCarView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Although the id and field are named as an image, the layout's imageViewLoading must be a
    // ProgressBar; any other widget type makes this lookup throw.
    target.mImageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageViewLoading, "field 'mImageViewLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCarView target = this.target;
    // unbind works only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewLoading = null;
  }
}
