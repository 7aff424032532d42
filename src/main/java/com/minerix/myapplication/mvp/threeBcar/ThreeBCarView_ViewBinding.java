/*
 * Wires a ThreeBCarView to the widgets of an inflated layout and later releases them. The
 * constructor finds each widget under source by its R.id and stores it directly in a field of the
 * target. It must therefore run on the UI thread after the layout exists and before the target
 * reads any of those fields. unbind nulls the same fields in the same order and drops the target
 * reference, so each binding can be unbound once and never reused.
 */
package com.minerix.myapplication.mvp.threeBcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * As a ButterKnife Unbinder, it can be held by its owner and released without the owner knowing
 * the ThreeBCarView type.
 */
public class ThreeBCarView_ViewBinding implements Unbinder {
  /**
   * The view being bound. It is non-null from construction until unbind and null afterwards, which
   * is how unbind detects a second call.
   */
  public ThreeBCarView target;

  /**
   * Every widget is looked up before returning. If an id is absent from source, or a typed lookup
   * finds a widget of another class, ButterKnife throws IllegalStateException naming the quoted
   * field. Fields assigned before that point stay set.
   */
  @UiThread
  public ThreeBCarView_ViewBinding(ThreeBCarView target, View source) {
    this.target = target;

    // Each quoted string only feeds the error message, so when a field is renamed the string
    // should be renamed with it to keep the message accurate.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mImgGreenFront = Utils.findRequiredViewAsType(source, R.id.img_green_front, "field 'mImgGreenFront'", ImageView.class);
    target.mImgGreenRear = Utils.findRequiredViewAsType(source, R.id.img_green_rear, "field 'mImgGreenRear'", ImageView.class);
    target.mImgGreenFrontR = Utils.findRequiredViewAsType(source, R.id.img_green_front_r, "field 'mImgGreenFrontR'", ImageView.class);
    // findRequiredView returns a plain View with no class check, so any widget type under these
    // ids is accepted.
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mViewShadowRear = Utils.findRequiredView(source, R.id.view_shadow_rear, "field 'mViewShadowRear'");
    target.mViewShadowR = Utils.findRequiredView(source, R.id.view_shadow_r, "field 'mViewShadowR'");
    target.mViewFrontR = Utils.findRequiredView(source, R.id.view_front_R, "field 'mViewFrontR'");
    // Front, Rear and FrontR each get the same five widgets: a bar text, a tp text, a voltage
    // image, a voltage value text and, further down, an sn text. Adding another set means a lookup
    // here and a matching null in unbind.
    target.mTvBarFront = Utils.findRequiredViewAsType(source, R.id.tv_bar_front, "field 'mTvBarFront'", TextView.class);
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mTvTpFront = Utils.findRequiredViewAsType(source, R.id.tv_tp_front, "field 'mTvTpFront'", TextView.class);
    target.mImgFrontVoltage = Utils.findRequiredViewAsType(source, R.id.img_front_voltage, "field 'mImgFrontVoltage'", ImageView.class);
    target.mTvFrontVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value, "field 'mTvFrontVoltageValue'", TextView.class);
    target.mTvBarRear = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear, "field 'mTvBarRear'", TextView.class);
    target.mTvTpRear = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear, "field 'mTvTpRear'", TextView.class);
    target.mImgRearVoltage = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage, "field 'mImgRearVoltage'", ImageView.class);
    target.mTvRearVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value, "field 'mTvRearVoltageValue'", TextView.class);
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    target.mTvBarFrontR = Utils.findRequiredViewAsType(source, R.id.tv_bar_front_R, "field 'mTvBarFrontR'", TextView.class);
    target.mTvTpFrontR = Utils.findRequiredViewAsType(source, R.id.tv_tp_front_R, "field 'mTvTpFrontR'", TextView.class);
    target.mImgFrontVoltageR = Utils.findRequiredViewAsType(source, R.id.img_front_voltage_R, "field 'mImgFrontVoltageR'", ImageView.class);
    target.mTvFrontVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value_R, "field 'mTvFrontVoltageValueR'", TextView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    // The unit texts form two groups of three. The tp units are Front, Rear and RearR, and the ps
    // units are RearR, Rear and Front; the right-hand ones are named RearR here, not FrontR.
    target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    target.mTvRearRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_r_tp_unit, "field 'mTvRearRTpUnit'", TextView.class);
    target.mTvPsRearRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_r_unit, "field 'mTvPsRearRUnit'", TextView.class);
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
    target.mViewFrontGrey = Utils.findRequiredView(source, R.id.view_front_grey, "field 'mViewFrontGrey'");
    target.mViewRearRGrey = Utils.findRequiredView(source, R.id.view_rear_r_grey, "field 'mViewRearRGrey'");
    target.mViewRearGrey = Utils.findRequiredView(source, R.id.view_rear_grey, "field 'mViewRearGrey'");
    target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
    target.mTvSnFrontR = Utils.findRequiredViewAsType(source, R.id.tv_sn_front_R, "field 'mTvSnFrontR'", TextView.class);
    target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'mImageViewBack'", ImageView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this body. The target is detached before
   * its fields are cleared, so the first call already marks the binding as used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThreeBCarView target = this.target;
    // A repeated unbind fails here because the first call set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the constructor's fields are nulled, in the same order, so the target no longer
    // holds the layout's views. The target must not read them after this point.
    target.mTextViewTitle = null;
    target.mIvRight = null;
    target.mIvLogo = null;
    target.mImgGreenFront = null;
    target.mImgGreenRear = null;
    target.mImgGreenFrontR = null;
    target.mViewShadow = null;
    target.mViewShadowRear = null;
    target.mViewShadowR = null;
    target.mViewFrontR = null;
    target.mTvBarFront = null;
    target.mViewFront = null;
    target.mTvTpFront = null;
    target.mImgFrontVoltage = null;
    target.mTvFrontVoltageValue = null;
    target.mTvBarRear = null;
    target.mTvTpRear = null;
    target.mImgRearVoltage = null;
    target.mTvRearVoltageValue = null;
    target.mViewRear = null;
    target.mTvBarFrontR = null;
    target.mTvTpFrontR = null;
    target.mImgFrontVoltageR = null;
    target.mTvFrontVoltageValueR = null;
    target.mImgCar = null;
    target.mTvFrontTpUnit = null;
    target.mTvRearTpUnit = null;
    target.mTvRearRTpUnit = null;
    target.mTvPsRearRUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
    target.mViewFrontGrey = null;
    target.mViewRearRGrey = null;
    target.mViewRearGrey = null;
    target.mTvSnFront = null;
    target.mTvSnFrontR = null;
    target.mTvSnRear = null;
    target.mImageViewBack = null;
  }
}
