/*
 * Binds SelDevTypeView to its layout. The constructor finds R.id.recyclerView under the source
 * view and stores it in the target; the lookup throws if the view is absent or of another type.
 * unbind clears the references, and calling it twice throws IllegalStateException.
 */
package com.minerix.myapplication.mvp.devtype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class SelDevTypeView_ViewBinding implements Unbinder {
  public SelDevTypeView target;

  @UiThread
  public SelDevTypeView_ViewBinding(SelDevTypeView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelDevTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
