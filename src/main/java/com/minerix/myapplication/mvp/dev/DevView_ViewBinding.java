/*
 * Attaches a DevView to its layout. The constructor performs a required lookup for each field and
 * collects button1 to button4 and imageView1 to imageView4 into the mButtons and mImageViews
 * arrays in that order. unbind nulls every field it set and throws IllegalStateException if called
 * a second time.
 */
package com.minerix.myapplication.mvp.dev;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class DevView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  public DevView target;

  @UiThread
  public DevView_ViewBinding(DevView target, View source) {
    this.target = target;

    // Required typed lookups fail with an exception naming the field if an id is missing or its
    // view has a different type.
    target.mImageViewLightLeft = Utils.findRequiredViewAsType(source, R.id.imageViewLightLeft, "field 'mImageViewLightLeft'", ImageView.class);
    target.mImageViewLightRight = Utils.findRequiredViewAsType(source, R.id.imageViewLightRight, "field 'mImageViewLightRight'", ImageView.class);
    target.mTextViewDeviceName = Utils.findRequiredViewAsType(source, R.id.textViewDeviceName, "field 'mTextViewDeviceName'", TextView.class);
    target.mImageViewSignal = Utils.findRequiredViewAsType(source, R.id.imageViewSignal, "field 'mImageViewSignal'", ImageView.class);
    // arrayFilteringNull drops null entries, but required lookups never return null, so the array
    // always holds four views. Index 0 is button1 and index 3 is button4.
    target.mButtons = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.button1, "field 'mButtons'"), 
        Utils.findRequiredView(source, R.id.button2, "field 'mButtons'"), 
        Utils.findRequiredView(source, R.id.button3, "field 'mButtons'"), 
        Utils.findRequiredView(source, R.id.button4, "field 'mButtons'"));
    // Same order as mButtons: imageView1 is at index 0 and imageView4 at index 3, so an index
    // refers to the same position in both arrays.
    target.mImageViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DevView target = this.target;
    // Copies target into a local and clears it before nulling fields, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewLightLeft = null;
    target.mImageViewLightRight = null;
    target.mTextViewDeviceName = null;
    target.mImageViewSignal = null;
    // The arrays are dropped whole; the views inside them are not touched.
    target.mButtons = null;
    target.mImageViews = null;
  }
}
