/*
 * Connects ThreeACarView to its layout: the constructor looks up each widget by id in source and
 * assigns it to the matching field of the target, and unbind reverses that by nulling every one of
 * those fields. The widgets form three parallel groups, front, front R and rear, each with a green
 * image, a shadow view, bar and tp texts, a voltage image and value text, a plain view, tp and ps
 * unit texts, a grey view and an sn text. A title, right icon, logo, car image and back button
 * come on top of these. The constructor must run before the target reads these fields, and unbind
 * at most once after it.
 */
package com.minerix.myapplication.mvp.threeAcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

@SuppressWarnings("unchecked")
public class ThreeACarView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind relies on the null to detect a
     * repeated call.
     */
    public ThreeACarView target;

    /**
     * Every lookup is required: a missing id or a widget of the wrong class throws
     * IllegalStateException naming the field from the description string, so the bind fails
     * instead of leaving a field null.
     */
    @UiThread
    public ThreeACarView_ViewBinding(ThreeACarView target, View source) {
        this.target = target;

        // TextView and ImageView fields go through findRequiredViewAsType, which casts the found
        // view to the given class.
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
        target.mImgGreenFront = Utils.findRequiredViewAsType(source, R.id.img_green_front, "field 'mImgGreenFront'", ImageView.class);
        target.mImgGreenRear = Utils.findRequiredViewAsType(source, R.id.img_green_rear, "field 'mImgGreenRear'", ImageView.class);
        target.mImgGreenFrontR = Utils.findRequiredViewAsType(source, R.id.img_green_front_r, "field 'mImgGreenFrontR'", ImageView.class);
        // Shadow, plain and grey views are bound as View with no cast, so any widget type in the
        // layout fits.
        target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
        target.mViewShadowRear = Utils.findRequiredView(source, R.id.view_shadow_rear, "field 'mViewShadowRear'");
        target.mViewShadowR = Utils.findRequiredView(source, R.id.view_shadow_r, "field 'mViewShadowR'");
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
        // The R group uses ids ending in upper-case _R for its bar, tp, voltage, value, plain view
        // and sn widgets, but lower-case _r for its green image, shadow, grey and unit widgets;
        // the field names hide this, so check the layout ids when renaming.
        target.mTvBarFrontR = Utils.findRequiredViewAsType(source, R.id.tv_bar_front_R, "field 'mTvBarFrontR'", TextView.class);
        target.mTvTpFrontR = Utils.findRequiredViewAsType(source, R.id.tv_tp_front_R, "field 'mTvTpFrontR'", TextView.class);
        target.mImgFrontVoltageR = Utils.findRequiredViewAsType(source, R.id.img_front_voltage_R, "field 'mImgFrontVoltageR'", ImageView.class);
        target.mTvFrontVoltageValueR = Utils.findRequiredViewAsType(source, R.id.tv_front_voltage_value_R, "field 'mTvFrontVoltageValueR'", TextView.class);
        // The order of these assignments matters only for which missing id is reported first,
        // since the first failing lookup throws.
        target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
        target.mTvFrontTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_tp_unit, "field 'mTvFrontTpUnit'", TextView.class);
        target.mTvFrontRTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_front_r_tp_unit, "field 'mTvFrontRTpUnit'", TextView.class);
        target.mTvRearTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_rear_tp_unit, "field 'mTvRearTpUnit'", TextView.class);
        target.mTvPsRearUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_rear_unit, "field 'mTvPsRearUnit'", TextView.class);
        target.mTvPsFrontUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_unit, "field 'mTvPsFrontUnit'", TextView.class);
        target.mTvPsFrontRUnit = Utils.findRequiredViewAsType(source, R.id.tv_ps_front_r_unit, "field 'mTvPsFrontRUnit'", TextView.class);
        target.mViewFrontR = Utils.findRequiredView(source, R.id.view_front_R, "field 'mViewFrontR'");
        target.mViewFrontGrey = Utils.findRequiredView(source, R.id.view_front_grey, "field 'mViewFrontGrey'");
        target.mViewRearGrey = Utils.findRequiredView(source, R.id.view_rear_grey, "field 'mViewRearGrey'");
        target.mViewFrontRGrey = Utils.findRequiredView(source, R.id.view_front_r_grey, "field 'mViewFrontRGrey'");
        target.mTvSnFront = Utils.findRequiredViewAsType(source, R.id.tv_sn_front, "field 'mTvSnFront'", TextView.class);
        target.mTvSnFrontR = Utils.findRequiredViewAsType(source, R.id.tv_sn_front_R, "field 'mTvSnFrontR'", TextView.class);
        target.mTvSnRear = Utils.findRequiredViewAsType(source, R.id.tv_sn_rear, "field 'mTvSnRear'", TextView.class);
        // Last lookup; if any lookup throws, the fields assigned before it stay set on the target
        // and no binding object is returned to unbind them.
        target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'mImageViewBack'", ImageView.class);
    }

    /**
     * After this call every widget field of the target is null, so any later use of them by the
     * target throws NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThreeACarView target = this.target;
        // Guards against a second call, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the view tree be released while the target object lives on. This
        // list mirrors the constructor's 38 assignments, so add or remove a field in both places.
        target.mTextViewTitle = null;
        target.mIvRight = null;
        target.mIvLogo = null;
        target.mImgGreenFront = null;
        target.mImgGreenRear = null;
        target.mImgGreenFrontR = null;
        target.mViewShadow = null;
        target.mViewShadowRear = null;
        target.mViewShadowR = null;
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
        target.mTvFrontRTpUnit = null;
        target.mTvRearTpUnit = null;
        target.mTvPsRearUnit = null;
        target.mTvPsFrontUnit = null;
        target.mTvPsFrontRUnit = null;
        target.mViewFrontR = null;
        target.mViewFrontGrey = null;
        target.mViewRearGrey = null;
        target.mViewFrontRGrey = null;
        target.mTvSnFront = null;
        target.mTvSnFrontR = null;
        target.mTvSnRear = null;
        target.mImageViewBack = null;
    }
}
