/*
 * Stores the RecyclerView found under the recyclerView id in a MyDeviceListView's mRecyclerView
 * when constructed, and nulls it on unbind. The binding holds its target only until the first
 * unbind.
 */
package com.minerix.myapplication.mvp.mycarlist;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for MyDeviceListView (no annotation processor runs in this build). It binds the list.
 */
public class MyDeviceListView_ViewBinding implements Unbinder {
  public MyDeviceListView target;

  @UiThread
  public MyDeviceListView_ViewBinding(MyDeviceListView target, View source) {
    this.target = target;

    // Throws if source has no recyclerView id or the view there is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceListView target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
