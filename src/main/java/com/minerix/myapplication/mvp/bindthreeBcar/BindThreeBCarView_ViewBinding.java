/*
 * Attaches a BindThreeBCarView to the views of an inflated layout and later lets go of them,
 * following the ButterKnife Unbinder pattern. The constructor looks up each resource id inside the
 * given root view and stores the result in the matching public field of the target. unbind, called
 * once when the screen is torn down, sets each of those same fields back to null. The two lists
 * have to stay in step: a field added to the constructor also needs a line in unbind, or the
 * target keeps holding that view.
 */
package com.minerix.myapplication.mvp.bindthreeBcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class BindThreeBCarView_ViewBinding implements Unbinder {
  /**
   * This field stays non-null from construction until unbind, and unbind uses a null value here to
   * detect a second call.
   */
  public BindThreeBCarView target;

  @UiThread
  public BindThreeBCarView_ViewBinding(BindThreeBCarView target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException that names the quoted field when the id is
    // absent from source. A layout missing any of these ids therefore fails here rather than with
    // a later null pointer. These first three lookups keep the plain View type, with no cast.
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mViewFrontR = Utils.findRequiredView(source, R.id.view_front_R, "field 'mViewFrontR'");
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    // findRequiredViewAsType also casts the found view to the given class. It fails if, for
    // example, tv_sn_front is some other widget type in the layout.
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
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    target.mTvRearRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_r_tp_unit, "field 'mTvRearRTpUnit'", TextView.class);
    target.mTvPsRearRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_r_unit, "field 'mTvPsRearRUnit'", TextView.class);
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThreeBCarView target = this.target;
    // A repeated call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding drops its hold on the
    // target right away. The work below goes through the local copy.
    this.target = null;

    // Nulls every field the constructor set, one for one in the same order, so the target no
    // longer references the views after its screen is gone.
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
    target.mTvRearTpUnit = null;
    target.mTvRearRTpUnit = null;
    target.mTvPsRearRUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
  }
}
