/*
 * Attaches BorrowLendCarListView's RecyclerView from the inflated layout, and clears it in unbind.
 */
package com.minerix.myapplication.mvp.borrowlendcarlist;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for BorrowLendCarListView (no annotation processor runs in this build). It binds the list.
 */
public class BorrowLendCarListView_ViewBinding implements Unbinder {
  public BorrowLendCarListView target;

  @UiThread
  public BorrowLendCarListView_ViewBinding(BorrowLendCarListView target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView or if it is not a RecyclerView; the quoted text
    // only names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowLendCarListView target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
