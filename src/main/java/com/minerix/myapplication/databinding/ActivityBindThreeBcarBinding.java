/*
 * Binds the layout activity_bind_three_bcar: inflate creates the view tree from a LayoutInflater
 * and hands it to bind, which resolves each required child by ID in a fixed order. The first
 * lookup that returns null ends the search, and a NullPointerException names that view. Otherwise
 * a new binding is built around the root ConstraintLayout and exposed through rootView and
 * getRoot. Each call builds a new binding from fresh lookups, and nothing is cached between calls.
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
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.minerix.myapplication.R;
import com.minerix.myapplication.view.BarTextLine;

/**
 * As a ViewBinding implementation it provides getRoot, the accessor that generic binding code
 * relies on.
 */
public final class ActivityBindThreeBcarBinding implements ViewBinding {
  /**
   * Set once in the constructor from the root that bind has already cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this with results that have all passed their null checks; the root is stored in
   * rootView.
   */
  public ActivityBindThreeBcarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView imgCar, @NonNull ImageView imgFrontVoltage,
      @NonNull ImageView imgFrontVoltageR, @NonNull ImageView imgRearVoltage,
      @NonNull TextView tv05, @NonNull TextView tv05R, @NonNull TextView tv15,
      @NonNull BarTextLine tvBarFront, @NonNull BarTextLine tvBarFrontR,
      @NonNull BarTextLine tvBarRear, @NonNull TextView tvFrontTpUnit,
      @NonNull TextView tvFrontVoltageValue, @NonNull TextView tvFrontVoltageValueR,
      @NonNull TextView tvPsFrontUnit, @NonNull TextView tvPsRearRUnit,
      @NonNull TextView tvPsRearUnit, @NonNull TextView tvRearRTpUnit,
      @NonNull TextView tvRearTpUnit, @NonNull TextView tvRearVoltageValue,
      @NonNull TextView tvSnFront, @NonNull TextView tvSnFrontR, @NonNull TextView tvSnRear,
      @NonNull BarTextLine tvTpFront, @NonNull BarTextLine tvTpFrontR, @NonNull BarTextLine tvTpRear,
      @NonNull ConstraintLayout viewFront, @NonNull ConstraintLayout viewFrontR,
      @NonNull ConstraintLayout viewRear, @NonNull ShadowLayout viewShadow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root directly; no lookup runs here.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityBindThreeBcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindThreeBcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root itself; parent, when
    // given, only informs its layout params.
    View root = inflater.inflate(R.layout.activity_bind_three_bcar, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // A missing child makes bind throw, even when the root was just added to parent above.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these IDs, as long as the root itself is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityBindThreeBcarBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its binding name.
    int id;
    // Set only right before a break, and a break is the only path to the throw, so it is always
    // assigned when the message is built.
    String missingId;
    // Breaking out of this labeled block skips the constructor call and lands on the throw;
    // completing every check returns from inside the block.
    missingId: {
      // Checks run in this order, so if both img_front_voltage and tv_sn_rear are absent, the
      // exception names imgFrontVoltage.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        missingId = "btnSave";
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = rootView.findViewById(id);
      if (imgCar == null) {
        missingId = "imgCar";
        break missingId;
      }

      id = R.id.img_front_voltage;
      ImageView imgFrontVoltage = rootView.findViewById(id);
      if (imgFrontVoltage == null) {
        missingId = "imgFrontVoltage";
        break missingId;
      }

      id = R.id.img_front_voltage_R;
      ImageView imgFrontVoltageR = rootView.findViewById(id);
      if (imgFrontVoltageR == null) {
        missingId = "imgFrontVoltageR";
        break missingId;
      }

      id = R.id.img_rear_voltage;
      ImageView imgRearVoltage = rootView.findViewById(id);
      if (imgRearVoltage == null) {
        missingId = "imgRearVoltage";
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = rootView.findViewById(id);
      if (tv05 == null) {
        missingId = "tv05";
        break missingId;
      }

      id = R.id.tv_05_R;
      TextView tv05R = rootView.findViewById(id);
      if (tv05R == null) {
        missingId = "tv05R";
        break missingId;
      }

      id = R.id.tv_15;
      TextView tv15 = rootView.findViewById(id);
      if (tv15 == null) {
        missingId = "tv15";
        break missingId;
      }

      id = R.id.tv_bar_front;
      // Assigning to BarTextLine casts the found view, so a different view class under this ID
      // gives a ClassCastException instead of the missing-view message.
      BarTextLine tvBarFront = rootView.findViewById(id);
      if (tvBarFront == null) {
        missingId = "tvBarFront";
        break missingId;
      }

      id = R.id.tv_bar_front_R;
      BarTextLine tvBarFrontR = rootView.findViewById(id);
      if (tvBarFrontR == null) {
        missingId = "tvBarFrontR";
        break missingId;
      }

      id = R.id.tv_bar_rear;
      BarTextLine tvBarRear = rootView.findViewById(id);
      if (tvBarRear == null) {
        missingId = "tvBarRear";
        break missingId;
      }

      id = R.id.tv_front_tp_unit;
      TextView tvFrontTpUnit = rootView.findViewById(id);
      if (tvFrontTpUnit == null) {
        missingId = "tvFrontTpUnit";
        break missingId;
      }

      id = R.id.tv_front_voltage_value;
      TextView tvFrontVoltageValue = rootView.findViewById(id);
      if (tvFrontVoltageValue == null) {
        missingId = "tvFrontVoltageValue";
        break missingId;
      }

      id = R.id.tv_front_voltage_value_R;
      TextView tvFrontVoltageValueR = rootView.findViewById(id);
      if (tvFrontVoltageValueR == null) {
        missingId = "tvFrontVoltageValueR";
        break missingId;
      }

      id = R.id.tv_ps_front_unit;
      TextView tvPsFrontUnit = rootView.findViewById(id);
      if (tvPsFrontUnit == null) {
        missingId = "tvPsFrontUnit";
        break missingId;
      }

      id = R.id.tv_ps_rear_r_unit;
      TextView tvPsRearRUnit = rootView.findViewById(id);
      if (tvPsRearRUnit == null) {
        missingId = "tvPsRearRUnit";
        break missingId;
      }

      id = R.id.tv_ps_rear_unit;
      TextView tvPsRearUnit = rootView.findViewById(id);
      if (tvPsRearUnit == null) {
        missingId = "tvPsRearUnit";
        break missingId;
      }

      id = R.id.tv_rear_r_tp_unit;
      TextView tvRearRTpUnit = rootView.findViewById(id);
      if (tvRearRTpUnit == null) {
        missingId = "tvRearRTpUnit";
        break missingId;
      }

      id = R.id.tv_rear_tp_unit;
      TextView tvRearTpUnit = rootView.findViewById(id);
      if (tvRearTpUnit == null) {
        missingId = "tvRearTpUnit";
        break missingId;
      }

      id = R.id.tv_rear_voltage_value;
      TextView tvRearVoltageValue = rootView.findViewById(id);
      if (tvRearVoltageValue == null) {
        missingId = "tvRearVoltageValue";
        break missingId;
      }

      id = R.id.tv_sn_front;
      TextView tvSnFront = rootView.findViewById(id);
      if (tvSnFront == null) {
        missingId = "tvSnFront";
        break missingId;
      }

      id = R.id.tv_sn_front_R;
      TextView tvSnFrontR = rootView.findViewById(id);
      if (tvSnFrontR == null) {
        missingId = "tvSnFrontR";
        break missingId;
      }

      id = R.id.tv_sn_rear;
      TextView tvSnRear = rootView.findViewById(id);
      if (tvSnRear == null) {
        missingId = "tvSnRear";
        break missingId;
      }

      id = R.id.tv_tp_front;
      BarTextLine tvTpFront = rootView.findViewById(id);
      if (tvTpFront == null) {
        missingId = "tvTpFront";
        break missingId;
      }

      id = R.id.tv_tp_front_R;
      BarTextLine tvTpFrontR = rootView.findViewById(id);
      if (tvTpFrontR == null) {
        missingId = "tvTpFrontR";
        break missingId;
      }

      id = R.id.tv_tp_rear;
      BarTextLine tvTpRear = rootView.findViewById(id);
      if (tvTpRear == null) {
        missingId = "tvTpRear";
        break missingId;
      }

      id = R.id.view_front;
      ConstraintLayout viewFront = rootView.findViewById(id);
      if (viewFront == null) {
        missingId = "viewFront";
        break missingId;
      }

      id = R.id.view_front_R;
      ConstraintLayout viewFrontR = rootView.findViewById(id);
      if (viewFrontR == null) {
        missingId = "viewFrontR";
        break missingId;
      }

      id = R.id.view_rear;
      ConstraintLayout viewRear = rootView.findViewById(id);
      if (viewRear == null) {
        missingId = "viewRear";
        break missingId;
      }

      id = R.id.view_shadow;
      // This is the final check and the only lookup typed as the library's ShadowLayout.
      ShadowLayout viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        missingId = "viewShadow";
        break missingId;
      }

      // rootView is cast only after all child checks pass, so a root that is not a
      // ConstraintLayout is reported by a ClassCastException only when every child exists.
      return new ActivityBindThreeBcarBinding((ConstraintLayout) rootView, btnSave, imgCar,
          imgFrontVoltage, imgFrontVoltageR, imgRearVoltage, tv05, tv05R, tv15, tvBarFront,
          tvBarFrontR, tvBarRear, tvFrontTpUnit, tvFrontVoltageValue, tvFrontVoltageValueR,
          tvPsFrontUnit, tvPsRearRUnit, tvPsRearUnit, tvRearRTpUnit, tvRearTpUnit,
          tvRearVoltageValue, tvSnFront, tvSnFrontR, tvSnRear, tvTpFront, tvTpFrontR, tvTpRear,
          viewFront, viewFrontR, viewRear, viewShadow);
    }
    // The text after the prefix is the camel-case binding name; for example, a missing
    // R.id.tv_front_voltage_value_R is reported as tvFrontVoltageValueR.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
