/*
 * Binds the single RecyclerView of SelectPhoneView. The constructor looks up the id in source and
 * stores the view in the target's field. unbind clears that field and the target reference, so
 * calling it again throws.
 */
package com.minerix.myapplication.mvp.selectphone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class SelectPhoneView_ViewBinding implements Unbinder {
  public SelectPhoneView target;

  @UiThread
  public SelectPhoneView_ViewBinding(SelectPhoneView target, View source) {
    this.target = target;

    // Throws if the layout lacks recyclerView or holds a view of another type under that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhoneView target = this.target;
    // The target was nulled by the first call, so this marks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
