/*
 * Binds the views of a TwoCarView layout into the target's fields, and clears them again. The
 * constructor looks up each id in the source view through Butterknife's Utils. That lookup throws
 * when a view is missing or has the wrong type, so a layout mismatch fails at construction rather
 * than later. No click listeners are attached here, so unbind only drops references. unbind is
 * meant to be called once after construction, and a second call throws.
 */
package com.minerix.myapplication.mvp.twocar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class TwoCarView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object from construction until unbind; null means the bindings were already
   * cleared, which is what the guard in unbind tests.
   */
  public TwoCarView target;

  /**
   * Must run on the UI thread. Each description string, for example "field 'mTextViewTitle'", is
   * only used in the exception message when that id cannot be found or cast.
   */
  @UiThread
  public TwoCarView_ViewBinding(TwoCarView target, View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mImgGreenFront = Utils.findRequiredViewAsType(source, R.id.img_green_front, "field 'mImgGreenFront'", ImageView.class);
    target.mImgGreenRear = Utils.findRequiredViewAsType(source, R.id.img_green_rear, "field 'mImgGreenRear'", ImageView.class);
    // mViewShadow, mViewShadowRear, mViewFront, mViewRear and the two grey views are fetched with
    // findRequiredView, so they are bound as plain View with no type check.
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mViewShadowRear = Utils.findRequiredView(source, R.id.view_shadow_rear, "field 'mViewShadowRear'");
    target.mTvTpFront = Utils.findRequiredViewAsType(source, R.id.tv_tp_front, "field 'mTvTpFront'", TextView.class);
    target.mTvFrontVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value, "field 'mTvFrontVoltageValue'", TextView.class);
    target.mImgFrontVoltage = Utils.findRequiredViewAsType(source, R.id.img_front_voltage, "field 'mImgFrontVoltage'", ImageView.class);
    target.mTvBarFront = Utils.findRequiredViewAsType(source, R.id.tv_bar_front, "field 'mTvBarFront'", TextView.class);
    target.mImgRearVoltage = Utils.findRequiredViewAsType(source, R.id.img_rear_voltage, "field 'mImgRearVoltage'", ImageView.class);
    target.mTvRearVoltageValue = Utils.findRequiredViewAsType(source, R.id.tv_rear_voltage_value, "field 'mTvRearVoltageValue'", TextView.class);
    target.mTvBarRear = Utils.findRequiredViewAsType(source, R.id.tv_bar_rear, "field 'mTvBarRear'", TextView.class);
    target.mTvTpRear = Utils.findRequiredViewAsType(source, R.id.tv_tp_rear, "field 'mTvTpRear'", TextView.class);
    target.mViewFront = Utils.findRequiredView(source, R.id.view_front, "field 'mViewFront'");
    target.mViewRear = Utils.findRequiredView(source, R.id.view_rear, "field 'mViewRear'");
    target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
    target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
    target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
    target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
    target.mViewFrontGrey = Utils.findRequiredView(source, R.id.view_front_grey, "field 'mViewFrontGrey'");
    target.mViewRearGrey = Utils.findRequiredView(source, R.id.view_rear_grey, "field 'mViewRearGrey'");
    target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
    target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'mImageViewBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCarView target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so even if a later step threw, a repeat call
    // would still hit the guard.
    this.target = null;

    // Nulling every field lets the target stop holding the layout's views once it is unbound;
    // reading any of them after this gives null.
    target.mTextViewTitle = null;
    target.mIvRight = null;
    target.mIvLogo = null;
    target.mImgGreenFront = null;
    target.mImgGreenRear = null;
    target.mViewShadow = null;
    target.mViewShadowRear = null;
    target.mTvTpFront = null;
    target.mTvFrontVoltageValue = null;
    target.mImgFrontVoltage = null;
    target.mTvBarFront = null;
    target.mImgRearVoltage = null;
    target.mTvRearVoltageValue = null;
    target.mTvBarRear = null;
    target.mTvTpRear = null;
    target.mViewFront = null;
    target.mViewRear = null;
    target.mTvFrontTpUnit = null;
    target.mTvRearTpUnit = null;
    target.mTvPsRearUnit = null;
    target.mTvPsFrontUnit = null;
    target.mViewFrontGrey = null;
    target.mViewRearGrey = null;
    target.mTvSnFront = null;
    target.mTvSnRear = null;
    target.mImageViewBack = null;
  }
}
