/*
 * Gives typed access to the activity_bind_two_car layout by inflating it or by binding a tree that
 * is already inflated. Both inflate overloads call bind, which checks twenty-four named children
 * with findViewById in a fixed order. bind throws a NullPointerException naming the first view it
 * cannot find. Only the ConstraintLayout root is stored, and it is final, so getRoot always
 * returns the same tree for a given instance.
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

public final class ActivityBindTwoCarBinding implements ViewBinding {
  /**
   * Holds the root cast to ConstraintLayout by bind; it is the only view kept on the instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this only once every view argument has been found non-null; the root argument
   * becomes the value getRoot returns.
   */
  public ActivityBindTwoCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Guideline guideline, @NonNull Guideline guideline01, @NonNull Guideline guideline02,
      @NonNull ImageView imgCar, @NonNull ImageView imgFrontVoltage,
      @NonNull ImageView imgRearVoltage, @NonNull TextView tv05, @NonNull TextView tv15,
      @NonNull BarTextLine tvBarFront, @NonNull BarTextLine tvBarRear,
      @NonNull TextView tvFrontTpUnit, @NonNull TextView tvFrontVoltageValue,
      @NonNull TextView tvPsFrontUnit, @NonNull TextView tvPsRearUnit,
      @NonNull TextView tvRearTpUnit, @NonNull TextView tvRearVoltageValue,
      @NonNull TextView tvSnFront, @NonNull TextView tvSnRear, @NonNull BarTextLine tvTpFront,
      @NonNull BarTextLine tvTpRear, @NonNull ConstraintLayout viewFront,
      @NonNull ConstraintLayout viewRear, @NonNull ShadowLayout viewShadow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTwoCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTwoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // keeps the cast in bind valid; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_two_car, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing view raises the exception even though
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindTwoCarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Any failed lookup breaks out of this block; a full pass returns inside it, so the throw
    // below runs only on a break.
    missingId: {
      // Set before the lookup so that, if this view is missing, the reported name is this view's
      // name and not the previous one's.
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

      missingId = "tvBarRear";
      BarTextLine tvBarRear = rootView.findViewById(R.id.tv_bar_rear);
      if (tvBarRear == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ActivityBindTwoCarBinding((ConstraintLayout) rootView, btnSave, guideline,
          guideline01, guideline02, imgCar, imgFrontVoltage, imgRearVoltage, tv05, tv15, tvBarFront,
          tvBarRear, tvFrontTpUnit, tvFrontVoltageValue, tvPsFrontUnit, tvPsRearUnit, tvRearTpUnit,
          tvRearVoltageValue, tvSnFront, tvSnRear, tvTpFront, tvTpRear, viewFront, viewRear,
          viewShadow);
    }
    // Example: a layout that has every view through tvSnFront but no R.id.tv_sn_rear gives
    // "Missing required view with ID: tvSnRear", which uses the camel-case name rather than the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
