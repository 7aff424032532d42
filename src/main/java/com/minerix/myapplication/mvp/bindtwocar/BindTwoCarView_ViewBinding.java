/*
 * Binds views from a layout to the public view fields of BindTwoCarView, and clears them again.
 * The constructor looks up each view in source by its resource id and stores it on target. unbind
 * nulls the same fields and drops the target reference. The constructor must run first, and unbind
 * can succeed only once.
 */
package com.minerix.myapplication.mvp.bindtwocar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BindTwoCarView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks the bindings as already cleared.
   */
  public BindTwoCarView target;

  @UiThread
  public BindTwoCarView_ViewBinding(BindTwoCarView target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id; the quoted field description is
    // what appears in that error message.
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    // The AsType variant also casts the found view to the given class, and fails if the view in
    // the layout is of another type.
    target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
    target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mTvBarRear = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear, "field 'mTvBarRear'", TextView.class);
    target.mTvBarFront = Utils.findRequiredViewAsType(source, R.id.tv_bar_front, "field 'mTvBarFront'", TextView.class);
    target.mTvTpFront = Utils.findRequiredViewAsType(source, R.id.tv_tp_front, "field 'mTvTpFront'", TextView.class);
    target.mTvTpRear = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear, "field 'mTvTpRear'", TextView.class);
    target.mImgRearVoltage = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage, "field 'mImgRearVoltage'", ImageView.class);
    target.mImgFrontVoltage = Utils.findRequiredViewAsType(source, R.id.img_front_voltage, "field 'mImgFrontVoltage'", ImageView.class);
    target.mTvRearVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value, "field 'mTvRearVoltageValue'", TextView.class);
    target.mTvFrontVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value, "field 'mTvFrontVoltageValue'", TextView.class);
    // The title and right-hand icon ids are looked up the same way, so the layout passed as source
    // must contain them too.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTwoCarView target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the loop guard above trips on any later call.
    this.target = null;

    // Nulling every bound field means target no longer holds the views once the layout is
    // discarded. Any use of these fields after unbind will see null.
    target.mViewFront = null;
    target.mViewRear = null;
    target.mTvSnFront = null;
    target.mTvSnRear = null;
    target.mImgCar = null;
    target.mBtnSave = null;
    target.mTvBarRear = null;
    target.mTvBarFront = null;
    target.mTvTpFront = null;
    target.mTvTpRear = null;
    target.mImgRearVoltage = null;
    target.mImgFrontVoltage = null;
    target.mTvRearVoltageValue = null;
    target.mTvFrontVoltageValue = null;
    target.mTextViewTitle = null;
    target.mIvRight = null;
    target.mTvFrontTpUnit = null;
    target.mTvRearTpUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
  }
}
