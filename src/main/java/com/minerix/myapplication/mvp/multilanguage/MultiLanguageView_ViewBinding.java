/*
 * Binds the RecyclerView with id recyclerView into a MultiLanguageView's mRecyclerView and sets it
 * back to null on unbind. The lookup throws if the id is missing or holds another view class, and
 * unbind throws if called twice.
 */
package com.minerix.myapplication.mvp.multilanguage;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView field of MultiLanguageView. */
public class MultiLanguageView_ViewBinding implements Unbinder {
  public MultiLanguageView target;

  @UiThread
  public MultiLanguageView_ViewBinding(MultiLanguageView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLanguageView target = this.target;
    // Nulling target first is what makes the second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
