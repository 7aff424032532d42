/*
 * Butter Knife binder that looks up every view FourCarView uses from the inflated layout and
 * assigns it to the target's fields, then nulls the same fields on unbind. Most views come in sets
 * of four named front, front-R, rear and rear-R: green images, shadow and grey overlays, unit
 * labels, tv_bar, tv_tp and tv_sn labels, voltage icons and values, plus a few header views. The
 * constructor and unbind list the fields in the same order, so a field added to FourCarView needs
 * a line in both places.
 */
package com.minerix.myapplication.mvp.fourcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class FourCarView_ViewBinding implements Unbinder {
  /**
   * Set for the span between construction and unbind; null afterwards.
   */
  public FourCarView target;

  /**
   * Must run on the main thread; each lookup throws on a missing or mistyped view, so a failed
   * lookup stops the constructor with the earlier fields already assigned.
   */
  @UiThread
  public FourCarView_ViewBinding(FourCarView target, View source) {
    this.target = target;

    // Header views: title text, right-hand icon and logo, each checked to be the given class.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    // These images are bound in the order front, rear, front-R, rear-R, unlike the front, front-R,
    // rear, rear-R order used by the later label groups.
    target.mImgGreenFront = Utils.findRequiredViewAsType(source, R.id.img_green_front, "field 'mImgGreenFront'", ImageView.class);
    target.mImgGreenRear = Utils.findRequiredViewAsType(source, R.id.img_green_rear, "field 'mImgGreenRear'", ImageView.class);
    target.mImgGreenFrontR = Utils.findRequiredViewAsType(source, R.id.img_green_front_r, "field 'mImgGreenFrontR'", ImageView.class);
    target.mImgGreenRearR = Utils.findRequiredViewAsType(source, R.id.img_green_rear_r, "field 'mImgGreenRearR'", ImageView.class);
    // findRequiredView returns a plain View with no type check, so these shadow fields can be any
    // View subclass in the layout.
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow_01, "field 'mViewShadow'");
    target.mViewShadowRear = Utils.findRequiredView(source, R.id.view_shadow_rear, "field 'mViewShadowRear'");
    target.mViewShadowR = Utils.findRequiredView(source, R.id.view_shadow_r, "field 'mViewShadowR'");
    target.mViewShadowRearR = Utils.findRequiredView(source, R.id.view_shadow_rear_r, "field 'mViewShadowRearR'");
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    // Unit labels mix tp and ps ids; each field is tied to its view only by the id, not by the
    // field name, so swapping ids here would swap which label FourCarView updates.
    target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
    target.mTvFrontRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_r_tp_unit, "field 'mTvFrontRTpUnit'", TextView.class);
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    target.mTvPsRearRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_r_unit, "field 'mTvPsRearRUnit'", TextView.class);
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
    target.mTvPsFrontRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_r_unit, "field 'mTvPsFrontRUnit'", TextView.class);
    target.mTvRearRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_r_tp_unit, "field 'mTvRearRTpUnit'", TextView.class);
    target.mTvBarFront = Utils.findRequiredViewAsType(source, R.id.tv_bar_front, "field 'mTvBarFront'", TextView.class);
    // Resource ids are case-sensitive: this one ends in _R while the rear-R id ends in _r, and
    // each must match the layout spelling exactly.
    target.mTvBarFrontR = Utils.findRequiredViewAsType(source, R.id.tv_bar_front_R, "field 'mTvBarFrontR'", TextView.class);
    target.mTvBarRear = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear, "field 'mTvBarRear'", TextView.class);
    target.mTvBarRearR = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear_r, "field 'mTvBarRearR'", TextView.class);
    target.mTvTpFront = Utils.findRequiredViewAsType(source, R.id.tv_tp_front, "field 'mTvTpFront'", TextView.class);
    target.mTvTpFrontR = Utils.findRequiredViewAsType(source, R.id.tv_tp_front_R, "field 'mTvTpFrontR'", TextView.class);
    target.mTvTpRear = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear, "field 'mTvTpRear'", TextView.class);
    target.mTvTpRearR = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear_r, "field 'mTvTpRearR'", TextView.class);
    // Untyped views again, one per position, found the same way as the shadow views above.
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mViewFrontR = Utils.findRequiredView(source, R.id.view_front_R, "field 'mViewFrontR'");
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    target.mViewRearR = Utils.findRequiredView(source, R.id.view_rear_r, "field 'mViewRearR'");
    // Voltage is bound as an image and value pair per position: front, front-R, rear, rear-R.
    target.mImgFrontVoltage = Utils.findRequiredViewAsType(source, R.id.img_front_voltage, "field 'mImgFrontVoltage'", ImageView.class);
    target.mTvFrontVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value, "field 'mTvFrontVoltageValue'", TextView.class);
    target.mImgFrontVoltageR = Utils.findRequiredViewAsType(source, R.id.img_front_voltage_R, "field 'mImgFrontVoltageR'", ImageView.class);
    target.mTvFrontVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value_R, "field 'mTvFrontVoltageValueR'", TextView.class);
    target.mImgRearVoltage = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage, "field 'mImgRearVoltage'", ImageView.class);
    target.mTvRearVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value, "field 'mTvRearVoltageValue'", TextView.class);
    target.mImgRearVoltageR = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage_r, "field 'mImgRearVoltageR'", ImageView.class);
    target.mTvRearVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value_r, "field 'mTvRearVoltageValueR'", TextView.class);
    // Grey overlays, one per position, also untyped.
    target.mViewFrontGrey = Utils.findRequiredView(source, R.id.view_front_grey, "field 'mViewFrontGrey'");
    target.mViewFrontRGrey = Utils.findRequiredView(source, R.id.view_front_r_grey, "field 'mViewFrontRGrey'");
    target.mViewRearGrey = Utils.findRequiredView(source, R.id.view_rear_grey, "field 'mViewRearGrey'");
    target.mViewRearRGrey = Utils.findRequiredView(source, R.id.view_rear_r_grey, "field 'mViewRearRGrey'");
    // The tv_sn labels follow the same _R versus _r id spelling as the bar and tp groups.
    target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
    target.mTvSnFrontR = Utils.findRequiredViewAsType(source, R.id.tv_sn_front_R, "field 'mTvSnFrontR'", TextView.class);
    target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
    target.mTvSnRearR = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear_r, "field 'mTvSnRearR'", TextView.class);
    // Last lookup; if it throws, every field above is already set on the target.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'mImageViewBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally so this.target can be cleared before the fields are, leaving the
    // binder unusable for a second call.
    FourCarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 49 fields the constructor set, in the same order, so FourCarView drops its
    // view references after unbind.
    target.mTextViewTitle = null;
    target.mIvRight = null;
    target.mIvLogo = null;
    target.mImgGreenFront = null;
    target.mImgGreenRear = null;
    target.mImgGreenFrontR = null;
    target.mImgGreenRearR = null;
    target.mViewShadow = null;
    target.mViewShadowRear = null;
    target.mViewShadowR = null;
    target.mViewShadowRearR = null;
    target.mImgCar = null;
    target.mTvFrontTpUnit = null;
    target.mTvFrontRTpUnit = null;
    target.mTvRearTpUnit = null;
    target.mTvPsRearRUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
    target.mTvPsFrontRUnit = null;
    target.mTvRearRTpUnit = null;
    target.mTvBarFront = null;
    target.mTvBarFrontR = null;
    target.mTvBarRear = null;
    target.mTvBarRearR = null;
    target.mTvTpFront = null;
    target.mTvTpFrontR = null;
    target.mTvTpRear = null;
    target.mTvTpRearR = null;
    target.mViewFront = null;
    target.mViewFrontR = null;
    target.mViewRear = null;
    target.mViewRearR = null;
    target.mImgFrontVoltage = null;
    target.mTvFrontVoltageValue = null;
    target.mImgFrontVoltageR = null;
    target.mTvFrontVoltageValueR = null;
    target.mImgRearVoltage = null;
    target.mTvRearVoltageValue = null;
    target.mImgRearVoltageR = null;
    target.mTvRearVoltageValueR = null;
    target.mViewFrontGrey = null;
    target.mViewFrontRGrey = null;
    target.mViewRearGrey = null;
    target.mViewRearRGrey = null;
    target.mTvSnFront = null;
    target.mTvSnFrontR = null;
    target.mTvSnRear = null;
    target.mTvSnRearR = null;
    target.mImageViewBack = null;
  }
}
