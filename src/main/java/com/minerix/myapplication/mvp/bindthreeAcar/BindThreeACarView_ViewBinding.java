/*
 * Connects a BindThreeACarView to the views of its inflated layout and later lets them go. It uses
 * the same IDs as the four-position binding, but it binds a single rear position and no rear R
 * fields. The constructor finds each view under source and assigns it directly to a target field.
 * unbind then clears those same fields and may run only once.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BindThreeACarView_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind; after that, a second unbind throws.
   */
  public BindThreeACarView target;

  /**
   * Must run on the UI thread with source already inflated. If any ID is absent or has an
   * incompatible type, Utils throws an IllegalStateException that names the field, and the fields
   * after it stay unbound.
   */
  @UiThread
  public BindThreeACarView_ViewBinding(BindThreeACarView target, View source) {
    this.target = target;

    // Only the front, front R and rear position views exist here, bound as plain View without a
    // cast.
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mViewFrontR = Utils.findRequiredView(source, R.id.view_front_R, "field 'mViewFrontR'");
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    // The lookups from here cast to the class given last. For example, btn_save must be a Button
    // in this layout or binding stops there.
    target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
    target.mTvSnFrontR = Utils.findRequiredViewAsType(source, R.id.tv_sn_front_R, "field 'mTvSnFrontR'", TextView.class);
    target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mTvBarRear = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear, "field 'mTvBarRear'", TextView.class);
    target.mTvBarFrontR = Utils.findRequiredViewAsType(source, R.id.tv_bar_front_R, "field 'mTvBarFrontR'", TextView.class);
    target.mTvBarFront = Utils.findRequiredViewAsType(source, R.id.tv_bar_front, "field 'mTvBarFront'", TextView.class);
    target.mTvTpFront = Utils.findRequiredViewAsType(source, R.id.tv_tp_front, "field 'mTvTpFront'", TextView.class);
    target.mTvTpFrontR = Utils.findRequiredViewAsType(source, R.id.tv_tp_front_R, "field 'mTvTpFrontR'", TextView.class);
    target.mTvTpRear = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear, "field 'mTvTpRear'", TextView.class);
    target.mImgRearVoltage = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage, "field 'mImgRearVoltage'", ImageView.class);
    target.mImgFrontVoltage = Utils.findRequiredViewAsType(source, R.id.img_front_voltage, "field 'mImgFrontVoltage'", ImageView.class);
    target.mImgFrontVoltageR = Utils.findRequiredViewAsType(source, R.id.img_front_voltage_R, "field 'mImgFrontVoltageR'", ImageView.class);
    target.mTvRearVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value, "field 'mTvRearVoltageValue'", TextView.class);
    target.mTvFrontVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value, "field 'mTvFrontVoltageValue'", TextView.class);
    target.mTvFrontVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value_R, "field 'mTvFrontVoltageValueR'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
    target.mTvFrontRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_r_tp_unit, "field 'mTvFrontRTpUnit'", TextView.class);
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    // Only the rear, front and front R pressure unit labels are bound; there is no rear R label in
    // this layout.
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
    target.mTvPsFrontRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_r_unit, "field 'mTvPsFrontRUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThreeACarView target = this.target;
    // A repeated call lands here, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears exactly the fields assigned in the constructor. Adding a binding above without a
    // matching null here would leave that view referenced after unbind.
    target.mViewFront = null;
    target.mViewFrontR = null;
    target.mViewRear = null;
    target.mTvSnFront = null;
    target.mTvSnFrontR = null;
    target.mTvSnRear = null;
    target.mImgCar = null;
    target.mBtnSave = null;
    target.mTvBarRear = null;
    target.mTvBarFrontR = null;
    target.mTvBarFront = null;
    target.mTvTpFront = null;
    target.mTvTpFrontR = null;
    target.mTvTpRear = null;
    target.mImgRearVoltage = null;
    target.mImgFrontVoltage = null;
    target.mImgFrontVoltageR = null;
    target.mTvRearVoltageValue = null;
    target.mTvFrontVoltageValue = null;
    target.mTvFrontVoltageValueR = null;
    target.mTextViewTitle = null;
    target.mTvFrontTpUnit = null;
    target.mTvFrontRTpUnit = null;
    target.mTvRearTpUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
    target.mTvPsFrontRUnit = null;
  }
}
