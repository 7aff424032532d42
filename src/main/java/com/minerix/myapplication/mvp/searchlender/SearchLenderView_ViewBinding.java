/*
 * Looks up five views by id inside a root view and stores them on a SearchLenderView. unbind nulls
 * the same five fields and releases the target, so calling it again throws.
 */
package com.minerix.myapplication.mvp.searchlender;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for SearchLenderView (no annotation processor runs in this build). It binds the search field, its button, the result list and the next button.
 */
public class SearchLenderView_ViewBinding implements Unbinder {
  public SearchLenderView target;

  @UiThread
  public SearchLenderView_ViewBinding(SearchLenderView target, View source) {
    this.target = target;

    // The first three lookups also check the view class (TextView, EditText, RecyclerView) and
    // throw on a mismatch.
    target.textViewSearch = Utils.findRequiredViewAsType(source, R.id.textViewSearch, "field 'textViewSearch'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // textView2 and textViewNext are fetched without a class check, so any view type under these
    // ids is accepted; only a missing id throws.
    target.textView2 = Utils.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textViewNext = Utils.findRequiredView(source, R.id.textViewNext, "field 'textViewNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLenderView target = this.target;
    // Target is checked and cleared before the fields, so a repeated unbind throws instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearch = null;
    target.editText = null;
    target.recyclerView = null;
    target.textView2 = null;
    target.textViewNext = null;
  }
}
