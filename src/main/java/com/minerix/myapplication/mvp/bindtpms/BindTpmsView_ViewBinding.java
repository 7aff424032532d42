/*
 * Attaches a BindTpmsView to its layout's tabs, car views, yellow overlays and next button, then
 * releases them. The constructor fails fast if any id is missing or, for the typed lookups, has
 * the wrong class. unbind nulls the same fields and throws if it is called twice.
 */
package com.minerix.myapplication.mvp.bindtpms;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BindTpmsView_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, which is how a repeated unbind is detected.
   */
  public BindTpmsView target;

  @UiThread
  public BindTpmsView_ViewBinding(BindTpmsView target, View source) {
    this.target = target;

    target.view_01 = Utils.findRequiredViewAsType(source, R.id.view_01, "field 'view_01'", TextView.class);
    target.view_02 = Utils.findRequiredViewAsType(source, R.id.view_02, "field 'view_02'", TextView.class);
    target.view_03 = Utils.findRequiredViewAsType(source, R.id.view_03, "field 'view_03'", TextView.class);
    target.car_01 = Utils.findRequiredView(source, R.id.car_01, "field 'car_01'");
    target.car_02 = Utils.findRequiredView(source, R.id.car_02, "field 'car_02'");
    target.car_03 = Utils.findRequiredView(source, R.id.car_03, "field 'car_03'");
    target.car_04 = Utils.findRequiredView(source, R.id.car_04, "field 'car_04'");
    // The overlay ids follow the pattern car_0N_yellow but are stored in the fields yellow_0N.
    target.yellow_01 = Utils.findRequiredView(source, R.id.car_01_yellow, "field 'yellow_01'");
    target.yellow_02 = Utils.findRequiredView(source, R.id.car_02_yellow, "field 'yellow_02'");
    target.yellow_03 = Utils.findRequiredView(source, R.id.car_03_yellow, "field 'yellow_03'");
    target.yellow_04 = Utils.findRequiredView(source, R.id.car_04_yellow, "field 'yellow_04'");
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTpmsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, and the fields below are then nulled through the local copy.
    this.target = null;

    target.view_01 = null;
    target.view_02 = null;
    target.view_03 = null;
    target.car_01 = null;
    target.car_02 = null;
    target.car_03 = null;
    target.car_04 = null;
    target.yellow_01 = null;
    target.yellow_02 = null;
    target.yellow_03 = null;
    target.yellow_04 = null;
    target.btnNext = null;
  }
}
