/*
 * Turns the activity_two_car layout resource into a checked view tree. inflate builds the tree
 * from the resource and hands its root to bind. bind looks up each child view by resource ID in a
 * fixed order and stops at the first one that is absent. Only when all are found does it wrap the
 * root ConstraintLayout in a new binding, so a finished binding means every looked-up view was
 * present with a compatible type, and getRoot gives back that root.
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
 * Holds the root of one inflated activity_two_car tree; instances come from bind, either directly
 * or through inflate.
 */
public final class ActivityTwoCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root together with the child views that bind has already found non-null; the root is
   * the value later returned by getRoot.
   */
  public ActivityTwoCarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline3, @NonNull ImageView imgCar, @NonNull ImageView imgFrontVoltage,
      @NonNull ImageView imgGreenFront, @NonNull ImageView imgGreenRear,
      @NonNull ImageView imgRearVoltage, @NonNull TextView tv05, @NonNull TextView tv15,
      @NonNull BarTextLine tvBarFront, @NonNull BarTextLine tvBarRear, @NonNull TextView tvFront,
      @NonNull TextView tvFrontTpUnit, @NonNull TextView tvFrontVoltageValue,
      @NonNull TextView tvPsFrontUnit, @NonNull TextView tvPsRearUnit, @NonNull TextView tvRear,
      @NonNull TextView tvRearTpUnit, @NonNull TextView tvRearVoltageValue,
      @NonNull TextView tvSnFront, @NonNull TextView tvSnRear, @NonNull BarTextLine tvTpFront,
      @NonNull BarTextLine tvTpRear, @NonNull ConstraintLayout viewFront,
      @NonNull View viewFrontGrey, @NonNull ConstraintLayout viewRear,
      @NonNull View viewRearGrey, @NonNull ShadowLayout viewShadow,
      @NonNull ShadowLayout viewShadowRear) {
    this.rootView = rootView;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no LayoutParams from its XML layout
   * attributes and is not attached anywhere.
   */
  @NonNull
  public static ActivityTwoCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // a non-null parent still supplies matching LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_two_car, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree whether or not it was attached, so a missing view fails after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated elsewhere; throws if any required child is missing or
   * if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityTwoCarBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String id;
    // Every break leaves this block and falls through to the throw below, with id still holding
    // the name set just before the failed lookup; the return inside the block is the only normal
    // exit.
    missingId: {
      id = "guideline";
      // findViewById searches rootView and all its descendants for the ID; a match of an
      // incompatible class throws ClassCastException on assignment instead of being reported as
      // missing.
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = "guideline3";
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = "imgCar";
      ImageView imgCar = rootView.findViewById(R.id.img_car);
      if (imgCar == null) {
        break missingId;
      }

      id = "imgFrontVoltage";
      ImageView imgFrontVoltage = rootView.findViewById(R.id.img_front_voltage);
      if (imgFrontVoltage == null) {
        break missingId;
      }

      id = "imgGreenFront";
      ImageView imgGreenFront = rootView.findViewById(R.id.img_green_front);
      if (imgGreenFront == null) {
        break missingId;
      }

      id = "imgGreenRear";
      ImageView imgGreenRear = rootView.findViewById(R.id.img_green_rear);
      if (imgGreenRear == null) {
        break missingId;
      }

      id = "imgRearVoltage";
      ImageView imgRearVoltage = rootView.findViewById(R.id.img_rear_voltage);
      if (imgRearVoltage == null) {
        break missingId;
      }

      id = "tv05";
      // The name reported for this lookup is tv05, not the resource name tv_05, so messages use
      // the local variable spelling.
      TextView tv05 = rootView.findViewById(R.id.tv_05);
      if (tv05 == null) {
        break missingId;
      }

      id = "tv15";
      TextView tv15 = rootView.findViewById(R.id.tv_15);
      if (tv15 == null) {
        break missingId;
      }

      id = "tvBarFront";
      BarTextLine tvBarFront = rootView.findViewById(R.id.tv_bar_front);
      if (tvBarFront == null) {
        break missingId;
      }

      id = "tvBarRear";
      BarTextLine tvBarRear = rootView.findViewById(R.id.tv_bar_rear);
      if (tvBarRear == null) {
        break missingId;
      }

      id = "tvFront";
      TextView tvFront = rootView.findViewById(R.id.tv_front);
      if (tvFront == null) {
        break missingId;
      }

      id = "tvFrontTpUnit";
      TextView tvFrontTpUnit = rootView.findViewById(R.id.tv_front_tp_unit);
      if (tvFrontTpUnit == null) {
        break missingId;
      }

      id = "tvFrontVoltageValue";
      TextView tvFrontVoltageValue = rootView.findViewById(R.id.tv_front_voltage_value);
      if (tvFrontVoltageValue == null) {
        break missingId;
      }

      id = "tvPsFrontUnit";
      TextView tvPsFrontUnit = rootView.findViewById(R.id.tv_ps_front_unit);
      if (tvPsFrontUnit == null) {
        break missingId;
      }

      id = "tvPsRearUnit";
      TextView tvPsRearUnit = rootView.findViewById(R.id.tv_ps_rear_unit);
      if (tvPsRearUnit == null) {
        break missingId;
      }

      id = "tvRear";
      TextView tvRear = rootView.findViewById(R.id.tv_rear);
      if (tvRear == null) {
        break missingId;
      }

      id = "tvRearTpUnit";
      TextView tvRearTpUnit = rootView.findViewById(R.id.tv_rear_tp_unit);
      if (tvRearTpUnit == null) {
        break missingId;
      }

      id = "tvRearVoltageValue";
      TextView tvRearVoltageValue = rootView.findViewById(R.id.tv_rear_voltage_value);
      if (tvRearVoltageValue == null) {
        break missingId;
      }

      id = "tvSnFront";
      TextView tvSnFront = rootView.findViewById(R.id.tv_sn_front);
      if (tvSnFront == null) {
        break missingId;
      }

      id = "tvSnRear";
      TextView tvSnRear = rootView.findViewById(R.id.tv_sn_rear);
      if (tvSnRear == null) {
        break missingId;
      }

      id = "tvTpFront";
      BarTextLine tvTpFront = rootView.findViewById(R.id.tv_tp_front);
      if (tvTpFront == null) {
        break missingId;
      }

      id = "tvTpRear";
      BarTextLine tvTpRear = rootView.findViewById(R.id.tv_tp_rear);
      if (tvTpRear == null) {
        break missingId;
      }

      id = "viewFront";
      ConstraintLayout viewFront = rootView.findViewById(R.id.view_front);
      if (viewFront == null) {
        break missingId;
      }

      id = "viewFrontGrey";
      View viewFrontGrey = rootView.findViewById(R.id.view_front_grey);
      if (viewFrontGrey == null) {
        break missingId;
      }

      id = "viewRear";
      ConstraintLayout viewRear = rootView.findViewById(R.id.view_rear);
      if (viewRear == null) {
        break missingId;
      }

      id = "viewRearGrey";
      View viewRearGrey = rootView.findViewById(R.id.view_rear_grey);
      if (viewRearGrey == null) {
        break missingId;
      }

      id = "viewShadow";
      // ShadowLayout comes from the com.lihang library; its lookup works like the platform views
      // above.
      ShadowLayout viewShadow = rootView.findViewById(R.id.view_shadow);
      if (viewShadow == null) {
        break missingId;
      }

      id = "viewShadowRear";
      ShadowLayout viewShadowRear = rootView.findViewById(R.id.view_shadow_rear);
      if (viewShadowRear == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs the root itself to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityTwoCarBinding((ConstraintLayout) rootView, guideline, guideline3, imgCar,
          imgFrontVoltage, imgGreenFront, imgGreenRear, imgRearVoltage, tv05, tv15, tvBarFront,
          tvBarRear, tvFront, tvFrontTpUnit, tvFrontVoltageValue, tvPsFrontUnit, tvPsRearUnit,
          tvRear, tvRearTpUnit, tvRearVoltageValue, tvSnFront, tvSnRear, tvTpFront, tvTpRear,
          viewFront, viewFrontGrey, viewRear, viewRearGrey, viewShadow, viewShadowRear);
    }
    // Example: if guideline, guideline3 and imgCar are found but img_front_voltage is absent, id
    // is imgFrontVoltage at the break. The message then reads Missing required view with ID:
    // imgFrontVoltage, and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
