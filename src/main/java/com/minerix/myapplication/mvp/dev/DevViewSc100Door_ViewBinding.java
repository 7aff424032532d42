/*
 * Attaches DevViewSc100Door to its layout. The constructor performs required lookups for every
 * field and connects ivMute and ivTrunk to viewClick through debouncing listeners, keeping those
 * two views for later cleanup. unbind nulls the page's fields and then removes the listeners
 * through the saved views. It can run only once, since the cleared target makes a repeat call
 * throw IllegalStateException.
 */
package com.minerix.myapplication.mvp.dev;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyGroup;
import com.minerix.myapplication.view.MySwitchView;

public class DevViewSc100Door_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is what a repeated call detects.
   */
  public DevViewSc100Door target;

  /**
   * Kept because the page's own fields are nulled before the listeners are removed.
   */
  public View muteView;

  public View trunkView;

  @UiThread
  public DevViewSc100Door_ViewBinding(final DevViewSc100Door target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message when an id is missing, so the
    // layout must contain all of these.
    target.ivShadow4 = Utils.findRequiredView(source, R.id.ivShadow4, "field 'ivShadow4'");
    target.ivShadow3 = Utils.findRequiredView(source, R.id.ivShadow3, "field 'ivShadow3'");
    target.ivShadow2 = Utils.findRequiredView(source, R.id.ivShadow2, "field 'ivShadow2'");
    target.ivShadow1 = Utils.findRequiredView(source, R.id.ivShadow1, "field 'ivShadow1'");
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivLockSetting = Utils.findRequiredViewAsType(source, R.id.ivLockSetting, "field 'ivLockSetting'", MySwitchView.class);
    // The view is fetched once, cast for the ivMute field, and saved in muteView for unbind.
    view = Utils.findRequiredView(source, R.id.ivMute, "field 'ivMute' and method 'viewClick'");
    target.ivMute = Utils.castView(view, R.id.ivMute, "field 'ivMute'", ImageView.class);
    muteView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTrunk, "field 'ivTrunk' and method 'viewClick'");
    target.ivTrunk = Utils.castView(view, R.id.ivTrunk, "field 'ivTrunk'", ImageView.class);
    trunkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", MyGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevViewSc100Door target = this.target;
    // Guards the single allowed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShadow4 = null;
    target.ivShadow3 = null;
    target.ivShadow2 = null;
    target.ivShadow1 = null;
    target.ivCar = null;
    target.ivLockSetting = null;
    target.ivMute = null;
    target.ivTrunk = null;
    target.group = null;

    // Uses the saved views, because target.ivMute and target.ivTrunk are already null.
    muteView.setOnClickListener(null);
    muteView = null;
    trunkView.setOnClickListener(null);
    trunkView = null;
  }
}
