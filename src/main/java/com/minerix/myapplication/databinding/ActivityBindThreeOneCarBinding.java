/*
 * Gives typed access to the activity_bind_three_one_car layout, either by inflating it or by
 * taking a root that is already inflated. Both inflate overloads end in bind, so every way of
 * building an instance runs the same thirty-three findViewById checks. Those checks fail fast with
 * a NullPointerException that names the first absent view. The ConstraintLayout root is the only
 * state an instance holds, and getRoot is how callers reach the layout. The field is final, so a
 * binding never changes which tree it wraps.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.minerix.myapplication.R;
import com.minerix.myapplication.view.BarTextLine;

public final class ActivityBindThreeOneCarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that type before
   * constructing; being final, it is fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this only after every view argument has come back non-null from findViewById; the
   * root argument becomes the value getRoot returns.
   */
  public ActivityBindThreeOneCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Guideline guideline, @NonNull Guideline guideline01, @NonNull Guideline guideline03,
      @NonNull ImageView imgCar, @NonNull ImageView imgFrontVoltage,
      @NonNull ImageView imgFrontVoltageR, @NonNull ImageView imgRearVoltage, @NonNull TextView tv05,
      @NonNull TextView tv05R, @NonNull TextView tv15, @NonNull BarTextLine tvBarFront,
      @NonNull BarTextLine tvBarFrontR, @NonNull BarTextLine tvBarRear,
      @NonNull TextView tvFrontRTpUnit, @NonNull TextView tvFrontTpUnit,
      @NonNull TextView tvFrontVoltageValue, @NonNull TextView tvFrontVoltageValueR,
      @NonNull TextView tvPsFrontRUnit, @NonNull TextView tvPsFrontUnit,
      @NonNull TextView tvPsRearUnit, @NonNull TextView tvRearTpUnit,
      @NonNull TextView tvRearVoltageValue, @NonNull TextView tvSnFront,
      @NonNull TextView tvSnFrontR, @NonNull TextView tvSnRear, @NonNull BarTextLine tvTpFront,
      @NonNull BarTextLine tvTpFrontR, @NonNull BarTextLine tvTpRear,
      @NonNull ConstraintLayout viewFront, @NonNull ConstraintLayout viewFrontR,
      @NonNull ConstraintLayout viewRear, @NonNull ShadowLayout viewShadow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindThreeOneCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no parent-generated LayoutParams and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindThreeOneCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent, which is what bind needs to cast; the parent is used only to build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_three_one_car, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a view turns out to be missing, the exception is
    // thrown with the root already inside the parent.
    return bind(root);
  }

  /**
   * Looks up the views in one fixed order and stops at the first one findViewById cannot find in
   * rootView or its descendants.
   */
  @NonNull
  public static ActivityBindThreeOneCarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A full pass leaves through the return at the end of this block, so the throw after it is
    // reached only through a break.
    missingId: {
      // The name is set before each lookup so that it already matches the failing view when break
      // runs; setting it afterwards would report the view before it.
      missingId = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "guideline01";
      Guideline guideline01 = rootView.findViewById(R.id.guideline01);
      if (guideline01 == null) {
        break missingId;
      }

      missingId = "guideline03";
      Guideline guideline03 = rootView.findViewById(R.id.guideline03);
      if (guideline03 == null) {
        break missingId;
      }

      missingId = "imgCar";
      ImageView imgCar = rootView.findViewById(R.id.img_car);
      if (imgCar == null) {
        break missingId;
      }

      missingId = "imgFrontVoltage";
      ImageView imgFrontVoltage = rootView.findViewById(R.id.img_front_voltage);
      if (imgFrontVoltage == null) {
        break missingId;
      }

      missingId = "imgFrontVoltageR";
      ImageView imgFrontVoltageR = rootView.findViewById(R.id.img_front_voltage_R);
      if (imgFrontVoltageR == null) {
        break missingId;
      }

      missingId = "imgRearVoltage";
      ImageView imgRearVoltage = rootView.findViewById(R.id.img_rear_voltage);
      if (imgRearVoltage == null) {
        break missingId;
      }

      missingId = "tv05";
      TextView tv05 = rootView.findViewById(R.id.tv_05);
      if (tv05 == null) {
        break missingId;
      }

      missingId = "tv05R";
      TextView tv05R = rootView.findViewById(R.id.tv_05_R);
      if (tv05R == null) {
        break missingId;
      }

      missingId = "tv15";
      TextView tv15 = rootView.findViewById(R.id.tv_15);
      if (tv15 == null) {
        break missingId;
      }

      missingId = "tvBarFront";
      BarTextLine tvBarFront = rootView.findViewById(R.id.tv_bar_front);
      if (tvBarFront == null) {
        break missingId;
      }

      missingId = "tvBarFrontR";
      BarTextLine tvBarFrontR = rootView.findViewById(R.id.tv_bar_front_R);
      if (tvBarFrontR == null) {
        break missingId;
      }

      missingId = "tvBarRear";
      BarTextLine tvBarRear = rootView.findViewById(R.id.tv_bar_rear);
      if (tvBarRear == null) {
        break missingId;
      }

      missingId = "tvFrontRTpUnit";
      TextView tvFrontRTpUnit = rootView.findViewById(R.id.tv_front_r_tp_unit);
      if (tvFrontRTpUnit == null) {
        break missingId;
      }

      missingId = "tvFrontTpUnit";
      TextView tvFrontTpUnit = rootView.findViewById(R.id.tv_front_tp_unit);
      if (tvFrontTpUnit == null) {
        break missingId;
      }

      missingId = "tvFrontVoltageValue";
      TextView tvFrontVoltageValue = rootView.findViewById(R.id.tv_front_voltage_value);
      if (tvFrontVoltageValue == null) {
        break missingId;
      }

      missingId = "tvFrontVoltageValueR";
      TextView tvFrontVoltageValueR = rootView.findViewById(R.id.tv_front_voltage_value_R);
      if (tvFrontVoltageValueR == null) {
        break missingId;
      }

      missingId = "tvPsFrontRUnit";
      TextView tvPsFrontRUnit = rootView.findViewById(R.id.tv_ps_front_r_unit);
      if (tvPsFrontRUnit == null) {
        break missingId;
      }

      missingId = "tvPsFrontUnit";
      TextView tvPsFrontUnit = rootView.findViewById(R.id.tv_ps_front_unit);
      if (tvPsFrontUnit == null) {
        break missingId;
      }

      missingId = "tvPsRearUnit";
      TextView tvPsRearUnit = rootView.findViewById(R.id.tv_ps_rear_unit);
      if (tvPsRearUnit == null) {
        break missingId;
      }

      missingId = "tvRearTpUnit";
      TextView tvRearTpUnit = rootView.findViewById(R.id.tv_rear_tp_unit);
      if (tvRearTpUnit == null) {
        break missingId;
      }

      missingId = "tvRearVoltageValue";
      TextView tvRearVoltageValue = rootView.findViewById(R.id.tv_rear_voltage_value);
      if (tvRearVoltageValue == null) {
        break missingId;
      }

      missingId = "tvSnFront";
      TextView tvSnFront = rootView.findViewById(R.id.tv_sn_front);
      if (tvSnFront == null) {
        break missingId;
      }

      missingId = "tvSnFrontR";
      TextView tvSnFrontR = rootView.findViewById(R.id.tv_sn_front_R);
      if (tvSnFrontR == null) {
        break missingId;
      }

      missingId = "tvSnRear";
      TextView tvSnRear = rootView.findViewById(R.id.tv_sn_rear);
      if (tvSnRear == null) {
        break missingId;
      }

      missingId = "tvTpFront";
      BarTextLine tvTpFront = rootView.findViewById(R.id.tv_tp_front);
      if (tvTpFront == null) {
        break missingId;
      }

      missingId = "tvTpFrontR";
      BarTextLine tvTpFrontR = rootView.findViewById(R.id.tv_tp_front_R);
      if (tvTpFrontR == null) {
        break missingId;
      }

      missingId = "tvTpRear";
      BarTextLine tvTpRear = rootView.findViewById(R.id.tv_tp_rear);
      if (tvTpRear == null) {
        break missingId;
      }

      missingId = "viewFront";
      ConstraintLayout viewFront = rootView.findViewById(R.id.view_front);
      if (viewFront == null) {
        break missingId;
      }

      missingId = "viewFrontR";
      ConstraintLayout viewFrontR = rootView.findViewById(R.id.view_front_R);
      if (viewFrontR == null) {
        break missingId;
      }

      missingId = "viewRear";
      ConstraintLayout viewRear = rootView.findViewById(R.id.view_rear);
      if (viewRear == null) {
        break missingId;
      }

      missingId = "viewShadow";
      ShadowLayout viewShadow = rootView.findViewById(R.id.view_shadow);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new ActivityBindThreeOneCarBinding((ConstraintLayout) rootView, btnSave, guideline,
          guideline01, guideline03, imgCar, imgFrontVoltage, imgFrontVoltageR, imgRearVoltage, tv05,
          tv05R, tv15, tvBarFront, tvBarFrontR, tvBarRear, tvFrontRTpUnit, tvFrontTpUnit,
          tvFrontVoltageValue, tvFrontVoltageValueR, tvPsFrontRUnit, tvPsFrontUnit, tvPsRearUnit,
          tvRearTpUnit, tvRearVoltageValue, tvSnFront, tvSnFrontR, tvSnRear, tvTpFront, tvTpFrontR,
          tvTpRear, viewFront, viewFrontR, viewRear, viewShadow);
    }
    // Example: a layout that has every view up to tv05 but lacks R.id.tv_05_R gives "Missing
    // required view with ID: tv05R", which uses the camel-case name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
