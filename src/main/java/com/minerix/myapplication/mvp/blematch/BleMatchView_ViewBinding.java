/*
 * Binds the recyclerView and imageViewLoading views of a layout to BleMatchView's fields, and
 * nulls both again in unbind. unbind also clears its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.minerix.myapplication.mvp.blematch;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BleMatchView_ViewBinding implements Unbinder {
  public BleMatchView target;

  @UiThread
  public BleMatchView_ViewBinding(BleMatchView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageViewLoading, "field 'mImageViewLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleMatchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewLoading = null;
  }
}
