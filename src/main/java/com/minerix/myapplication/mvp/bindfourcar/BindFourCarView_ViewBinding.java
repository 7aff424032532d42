/*
 * Connects a BindFourCarView to the views of its inflated layout and later lets them go. The
 * constructor looks up each view by resource ID under the given source view and writes it straight
 * into the target's fields, so those fields must stay reachable from this package. unbind reverses
 * this by clearing every field the constructor set, along with the held target. Build it once on
 * the UI thread after the layout exists, then call unbind exactly once.
 */
package com.minerix.myapplication.mvp.bindfourcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BindFourCarView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object for unbind to clear later; it also serves as the bound flag, since it
   * turns null once unbind has run.
   */
  public BindFourCarView target;

  /**
   * Lookups run in the listed order against source. The first ID that is not found, or that is
   * found with the wrong type, makes Utils throw an IllegalStateException naming the field from
   * the quoted text. The fields after it are then left unset.
   */
  @UiThread
  public BindFourCarView_ViewBinding(BindFourCarView target, View source) {
    this.target = target;

    // The four position views are bound as plain View with no cast, but a missing ID still throws.
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mViewFrontR = Utils.findRequiredView(source, R.id.view_front_R, "field 'mViewFrontR'");
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    target.mViewRearR = Utils.findRequiredView(source, R.id.view_rear_r, "field 'mViewRearR'");
    // From here, each lookup also casts to the class given last, so the layout element behind each
    // ID must match. For example, if tv_sn_front were an ImageView in the layout, binding would
    // fail on this line.
    target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
    target.mTvSnFrontR = Utils.findRequiredViewAsType(source, R.id.tv_sn_front_R, "field 'mTvSnFrontR'", TextView.class);
    target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
    target.mTvSnRearR = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear_r, "field 'mTvSnRearR'", TextView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mTvBarRear = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear, "field 'mTvBarRear'", TextView.class);
    target.mTvBarRearR = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear_r, "field 'mTvBarRearR'", TextView.class);
    target.mTvBarFrontR = Utils.findRequiredViewAsType(source, R.id.tv_bar_front_R, "field 'mTvBarFrontR'", TextView.class);
    target.mTvBarFront = Utils.findRequiredViewAsType(source, R.id.tv_bar_front, "field 'mTvBarFront'", TextView.class);
    target.mTvTpFront = Utils.findRequiredViewAsType(source, R.id.tv_tp_front, "field 'mTvTpFront'", TextView.class);
    target.mTvTpFrontR = Utils.findRequiredViewAsType(source, R.id.tv_tp_front_R, "field 'mTvTpFrontR'", TextView.class);
    target.mTvTpRear = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear, "field 'mTvTpRear'", TextView.class);
    target.mTvTpRearR = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear_r, "field 'mTvTpRearR'", TextView.class);
    target.mImgRearVoltage = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage, "field 'mImgRearVoltage'", ImageView.class);
    target.mImgRearVoltageR = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage_r, "field 'mImgRearVoltageR'", ImageView.class);
    target.mImgFrontVoltage = Utils.findRequiredViewAsType(source, R.id.img_front_voltage, "field 'mImgFrontVoltage'", ImageView.class);
    target.mImgFrontVoltageR = Utils.findRequiredViewAsType(source, R.id.img_front_voltage_R, "field 'mImgFrontVoltageR'", ImageView.class);
    target.mTvRearVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value, "field 'mTvRearVoltageValue'", TextView.class);
    target.mTvRearVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value_r, "field 'mTvRearVoltageValueR'", TextView.class);
    target.mTvFrontVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value, "field 'mTvFrontVoltageValue'", TextView.class);
    target.mTvFrontVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value_R, "field 'mTvFrontVoltageValueR'", TextView.class);
    // This ID is camel case, unlike the rest; each ID and field pair must match the layout
    // exactly.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    // The unit labels come in tp and ps forms for the front, front R, rear and rear R positions.
    // Their order only decides which missing view is reported first.
    target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
    target.mTvFrontRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_r_tp_unit, "field 'mTvFrontRTpUnit'", TextView.class);
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    target.mTvPsRearRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_r_unit, "field 'mTvPsRearRUnit'", TextView.class);
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
    target.mTvPsFrontRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_r_unit, "field 'mTvPsFrontRUnit'", TextView.class);
    target.mTvRearRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_r_tp_unit, "field 'mTvRearRTpUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFourCarView target = this.target;
    // A second call reaches this throw, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the target no longer references the
    // layout's views. A field bound above without a matching line here would keep its view
    // referenced after unbind.
    target.mViewFront = null;
    target.mViewFrontR = null;
    target.mViewRear = null;
    target.mViewRearR = null;
    target.mTvSnFront = null;
    target.mTvSnFrontR = null;
    target.mTvSnRear = null;
    target.mTvSnRearR = null;
    target.mImgCar = null;
    target.mBtnSave = null;
    target.mTvBarRear = null;
    target.mTvBarRearR = null;
    target.mTvBarFrontR = null;
    target.mTvBarFront = null;
    target.mTvTpFront = null;
    target.mTvTpFrontR = null;
    target.mTvTpRear = null;
    target.mTvTpRearR = null;
    target.mImgRearVoltage = null;
    target.mImgRearVoltageR = null;
    target.mImgFrontVoltage = null;
    target.mImgFrontVoltageR = null;
    target.mTvRearVoltageValue = null;
    target.mTvRearVoltageValueR = null;
    target.mTvFrontVoltageValue = null;
    target.mTvFrontVoltageValueR = null;
    target.mTextViewTitle = null;
    target.mTvFrontTpUnit = null;
    target.mTvFrontRTpUnit = null;
    target.mTvRearTpUnit = null;
    target.mTvPsRearRUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
    target.mTvPsFrontRUnit = null;
    target.mTvRearRTpUnit = null;
  }
}
