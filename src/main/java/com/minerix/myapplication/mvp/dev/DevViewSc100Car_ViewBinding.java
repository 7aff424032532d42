/*
 * Attaches DevViewSc100Car to its inflated layout. The constructor looks up each view by id,
 * assigns it to the page's fields, and wires ivMute, ivFindCar and ivTrunk to viewClick through
 * debouncing listeners. It keeps those three views so unbind can detach their listeners after the
 * page's fields are cleared. unbind works once; a second call throws IllegalStateException because
 * target is already null.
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

public class DevViewSc100Car_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  public DevViewSc100Car target;

  /**
   * The clickable views are held here because unbind nulls the page's fields before it removes
   * their listeners.
   */
  public View muteView;

  public View findCarView;

  public View trunkView;

  @UiThread
  public DevViewSc100Car_ViewBinding(final DevViewSc100Car target, View source) {
    this.target = target;

    View view;
    // These are required lookups: if an id is absent from the layout, Butterknife's Utils throws
    // and names the field in its message.
    target.ivShadow3 = Utils.findRequiredView(source, R.id.ivShadow3, "field 'ivShadow3'");
    target.ivShadow2 = Utils.findRequiredView(source, R.id.ivShadow2, "field 'ivShadow2'");
    target.ivShadow1 = Utils.findRequiredView(source, R.id.ivShadow1, "field 'ivShadow1'");
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivLockSetting = Utils.findRequiredViewAsType(source, R.id.ivLockSetting, "field 'ivLockSetting'", MySwitchView.class);
    // Each clickable view is looked up once, cast for its field, saved for unbind, and then given
    // its listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ivMute, "field 'ivMute' and method 'viewClick'");
    target.ivMute = Utils.castView(view, R.id.ivMute, "field 'ivMute'", ImageView.class);
    muteView = view;
    // Butterknife's debouncing listener drops a click that arrives before it has re-armed after
    // the previous one, then forwards to viewClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFindCar, "field 'ivFindCar' and method 'viewClick'");
    target.ivFindCar = Utils.castView(view, R.id.ivFindCar, "field 'ivFindCar'", ImageView.class);
    findCarView = view;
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
    target.ivDoor = Utils.findRequiredView(source, R.id.ivDoor, "field 'ivDoor'");
    target.ivCarTrunk = Utils.findRequiredView(source, R.id.ivCarTrunk, "field 'ivCarTrunk'");
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", MyGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevViewSc100Car target = this.target;
    // Reading target into a local before nulling it lets the rest of the method clear the page's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShadow3 = null;
    target.ivShadow2 = null;
    target.ivShadow1 = null;
    target.ivCar = null;
    target.ivLockSetting = null;
    target.ivMute = null;
    target.ivFindCar = null;
    target.ivTrunk = null;
    target.ivDoor = null;
    target.ivCarTrunk = null;
    target.group = null;

    // Uses the saved references, because target.ivMute and the others were already nulled above.
    muteView.setOnClickListener(null);
    muteView = null;
    findCarView.setOnClickListener(null);
    findCarView = null;
    trunkView.setOnClickListener(null);
    trunkView = null;
  }
}
