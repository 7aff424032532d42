/*
 * Wraps the activity_three_bcar layout in a typed object, inflating it or taking a view tree that
 * is already built. Both inflate overloads end in bind. bind looks up forty-one child views by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. It
 * follows the same steps as ActivityThreeAcarBinding, but the required set differs. It adds
 * guideline01, checks tvFront instead of tvRear, checks viewRearRGrey instead of viewFrontRGrey,
 * and checks the rear-R unit labels instead of the front-R ones. An instance exists only after
 * every required view has been found, and it exposes the root ConstraintLayout through getRoot.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements ViewBinding so the layout root is reachable through getRoot. bind is the only path
 * shown that checks every required child before it calls the constructor.
 */
public final class ActivityThreeBcarBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails before it can reach this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes every argument here only after checking each one for null. rootView is stored so
   * that getRoot can return it.
   */
  public ActivityThreeBcarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline01, @NonNull Guideline guideline02,
      @NonNull ImageView imgCar, @NonNull ImageView imgFrontVoltage,
      @NonNull ImageView imgFrontVoltageR, @NonNull ImageView imgGreenFront,
      @NonNull ImageView imgGreenFrontR, @NonNull ImageView imgGreenRear,
      @NonNull ImageView imgRearVoltage, @NonNull TextView tv05, @NonNull TextView tv05R,
      @NonNull TextView tv15, @NonNull BarTextLine tvBarFront, @NonNull BarTextLine tvBarFrontR,
      @NonNull BarTextLine tvBarRear, @NonNull TextView tvFront, @NonNull TextView tvFrontTpUnit,
      @NonNull TextView tvFrontVoltageValue, @NonNull TextView tvFrontVoltageValueR,
      @NonNull TextView tvPsFrontUnit, @NonNull TextView tvPsRearRUnit,
      @NonNull TextView tvPsRearUnit, @NonNull TextView tvRearRTpUnit,
      @NonNull TextView tvRearTpUnit, @NonNull TextView tvRearVoltageValue,
      @NonNull TextView tvSnFront, @NonNull TextView tvSnFrontR, @NonNull TextView tvSnRear,
      @NonNull BarTextLine tvTpFront, @NonNull BarTextLine tvTpFrontR,
      @NonNull BarTextLine tvTpRear, @NonNull ConstraintLayout viewFront,
      @NonNull View viewFrontGrey, @NonNull ConstraintLayout viewFrontR,
      @NonNull ConstraintLayout viewRear, @NonNull View viewRearGrey,
      @NonNull View viewRearRGrey, @NonNull ShadowLayout viewShadow,
      @NonNull ShadowLayout viewShadowR, @NonNull ShadowLayout viewShadowRear) {
    this.rootView = rootView;
  }

  /**
   * The field is final, so the same root is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeBcarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout gets no container layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws, because addView is called on parent
   * without a null check.
   */
  @NonNull
  public static ActivityThreeBcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is the view bind
    // must search. A non-null parent is used only to build that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_three_bcar, parent, false);
    // The view is added to parent before bind runs. A missing child therefore throws while root is
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first required view that is absent, in the order
   * checked below. Fails with ClassCastException when a found view or rootView does not match its
   * expected class.
   */
  @NonNull
  public static ActivityThreeBcarBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Every null check breaks out of this labeled block, and a full success returns from within
    // it. So the throw after the block runs only on a missing view.
    missingId: {
      // missingId is updated before each lookup, so at any break it names the view whose lookup
      // just failed.
      missingId = "guideline";
      // findViewById walks rootView's subtree and returns the first view with this id. With
      // duplicate ids, only that first view is checked and passed on.
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // This layout requires a third guideline. Example: if guideline is present but guideline01
      // is not, the scan stops here and the message ends in "guideline01".
      missingId = "guideline01";
      Guideline guideline01 = (Guideline) rootView.findViewById(R.id.guideline01);
      if (guideline01 == null) {
        break missingId;
      }

      missingId = "guideline02";
      Guideline guideline02 = (Guideline) rootView.findViewById(R.id.guideline02);
      if (guideline02 == null) {
        break missingId;
      }

      missingId = "imgCar";
      ImageView imgCar = (ImageView) rootView.findViewById(R.id.img_car);
      if (imgCar == null) {
        break missingId;
      }

      missingId = "imgFrontVoltage";
      ImageView imgFrontVoltage = (ImageView) rootView.findViewById(R.id.img_front_voltage);
      if (imgFrontVoltage == null) {
        break missingId;
      }

      missingId = "imgFrontVoltageR";
      // The exception reports the camel-case field name, not the id. A missing img_front_voltage_R
      // is reported as "imgFrontVoltageR".
      ImageView imgFrontVoltageR = (ImageView) rootView.findViewById(R.id.img_front_voltage_R);
      if (imgFrontVoltageR == null) {
        break missingId;
      }

      missingId = "imgGreenFront";
      ImageView imgGreenFront = (ImageView) rootView.findViewById(R.id.img_green_front);
      if (imgGreenFront == null) {
        break missingId;
      }

      missingId = "imgGreenFrontR";
      ImageView imgGreenFrontR = (ImageView) rootView.findViewById(R.id.img_green_front_r);
      if (imgGreenFrontR == null) {
        break missingId;
      }

      missingId = "imgGreenRear";
      ImageView imgGreenRear = (ImageView) rootView.findViewById(R.id.img_green_rear);
      if (imgGreenRear == null) {
        break missingId;
      }

      missingId = "imgRearVoltage";
      ImageView imgRearVoltage = (ImageView) rootView.findViewById(R.id.img_rear_voltage);
      if (imgRearVoltage == null) {
        break missingId;
      }

      missingId = "tv05";
      TextView tv05 = (TextView) rootView.findViewById(R.id.tv_05);
      if (tv05 == null) {
        break missingId;
      }

      missingId = "tv05R";
      TextView tv05R = (TextView) rootView.findViewById(R.id.tv_05_R);
      if (tv05R == null) {
        break missingId;
      }

      missingId = "tv15";
      TextView tv15 = (TextView) rootView.findViewById(R.id.tv_15);
      if (tv15 == null) {
        break missingId;
      }

      missingId = "tvBarFront";
      // BarTextLine is a custom view class. A view of another class under tv_bar_front causes a
      // ClassCastException here rather than a null result.
      BarTextLine tvBarFront = (BarTextLine) rootView.findViewById(R.id.tv_bar_front);
      if (tvBarFront == null) {
        break missingId;
      }

      missingId = "tvBarFrontR";
      BarTextLine tvBarFrontR = (BarTextLine) rootView.findViewById(R.id.tv_bar_front_R);
      if (tvBarFrontR == null) {
        break missingId;
      }

      missingId = "tvBarRear";
      BarTextLine tvBarRear = (BarTextLine) rootView.findViewById(R.id.tv_bar_rear);
      if (tvBarRear == null) {
        break missingId;
      }

      // tv_front is required here, while tv_rear is not checked by this binding.
      missingId = "tvFront";
      TextView tvFront = (TextView) rootView.findViewById(R.id.tv_front);
      if (tvFront == null) {
        break missingId;
      }

      missingId = "tvFrontTpUnit";
      TextView tvFrontTpUnit = (TextView) rootView.findViewById(R.id.tv_front_tp_unit);
      if (tvFrontTpUnit == null) {
        break missingId;
      }

      missingId = "tvFrontVoltageValue";
      TextView tvFrontVoltageValue = (TextView) rootView.findViewById(R.id.tv_front_voltage_value);
      if (tvFrontVoltageValue == null) {
        break missingId;
      }

      missingId = "tvFrontVoltageValueR";
      TextView tvFrontVoltageValueR = (TextView) rootView.findViewById(R.id.tv_front_voltage_value_R);
      if (tvFrontVoltageValueR == null) {
        break missingId;
      }

      missingId = "tvPsFrontUnit";
      TextView tvPsFrontUnit = (TextView) rootView.findViewById(R.id.tv_ps_front_unit);
      if (tvPsFrontUnit == null) {
        break missingId;
      }

      // Both tv_ps_rear_r_unit and tv_ps_rear_unit must be present. A layout with only one of them
      // fails at whichever is missing, in this order.
      missingId = "tvPsRearRUnit";
      TextView tvPsRearRUnit = (TextView) rootView.findViewById(R.id.tv_ps_rear_r_unit);
      if (tvPsRearRUnit == null) {
        break missingId;
      }

      missingId = "tvPsRearUnit";
      TextView tvPsRearUnit = (TextView) rootView.findViewById(R.id.tv_ps_rear_unit);
      if (tvPsRearUnit == null) {
        break missingId;
      }

      // tv_rear_r_tp_unit is checked before tv_rear_tp_unit. When both are missing, the message
      // names "tvRearRTpUnit".
      missingId = "tvRearRTpUnit";
      TextView tvRearRTpUnit = (TextView) rootView.findViewById(R.id.tv_rear_r_tp_unit);
      if (tvRearRTpUnit == null) {
        break missingId;
      }

      missingId = "tvRearTpUnit";
      TextView tvRearTpUnit = (TextView) rootView.findViewById(R.id.tv_rear_tp_unit);
      if (tvRearTpUnit == null) {
        break missingId;
      }

      missingId = "tvRearVoltageValue";
      TextView tvRearVoltageValue = (TextView) rootView.findViewById(R.id.tv_rear_voltage_value);
      if (tvRearVoltageValue == null) {
        break missingId;
      }

      missingId = "tvSnFront";
      TextView tvSnFront = (TextView) rootView.findViewById(R.id.tv_sn_front);
      if (tvSnFront == null) {
        break missingId;
      }

      missingId = "tvSnFrontR";
      TextView tvSnFrontR = (TextView) rootView.findViewById(R.id.tv_sn_front_R);
      if (tvSnFrontR == null) {
        break missingId;
      }

      missingId = "tvSnRear";
      TextView tvSnRear = (TextView) rootView.findViewById(R.id.tv_sn_rear);
      if (tvSnRear == null) {
        break missingId;
      }

      missingId = "tvTpFront";
      BarTextLine tvTpFront = (BarTextLine) rootView.findViewById(R.id.tv_tp_front);
      if (tvTpFront == null) {
        break missingId;
      }

      missingId = "tvTpFrontR";
      BarTextLine tvTpFrontR = (BarTextLine) rootView.findViewById(R.id.tv_tp_front_R);
      if (tvTpFrontR == null) {
        break missingId;
      }

      missingId = "tvTpRear";
      BarTextLine tvTpRear = (BarTextLine) rootView.findViewById(R.id.tv_tp_rear);
      if (tvTpRear == null) {
        break missingId;
      }

      missingId = "viewFront";
      ConstraintLayout viewFront = (ConstraintLayout) rootView.findViewById(R.id.view_front);
      if (viewFront == null) {
        break missingId;
      }

      missingId = "viewFrontGrey";
      // Found as a plain View with no cast, so any view class under this id passes. Only its
      // presence matters.
      View viewFrontGrey = rootView.findViewById(R.id.view_front_grey);
      if (viewFrontGrey == null) {
        break missingId;
      }

      missingId = "viewFrontR";
      ConstraintLayout viewFrontR = (ConstraintLayout) rootView.findViewById(R.id.view_front_R);
      if (viewFrontR == null) {
        break missingId;
      }

      missingId = "viewRear";
      ConstraintLayout viewRear = (ConstraintLayout) rootView.findViewById(R.id.view_rear);
      if (viewRear == null) {
        break missingId;
      }

      missingId = "viewRearGrey";
      View viewRearGrey = rootView.findViewById(R.id.view_rear_grey);
      if (viewRearGrey == null) {
        break missingId;
      }

      // viewRearRGrey is required, while no view_front_r_grey lookup is made in this binding.
      missingId = "viewRearRGrey";
      View viewRearRGrey = rootView.findViewById(R.id.view_rear_r_grey);
      if (viewRearRGrey == null) {
        break missingId;
      }

      missingId = "viewShadow";
      // ShadowLayout comes from the com.lihang library and is cast like the framework views. The
      // wrong class under this id throws ClassCastException.
      ShadowLayout viewShadow = (ShadowLayout) rootView.findViewById(R.id.view_shadow);
      if (viewShadow == null) {
        break missingId;
      }

      missingId = "viewShadowR";
      ShadowLayout viewShadowR = (ShadowLayout) rootView.findViewById(R.id.view_shadow_r);
      if (viewShadowR == null) {
        break missingId;
      }

      missingId = "viewShadowRear";
      ShadowLayout viewShadowRear = (ShadowLayout) rootView.findViewById(R.id.view_shadow_rear);
      if (viewShadowRear == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups succeeded. The cast of rootView happens last, so a
      // non-ConstraintLayout root is reported only after every child check has passed.
      return new ActivityThreeBcarBinding((ConstraintLayout) rootView, guideline, guideline01,
          guideline02, imgCar, imgFrontVoltage, imgFrontVoltageR, imgGreenFront, imgGreenFrontR,
          imgGreenRear, imgRearVoltage, tv05, tv05R, tv15, tvBarFront, tvBarFrontR, tvBarRear,
          tvFront, tvFrontTpUnit, tvFrontVoltageValue, tvFrontVoltageValueR, tvPsFrontUnit,
          tvPsRearRUnit, tvPsRearUnit, tvRearRTpUnit, tvRearTpUnit, tvRearVoltageValue, tvSnFront,
          tvSnFrontR, tvSnRear, tvTpFront, tvTpFrontR, tvTpRear, viewFront, viewFrontGrey,
          viewFrontR, viewRear, viewRearGrey, viewRearRGrey, viewShadow, viewShadowR,
          viewShadowRear);
    }
    // Only reachable by a break, so missingId is always set. The message is the fixed prefix
    // joined to the name of the failed view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
