/*
 * Binds the layout activity_bind_four_car to a Java object, either by inflating it from a
 * LayoutInflater or by wrapping a view tree that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required child view by resource ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * it build the binding, whose rootView field and getRoot return the top-level ConstraintLayout.
 * Each call creates a new binding from fresh lookups, and the static methods keep no state between
 * calls.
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
 * Implementing ViewBinding lets generic binding code treat this like any other binding and reach
 * the root through getRoot.
 */
public final class ActivityBindFourCarBinding implements ViewBinding {
  /**
   * Top-level view of the layout, set once in the constructor; bind passes a view here only after
   * casting it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this only after every child lookup has passed its null check, so each argument
   * arrives non-null; the root is stored in rootView.
   */
  public ActivityBindFourCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView imgCar, @NonNull ImageView imgFrontVoltage,
      @NonNull ImageView imgFrontVoltageR, @NonNull ImageView imgRearVoltage,
      @NonNull ImageView imgRearVoltageR, @NonNull TextView tv05, @NonNull TextView tv05R,
      @NonNull TextView tv15, @NonNull TextView tv15R, @NonNull BarTextLine tvBarFront,
      @NonNull BarTextLine tvBarFrontR, @NonNull BarTextLine tvBarRear,
      @NonNull BarTextLine tvBarRearR, @NonNull TextView tvFrontRTpUnit,
      @NonNull TextView tvFrontTpUnit, @NonNull TextView tvFrontVoltageValue,
      @NonNull TextView tvFrontVoltageValueR, @NonNull TextView tvPsFrontRUnit,
      @NonNull TextView tvPsFrontUnit, @NonNull TextView tvPsRearRUnit,
      @NonNull TextView tvPsRearUnit, @NonNull TextView tvRearRTpUnit,
      @NonNull TextView tvRearTpUnit, @NonNull TextView tvRearVoltageValue,
      @NonNull TextView tvRearVoltageValueR, @NonNull TextView tvSnFront,
      @NonNull TextView tvSnFrontR, @NonNull TextView tvSnRear, @NonNull TextView tvSnRearR,
      @NonNull BarTextLine tvTpFront, @NonNull BarTextLine tvTpFrontR,
      @NonNull BarTextLine tvTpRear, @NonNull BarTextLine tvTpRearR,
      @NonNull ConstraintLayout viewFront, @NonNull ConstraintLayout viewFrontR,
      @NonNull ConstraintLayout viewRear, @NonNull ConstraintLayout viewRearR,
      @NonNull ShadowLayout viewShadow, @NonNull ShadowLayout viewShadow01) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is left detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityBindFourCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent paired with false keeps the parent.addView branch below from being reached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent has two roles: it supplies layout params during inflation, and when attachToParent
   * is true it receives the new root as its last child. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityBindFourCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while the parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_bind_four_car, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through the inflater, keeps root pointing at the
      // layout root that bind expects.
      parent.addView(root);
    }
    // If the layout lacks a required view, the exception from bind surfaces here, possibly after
    // the root was already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing these IDs, not only one
   * produced by inflate.
   */
  @NonNull
  public static ActivityBindFourCarBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its binding name.
    int id;
    // Assigned only just before a break. A break is the only way to reach the throw after the
    // block, so the value is always set when the message is built.
    String missingId;
    // The labeled block acts as a forward jump: each failed lookup breaks out to the throw below,
    // and the path where every view is found returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one. For example, if both img_car and tv_05 are missing, the message ends with
      // imgCar.
      id = R.id.btn_save;
      // findViewById searches the root and its descendants and returns null when the ID is not in
      // the tree; the generic result is cast to the declared type on assignment.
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

      id = R.id.img_rear_voltage_r;
      ImageView imgRearVoltageR = rootView.findViewById(id);
      if (imgRearVoltageR == null) {
        missingId = "imgRearVoltageR";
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

      id = R.id.tv_15_r;
      TextView tv15R = rootView.findViewById(id);
      if (tv15R == null) {
        missingId = "tv15R";
        break missingId;
      }

      id = R.id.tv_bar_front;
      // Assigning to the custom BarTextLine type casts the found view, so a view of another class
      // under this ID fails with a ClassCastException rather than the missing-view
      // NullPointerException.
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

      id = R.id.tv_bar_rear_r;
      BarTextLine tvBarRearR = rootView.findViewById(id);
      if (tvBarRearR == null) {
        missingId = "tvBarRearR";
        break missingId;
      }

      id = R.id.tv_front_r_tp_unit;
      TextView tvFrontRTpUnit = rootView.findViewById(id);
      if (tvFrontRTpUnit == null) {
        missingId = "tvFrontRTpUnit";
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

      id = R.id.tv_ps_front_r_unit;
      TextView tvPsFrontRUnit = rootView.findViewById(id);
      if (tvPsFrontRUnit == null) {
        missingId = "tvPsFrontRUnit";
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

      id = R.id.tv_rear_voltage_value_r;
      TextView tvRearVoltageValueR = rootView.findViewById(id);
      if (tvRearVoltageValueR == null) {
        missingId = "tvRearVoltageValueR";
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

      id = R.id.tv_sn_rear_r;
      TextView tvSnRearR = rootView.findViewById(id);
      if (tvSnRearR == null) {
        missingId = "tvSnRearR";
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

      id = R.id.tv_tp_rear_r;
      BarTextLine tvTpRearR = rootView.findViewById(id);
      if (tvTpRearR == null) {
        missingId = "tvTpRearR";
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

      id = R.id.view_rear_r;
      ConstraintLayout viewRearR = rootView.findViewById(id);
      if (viewRearR == null) {
        missingId = "viewRearR";
        break missingId;
      }

      id = R.id.view_shadow;
      // ShadowLayout comes from the com.lihang library; as with the other typed lookups, a view of
      // a different class under this ID throws a ClassCastException.
      ShadowLayout viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        missingId = "viewShadow";
        break missingId;
      }

      id = R.id.view_shadow_01;
      ShadowLayout viewShadow01 = rootView.findViewById(id);
      if (viewShadow01 == null) {
        missingId = "viewShadow01";
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type shows up here as a ClassCastException, not as a missing-view error.
      return new ActivityBindFourCarBinding((ConstraintLayout) rootView, btnSave, imgCar,
          imgFrontVoltage, imgFrontVoltageR, imgRearVoltage, imgRearVoltageR, tv05, tv05R, tv15,
          tv15R, tvBarFront, tvBarFrontR, tvBarRear, tvBarRearR, tvFrontRTpUnit, tvFrontTpUnit,
          tvFrontVoltageValue, tvFrontVoltageValueR, tvPsFrontRUnit, tvPsFrontUnit, tvPsRearRUnit,
          tvPsRearUnit, tvRearRTpUnit, tvRearTpUnit, tvRearVoltageValue, tvRearVoltageValueR,
          tvSnFront, tvSnFrontR, tvSnRear, tvSnRearR, tvTpFront, tvTpFrontR, tvTpRear, tvTpRearR,
          viewFront, viewFrontR, viewRear, viewRearR, viewShadow, viewShadow01);
    }
    // Reached only through a break. The message carries the binding field name rather than the XML
    // ID; for example, a missing R.id.tv_05_R yields "Missing required view with ID: tv05R".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
