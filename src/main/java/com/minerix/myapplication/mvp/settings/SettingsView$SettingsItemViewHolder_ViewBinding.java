/*
 * Binds the views of one SettingsItemViewHolder. The constructor finds two image views and two
 * text views inside source and stores them in the holder. unbind nulls the four fields and throws
 * if run a second time.
 */
package com.minerix.myapplication.mvp.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView fields of SettingsItemViewHolder. */
public class SettingsView$SettingsItemViewHolder_ViewBinding implements Unbinder {
  public SettingsView.SettingsItemViewHolder target;

  @UiThread
  public SettingsView$SettingsItemViewHolder_ViewBinding(final SettingsView.SettingsItemViewHolder target, View source) {
    this.target = target;
    // Lookups search only inside source, so the same ids can appear in other rows without
    // clashing; each missing or wrongly typed view throws.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'mImageView'", ImageView.class);
    target.mItemTextView1 = Utils.findRequiredViewAsType(source, R.id.itemTextView1, "field 'mItemTextView1'", TextView.class);
    target.mItemTextView2 = Utils.findRequiredViewAsType(source, R.id.itemTextView2, "field 'mItemTextView2'", TextView.class);
    target.mItemImageViewMore = Utils.findRequiredViewAsType(source, R.id.itemImageViewMore, "field 'mItemImageViewMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsView.SettingsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what turns a repeated unbind into an exception.
    this.target = null;

    target.mImageView = null;
    target.mItemTextView1 = null;
    target.mItemTextView2 = null;
    target.mItemImageViewMore = null;
  }
}
