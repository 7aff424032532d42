/*
 * Builds and checks the view tree of the activity_four_car layout. inflate creates the tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by id and stops at the first one that is absent. When every lookup succeeds,
 * the constructor receives the root together with the found views and keeps the root for getRoot.
 * bind can also be called on its own with a tree inflated elsewhere, provided that tree's root is
 * a ConstraintLayout.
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
import com.valratix.lib.utils.app.ui.AutoSizeTextView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.view.BarTextLine;

/**
 * bind creates an instance only after all of its lookups have passed; the public constructor can
 * also be called directly, and then no lookup is done.
 */
public final class ActivityFourCarBinding implements ViewBinding {
  /**
   * Fixed at construction and returned unchanged by getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores only the root; the other parameters follow the lookup order in bind and are not kept in
   * fields here.
   */
  public ActivityFourCarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline01, @NonNull Guideline guideline02, @NonNull ImageView imgCar,
      @NonNull ImageView imgFrontVoltage, @NonNull ImageView imgFrontVoltageR,
      @NonNull ImageView imgGreenFront, @NonNull ImageView imgGreenFrontR,
      @NonNull ImageView imgGreenRear, @NonNull ImageView imgGreenRearR,
      @NonNull ImageView imgRearVoltage, @NonNull ImageView imgRearVoltageR, @NonNull TextView tv05,
      @NonNull TextView tv05R, @NonNull TextView tv15, @NonNull TextView tv15R,
      @NonNull BarTextLine tvBarFront, @NonNull BarTextLine tvBarFrontR,
      @NonNull BarTextLine tvBarRear, @NonNull BarTextLine tvBarRearR,
      @NonNull AutoSizeTextView tvFrontR, @NonNull TextView tvFrontRTpUnit,
      @NonNull TextView tvFrontTpUnit, @NonNull TextView tvFrontVoltageValue,
      @NonNull TextView tvFrontVoltageValueR, @NonNull TextView tvPsFrontRUnit,
      @NonNull TextView tvPsFrontUnit, @NonNull TextView tvPsRearRUnit,
      @NonNull TextView tvPsRearUnit, @NonNull AutoSizeTextView tvRear,
      @NonNull AutoSizeTextView tvRearR, @NonNull TextView tvRearRTpUnit,
      @NonNull TextView tvRearTpUnit, @NonNull TextView tvRearVoltageValue,
      @NonNull TextView tvRearVoltageValueR, @NonNull TextView tvSnFront,
      @NonNull TextView tvSnFrontR, @NonNull TextView tvSnRear, @NonNull TextView tvSnRearR,
      @NonNull BarTextLine tvTpFront, @NonNull BarTextLine tvTpFrontR,
      @NonNull BarTextLine tvTpRear, @NonNull BarTextLine tvTpRearR,
      @NonNull AutoSizeTextView tvViewRear, @NonNull ConstraintLayout viewFront,
      @NonNull View viewFrontGrey, @NonNull ConstraintLayout viewFrontR,
      @NonNull View viewFrontRGrey, @NonNull ConstraintLayout viewRear, @NonNull View viewRearGrey,
      @NonNull ConstraintLayout viewRearR, @NonNull View viewRearRGrey,
      @NonNull ShadowLayout viewShadow01, @NonNull ShadowLayout viewShadowR,
      @NonNull ShadowLayout viewShadowRear, @NonNull ShadowLayout viewShadowRearR) {
    this.rootView = rootView;
  }

  /**
   * Implements ViewBinding, so generic code holding any binding can reach the top view without
   * knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and is attached nowhere, so the
   * caller must place getRoot somewhere itself.
   */
  @NonNull
  public static ActivityFourCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false lets the inflater build matching layout params for
   * the root without adding it; attachToParent true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityFourCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_four_car, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned view as the layout root and adds it
      // as the parent's last child.
      parent.addView(root);
    }
    // A missing view makes bind throw, so no binding is returned for an incomplete tree; if
    // attachToParent was true, the root has already been added to the parent at that point.
    return bind(root);
  }

  /**
   * The search covers rootView and all its descendants; the root must itself be a
   * ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityFourCarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it always holds the name of the view that was not
    // found.
    String missingId;
    // Labelled block whose normal path ends in a return, so control reaches the throw after it
    // only through a break.
    missingId: {
      // Recorded names are the camelCase field names, not the resource names: a missing
      // R.id.img_front_voltage_R is reported as imgFrontVoltageR.
      missingId = "guideline";
      // findViewById is generic, so the assignment casts the result to the declared type; a view
      // with this id but an incompatible class throws ClassCastException instead of being reported
      // as missing.
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        // Lookups run in a fixed order and the first absence wins: if guideline and imgCar were
        // both missing, the message names only guideline.
        break missingId;
      }

      missingId = "guideline01";
      Guideline guideline01 = rootView.findViewById(R.id.guideline01);
      if (guideline01 == null) {
        break missingId;
      }

      missingId = "guideline02";
      Guideline guideline02 = rootView.findViewById(R.id.guideline02);
      if (guideline02 == null) {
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
      // Resource ids here mix _R and _r suffixes; each R.id constant is generated from the id
      // exactly as written in the layout, so renaming an id there needs the same change here or
      // this class no longer compiles.
      ImageView imgFrontVoltageR = rootView.findViewById(R.id.img_front_voltage_R);
      if (imgFrontVoltageR == null) {
        break missingId;
      }

      missingId = "imgGreenFront";
      ImageView imgGreenFront = rootView.findViewById(R.id.img_green_front);
      if (imgGreenFront == null) {
        break missingId;
      }

      missingId = "imgGreenFrontR";
      ImageView imgGreenFrontR = rootView.findViewById(R.id.img_green_front_r);
      if (imgGreenFrontR == null) {
        break missingId;
      }

      missingId = "imgGreenRear";
      ImageView imgGreenRear = rootView.findViewById(R.id.img_green_rear);
      if (imgGreenRear == null) {
        break missingId;
      }

      missingId = "imgGreenRearR";
      ImageView imgGreenRearR = rootView.findViewById(R.id.img_green_rear_r);
      if (imgGreenRearR == null) {
        break missingId;
      }

      missingId = "imgRearVoltage";
      ImageView imgRearVoltage = rootView.findViewById(R.id.img_rear_voltage);
      if (imgRearVoltage == null) {
        break missingId;
      }

      missingId = "imgRearVoltageR";
      ImageView imgRearVoltageR = rootView.findViewById(R.id.img_rear_voltage_r);
      if (imgRearVoltageR == null) {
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

      missingId = "tv15R";
      TextView tv15R = rootView.findViewById(R.id.tv_15_r);
      if (tv15R == null) {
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

      missingId = "tvBarRearR";
      BarTextLine tvBarRearR = rootView.findViewById(R.id.tv_bar_rear_r);
      if (tvBarRearR == null) {
        break missingId;
      }

      missingId = "tvFrontR";
      // AutoSizeTextView slots are typed more narrowly, so replacing such a view in the layout
      // with one of another class passes the null check but fails the cast.
      AutoSizeTextView tvFrontR = rootView.findViewById(R.id.tv_front_r);
      if (tvFrontR == null) {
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

      missingId = "tvPsRearRUnit";
      TextView tvPsRearRUnit = rootView.findViewById(R.id.tv_ps_rear_r_unit);
      if (tvPsRearRUnit == null) {
        break missingId;
      }

      missingId = "tvPsRearUnit";
      TextView tvPsRearUnit = rootView.findViewById(R.id.tv_ps_rear_unit);
      if (tvPsRearUnit == null) {
        break missingId;
      }

      missingId = "tvRear";
      AutoSizeTextView tvRear = rootView.findViewById(R.id.tv_rear);
      if (tvRear == null) {
        break missingId;
      }

      missingId = "tvRearR";
      AutoSizeTextView tvRearR = rootView.findViewById(R.id.tv_rear_r);
      if (tvRearR == null) {
        break missingId;
      }

      missingId = "tvRearRTpUnit";
      TextView tvRearRTpUnit = rootView.findViewById(R.id.tv_rear_r_tp_unit);
      if (tvRearRTpUnit == null) {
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

      missingId = "tvRearVoltageValueR";
      TextView tvRearVoltageValueR = rootView.findViewById(R.id.tv_rear_voltage_value_r);
      if (tvRearVoltageValueR == null) {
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

      missingId = "tvSnRearR";
      TextView tvSnRearR = rootView.findViewById(R.id.tv_sn_rear_r);
      if (tvSnRearR == null) {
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

      missingId = "tvTpRearR";
      BarTextLine tvTpRearR = rootView.findViewById(R.id.tv_tp_rear_r);
      if (tvTpRearR == null) {
        break missingId;
      }

      missingId = "tvViewRear";
      AutoSizeTextView tvViewRear = rootView.findViewById(R.id.tv_view_rear);
      if (tvViewRear == null) {
        break missingId;
      }

      missingId = "viewFront";
      ConstraintLayout viewFront = rootView.findViewById(R.id.view_front);
      if (viewFront == null) {
        break missingId;
      }

      missingId = "viewFrontGrey";
      // Plain View slots accept any view class, so these lookups can fail only by absence, never
      // by type.
      View viewFrontGrey = rootView.findViewById(R.id.view_front_grey);
      if (viewFrontGrey == null) {
        break missingId;
      }

      missingId = "viewFrontR";
      ConstraintLayout viewFrontR = rootView.findViewById(R.id.view_front_R);
      if (viewFrontR == null) {
        break missingId;
      }

      missingId = "viewFrontRGrey";
      View viewFrontRGrey = rootView.findViewById(R.id.view_front_r_grey);
      if (viewFrontRGrey == null) {
        break missingId;
      }

      missingId = "viewRear";
      ConstraintLayout viewRear = rootView.findViewById(R.id.view_rear);
      if (viewRear == null) {
        break missingId;
      }

      missingId = "viewRearGrey";
      View viewRearGrey = rootView.findViewById(R.id.view_rear_grey);
      if (viewRearGrey == null) {
        break missingId;
      }

      missingId = "viewRearR";
      ConstraintLayout viewRearR = rootView.findViewById(R.id.view_rear_r);
      if (viewRearR == null) {
        break missingId;
      }

      missingId = "viewRearRGrey";
      View viewRearRGrey = rootView.findViewById(R.id.view_rear_r_grey);
      if (viewRearRGrey == null) {
        break missingId;
      }

      missingId = "viewShadow01";
      ShadowLayout viewShadow01 = rootView.findViewById(R.id.view_shadow_01);
      if (viewShadow01 == null) {
        break missingId;
      }

      missingId = "viewShadowR";
      ShadowLayout viewShadowR = rootView.findViewById(R.id.view_shadow_r);
      if (viewShadowR == null) {
        break missingId;
      }

      missingId = "viewShadowRear";
      ShadowLayout viewShadowRear = rootView.findViewById(R.id.view_shadow_rear);
      if (viewShadowRear == null) {
        break missingId;
      }

      missingId = "viewShadowRearR";
      ShadowLayout viewShadowRearR = rootView.findViewById(R.id.view_shadow_rear_r);
      if (viewShadowRearR == null) {
        // The last check; getting past it means every lookup above found a view.
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, so swapping
      // two TextViews would still compile, and both lists have to be kept in step by hand.
      return new ActivityFourCarBinding((ConstraintLayout) rootView, guideline, guideline01,
          guideline02, imgCar, imgFrontVoltage, imgFrontVoltageR, imgGreenFront, imgGreenFrontR,
          imgGreenRear, imgGreenRearR, imgRearVoltage, imgRearVoltageR, tv05, tv05R, tv15, tv15R,
          tvBarFront, tvBarFrontR, tvBarRear, tvBarRearR, tvFrontR, tvFrontRTpUnit, tvFrontTpUnit,
          tvFrontVoltageValue, tvFrontVoltageValueR, tvPsFrontRUnit, tvPsFrontUnit,
          tvPsRearRUnit, tvPsRearUnit, tvRear, tvRearR, tvRearRTpUnit, tvRearTpUnit,
          tvRearVoltageValue, tvRearVoltageValueR, tvSnFront, tvSnFrontR, tvSnRear, tvSnRearR,
          tvTpFront, tvTpFrontR, tvTpRear, tvTpRearR, tvViewRear, viewFront, viewFrontGrey,
          viewFrontR, viewFrontRGrey, viewRear, viewRearGrey, viewRearR, viewRearRGrey,
          viewShadow01, viewShadowR, viewShadowRear, viewShadowRearR);
    }
    // Reached only through a break, with missingId naming the first absent view, for example
    // "Missing required view with ID: tvSnRear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
