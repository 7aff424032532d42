/*
 * Binds the two views of Scan916PlusView. The constructor looks up each id in source and stores it
 * in the target's field, and unbind clears both fields along with the target reference. A second
 * unbind therefore throws.
 */
package com.minerix.myapplication.mvp.scan916plus;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class Scan916PlusView_ViewBinding implements Unbinder {
  public Scan916PlusView target;

  @UiThread
  public Scan916PlusView_ViewBinding(Scan916PlusView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageViewLoading, "field 'mImageViewLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Scan916PlusView target = this.target;
    // The target is cleared first, so only the first unbind call does anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewLoading = null;
  }
}
