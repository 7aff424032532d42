/*
 * Binds the views of the tire settings layout resource so code can reach them. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated hierarchy straight to bind. bind looks up each required view id under the given
 * root in a fixed order. It stops at the first id it cannot find and throws a NullPointerException
 * naming that view. If all ids are present, it builds a binding that keeps the root
 * ConstraintLayout, which getRoot hands back to the caller.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

/**
 * Each instance wraps the root of one inflated hierarchy. Every call to inflate or bind creates a
 * new instance, and the class has no static state, so nothing is shared between instances.
 */
public final class ActivityTireSettingsBinding implements ViewBinding {

    /**
     * Top of the bound hierarchy. It is final and set once in the constructor, and bind supplies
     * it after casting the bound view to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityTireSettingsBinding(
    @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout car01,
    @NonNull ImageView car01Yellow, @NonNull ConstraintLayout car02, @NonNull ImageView car02Yellow,
    @NonNull ImageView imgCar01, @NonNull ImageView imgCar02, @NonNull ImageView imgDeviceName,
    @NonNull ImageView imgDeviceNameMore, @NonNull ImageView imgIconType, @NonNull ImageView imgPressureValue,
    @NonNull ImageView imgPressureValueHidden, @NonNull ImageView imgPressureValueMore,
    @NonNull ImageView imgSensorPair, @NonNull ImageView imgSensorPairMore, @NonNull ImageView imgSensorSwap,
    @NonNull ImageView imgSensorSwapMore, @NonNull ImageView imgTempValue, @NonNull ImageView imgTempValueMore,
    @NonNull ImageView imgUnit, @NonNull ImageView imgUnitMore, @NonNull ImageView imgVehicleType,
    @NonNull ImageView imgVehicleTypeMore, @NonNull ImageView imgViewGeneral,
    @NonNull LinearLayout linearLayout, @NonNull AppCompatSeekBar seekBarHigh,
    @NonNull AppCompatSeekBar seekBarLow, @NonNull AppCompatSeekBar seekBarTemp,
    @NonNull TextView textTempValue, @NonNull TextView tvBar, @NonNull TextView tvDeviceName,
    @NonNull TextView tvFsSymbol, @NonNull TextView tvHighPressValue, @NonNull TextView tvHighPressure,
    @NonNull TextView tvHighPressureUnit, @NonNull TextView tvKpa, @NonNull TextView tvLowPressValue,
    @NonNull TextView tvLowPressure, @NonNull TextView tvLowPressureUnit, @NonNull TextView tvPressure03,
    @NonNull TextView tvPressure04, @NonNull TextView tvPressureFront, @NonNull TextView tvPressureRear,
    @NonNull TextView tvPsi, @NonNull TextView tvTp, @NonNull TextView tvTpSymbol,
    @NonNull TextView tvTpUnit, @NonNull TextView view01, @NonNull TextView view02,
    @NonNull TextView view03, @NonNull View viewDeviceName, @NonNull View viewGeneral,
    @NonNull View viewKpa, @NonNull View viewPressure03, @NonNull View viewPressure04,
    @NonNull View viewPressureFront, @NonNull View viewPressureRear, @NonNull View viewPressureValue,
    @NonNull ConstraintLayout viewPressureValueHidden, @NonNull View viewSensorPair,
    @NonNull View viewSensorSwap, @NonNull View viewTempValue,
    @NonNull ConstraintLayout viewTempValueHidden, @NonNull View viewTpms, @NonNull View viewUnit,
    @NonNull View viewUnitBar, @NonNull View viewUnitCentigrade, @NonNull View viewUnitFahrenheit,
    @NonNull ConstraintLayout viewUnitHidden, @NonNull View viewUnitPsi, @NonNull View viewVehicleType,
    @NonNull ConstraintLayout viewVehicleTypeHidden) {
        this.rootView = rootView;
    }

       /**
        * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout, so callers get
        * the concrete root type without casting.
        */
       @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a hierarchy with no parent. It delegates with a null parent and attachToParent
   * false, so the root is added nowhere and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityTireSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent instead of the layout's own root, and bind needs
    // that root. Passing the parent still lets the inflater build layout parameters that match the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_tire_settings, parent, false);
    // Attaching is done by hand after inflation. Precondition: parent must be non-null whenever
    // attachToParent is true; otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a required view is missing, the exception comes only
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy inflated from this layout, not only those built by inflate.
   * findViewById searches rootView and its descendants, but rootView itself must also be a
   * ConstraintLayout because of the cast before the constructor call.
   */
  @NonNull
  public static ActivityTireSettingsBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress and is overwritten before each findViewById
    // call.
    int id;
    // Binding name of the first required view that was not found
    String missingId;
    // The labelled block stands in for a chain of nested ifs. Each failed lookup records its
    // binding name in missingId and breaks out to the throw after the block, while full success
    // returns from inside. Because every break follows an assignment, Java treats missingId as
    // definitely assigned at the throw.
    missingId: {
      id = R.id.car_01;
      // findViewById is generic, so the result is cast to the declared type on assignment. If the
      // view with this id is of another class, the assignment throws ClassCastException before the
      // null check is reached.
      ConstraintLayout car01 = rootView.findViewById(id);
      if (car01 == null) {
        // The recorded text is the camelCase binding name, not the underscore resource name, so
        // the message says car01 while the id is car_01.
        missingId = "car01";
        break missingId;
      }

      id = R.id.car_01_yellow;
      ImageView car01Yellow = rootView.findViewById(id);
      if (car01Yellow == null) {
        missingId = "car01Yellow";
        break missingId;
      }

      id = R.id.car_02;
      ConstraintLayout car02 = rootView.findViewById(id);
      // Example: if car_01 and car_01_yellow are present but car_02 is absent, the block breaks
      // here and bind throws "Missing required view with ID: car02". Later ids such as img_car_01
      // are never searched, so only the first absent view is ever reported.
      if (car02 == null) {
        missingId = "car02";
        break missingId;
      }

      id = R.id.car_02_yellow;
      ImageView car02Yellow = rootView.findViewById(id);
      if (car02Yellow == null) {
        missingId = "car02Yellow";
        break missingId;
      }

      id = R.id.img_car_01;
      ImageView imgCar01 = rootView.findViewById(id);
      if (imgCar01 == null) {
        missingId = "imgCar01";
        break missingId;
      }

      id = R.id.img_car_02;
      ImageView imgCar02 = rootView.findViewById(id);
      if (imgCar02 == null) {
        missingId = "imgCar02";
        break missingId;
      }

      id = R.id.img_device_name;
      ImageView imgDeviceName = rootView.findViewById(id);
      if (imgDeviceName == null) {
        missingId = "imgDeviceName";
        break missingId;
      }

      id = R.id.img_device_name_more;
      ImageView imgDeviceNameMore = rootView.findViewById(id);
      if (imgDeviceNameMore == null) {
        missingId = "imgDeviceNameMore";
        break missingId;
      }

      id = R.id.img_icon_type;
      ImageView imgIconType = rootView.findViewById(id);
      if (imgIconType == null) {
        missingId = "imgIconType";
        break missingId;
      }

      id = R.id.img_pressure_value;
      ImageView imgPressureValue = rootView.findViewById(id);
      if (imgPressureValue == null) {
        missingId = "imgPressureValue";
        break missingId;
      }

      // img_pressure_value_hidden is a separate id from img_pressure_value. Both must exist, and
      // each has its own check.
      id = R.id.img_pressure_value_hidden;
      ImageView imgPressureValueHidden = rootView.findViewById(id);
      if (imgPressureValueHidden == null) {
        missingId = "imgPressureValueHidden";
        break missingId;
      }

      id = R.id.img_pressure_value_more;
      ImageView imgPressureValueMore = rootView.findViewById(id);
      if (imgPressureValueMore == null) {
        missingId = "imgPressureValueMore";
        break missingId;
      }

      id = R.id.img_sensor_pair;
      ImageView imgSensorPair = rootView.findViewById(id);
      if (imgSensorPair == null) {
        missingId = "imgSensorPair";
        break missingId;
      }

      id = R.id.img_sensor_pair_more;
      ImageView imgSensorPairMore = rootView.findViewById(id);
      if (imgSensorPairMore == null) {
        missingId = "imgSensorPairMore";
        break missingId;
      }

      id = R.id.img_sensor_swap;
      ImageView imgSensorSwap = rootView.findViewById(id);
      if (imgSensorSwap == null) {
        missingId = "imgSensorSwap";
        break missingId;
      }

      id = R.id.img_sensor_swap_more;
      ImageView imgSensorSwapMore = rootView.findViewById(id);
      if (imgSensorSwapMore == null) {
        missingId = "imgSensorSwapMore";
        break missingId;
      }

      id = R.id.img_temp_value;
      ImageView imgTempValue = rootView.findViewById(id);
      if (imgTempValue == null) {
        missingId = "imgTempValue";
        break missingId;
      }

      id = R.id.img_temp_value_more;
      ImageView imgTempValueMore = rootView.findViewById(id);
      if (imgTempValueMore == null) {
        missingId = "imgTempValueMore";
        break missingId;
      }

      id = R.id.img_unit;
      ImageView imgUnit = rootView.findViewById(id);
      if (imgUnit == null) {
        missingId = "imgUnit";
        break missingId;
      }

      id = R.id.img_unit_more;
      ImageView imgUnitMore = rootView.findViewById(id);
      if (imgUnitMore == null) {
        missingId = "imgUnitMore";
        break missingId;
      }

      id = R.id.img_vehicle_type;
      ImageView imgVehicleType = rootView.findViewById(id);
      if (imgVehicleType == null) {
        missingId = "imgVehicleType";
        break missingId;
      }

      id = R.id.img_vehicle_type_more;
      ImageView imgVehicleTypeMore = rootView.findViewById(id);
      if (imgVehicleTypeMore == null) {
        missingId = "imgVehicleTypeMore";
        break missingId;
      }

      id = R.id.img_view_general;
      ImageView imgViewGeneral = rootView.findViewById(id);
      if (imgViewGeneral == null) {
        missingId = "imgViewGeneral";
        break missingId;
      }

      // This resource id uses the same spelling as its binding name, as do the seek bar ids below,
      // unlike the underscore ids above.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        missingId = "linearLayout";
        break missingId;
      }

      id = R.id.seekBarHigh;
      // Each of the three seek bars must be an AppCompatSeekBar or a subclass. A view of another
      // class under this id fails the cast on assignment.
      AppCompatSeekBar seekBarHigh = rootView.findViewById(id);
      if (seekBarHigh == null) {
        missingId = "seekBarHigh";
        break missingId;
      }

      id = R.id.seekBarLow;
      AppCompatSeekBar seekBarLow = rootView.findViewById(id);
      if (seekBarLow == null) {
        missingId = "seekBarLow";
        break missingId;
      }

      id = R.id.seekBarTemp;
      AppCompatSeekBar seekBarTemp = rootView.findViewById(id);
      if (seekBarTemp == null) {
        missingId = "seekBarTemp";
        break missingId;
      }

      id = R.id.text_temp_value;
      TextView textTempValue = rootView.findViewById(id);
      if (textTempValue == null) {
        missingId = "textTempValue";
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = rootView.findViewById(id);
      if (tvBar == null) {
        missingId = "tvBar";
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        missingId = "tvDeviceName";
        break missingId;
      }

      id = R.id.tv_fs_symbol;
      TextView tvFsSymbol = rootView.findViewById(id);
      if (tvFsSymbol == null) {
        missingId = "tvFsSymbol";
        break missingId;
      }

      id = R.id.tv_high_press_value;
      TextView tvHighPressValue = rootView.findViewById(id);
      if (tvHighPressValue == null) {
        missingId = "tvHighPressValue";
        break missingId;
      }

      id = R.id.tv_high_pressure;
      TextView tvHighPressure = rootView.findViewById(id);
      if (tvHighPressure == null) {
        missingId = "tvHighPressure";
        break missingId;
      }

      id = R.id.tv_high_pressure_unit;
      TextView tvHighPressureUnit = rootView.findViewById(id);
      if (tvHighPressureUnit == null) {
        missingId = "tvHighPressureUnit";
        break missingId;
      }

      id = R.id.tv_kpa;
      TextView tvKpa = rootView.findViewById(id);
      if (tvKpa == null) {
        missingId = "tvKpa";
        break missingId;
      }

      id = R.id.tv_low_press_value;
      TextView tvLowPressValue = rootView.findViewById(id);
      if (tvLowPressValue == null) {
        missingId = "tvLowPressValue";
        break missingId;
      }

      id = R.id.tv_low_pressure;
      TextView tvLowPressure = rootView.findViewById(id);
      if (tvLowPressure == null) {
        missingId = "tvLowPressure";
        break missingId;
      }

      id = R.id.tv_low_pressure_unit;
      TextView tvLowPressureUnit = rootView.findViewById(id);
      if (tvLowPressureUnit == null) {
        missingId = "tvLowPressureUnit";
        break missingId;
      }

      id = R.id.tv_pressure_03;
      TextView tvPressure03 = rootView.findViewById(id);
      if (tvPressure03 == null) {
        missingId = "tvPressure03";
        break missingId;
      }

      id = R.id.tv_pressure_04;
      TextView tvPressure04 = rootView.findViewById(id);
      if (tvPressure04 == null) {
        missingId = "tvPressure04";
        break missingId;
      }

      id = R.id.tv_pressure_front;
      TextView tvPressureFront = rootView.findViewById(id);
      if (tvPressureFront == null) {
        missingId = "tvPressureFront";
        break missingId;
      }

      id = R.id.tv_pressure_rear;
      TextView tvPressureRear = rootView.findViewById(id);
      if (tvPressureRear == null) {
        missingId = "tvPressureRear";
        break missingId;
      }

      id = R.id.tv_psi;
      TextView tvPsi = rootView.findViewById(id);
      if (tvPsi == null) {
        missingId = "tvPsi";
        break missingId;
      }

      id = R.id.tv_tp;
      TextView tvTp = rootView.findViewById(id);
      if (tvTp == null) {
        missingId = "tvTp";
        break missingId;
      }

      id = R.id.tv_tp_symbol;
      TextView tvTpSymbol = rootView.findViewById(id);
      if (tvTpSymbol == null) {
        missingId = "tvTpSymbol";
        break missingId;
      }

      id = R.id.tv_tp_unit;
      TextView tvTpUnit = rootView.findViewById(id);
      if (tvTpUnit == null) {
        missingId = "tvTpUnit";
        break missingId;
      }

      id = R.id.view_01;
      // view_01 to view_03 are looked up as TextView. The declared type, not the name, decides
      // which class the layout element must be.
      TextView view01 = rootView.findViewById(id);
      if (view01 == null) {
        missingId = "view01";
        break missingId;
      }

      id = R.id.view_02;
      TextView view02 = rootView.findViewById(id);
      if (view02 == null) {
        missingId = "view02";
        break missingId;
      }

      id = R.id.view_03;
      TextView view03 = rootView.findViewById(id);
      if (view03 == null) {
        missingId = "view03";
        break missingId;
      }

      id = R.id.view_device_name;
      // Declared as plain View, so a widget of any class under view_device_name passes. Only an
      // absent view fails, and the same holds for each lookup declared as View.
      View viewDeviceName = rootView.findViewById(id);
      if (viewDeviceName == null) {
        missingId = "viewDeviceName";
        break missingId;
      }

      id = R.id.view_general;
      View viewGeneral = rootView.findViewById(id);
      if (viewGeneral == null) {
        missingId = "viewGeneral";
        break missingId;
      }

      id = R.id.view_kpa;
      View viewKpa = rootView.findViewById(id);
      if (viewKpa == null) {
        missingId = "viewKpa";
        break missingId;
      }

      id = R.id.view_pressure_03;
      View viewPressure03 = rootView.findViewById(id);
      if (viewPressure03 == null) {
        missingId = "viewPressure03";
        break missingId;
      }

      id = R.id.view_pressure_04;
      View viewPressure04 = rootView.findViewById(id);
      if (viewPressure04 == null) {
        missingId = "viewPressure04";
        break missingId;
      }

      id = R.id.view_pressure_front;
      View viewPressureFront = rootView.findViewById(id);
      if (viewPressureFront == null) {
        missingId = "viewPressureFront";
        break missingId;
      }

      id = R.id.view_pressure_rear;
      View viewPressureRear = rootView.findViewById(id);
      if (viewPressureRear == null) {
        missingId = "viewPressureRear";
        break missingId;
      }

      id = R.id.view_pressure_value;
      View viewPressureValue = rootView.findViewById(id);
      if (viewPressureValue == null) {
        missingId = "viewPressureValue";
        break missingId;
      }

      id = R.id.view_pressure_value_hidden;
      // One of the few view-prefixed ids declared as ConstraintLayout. That is the stricter rule:
      // the element must be a ConstraintLayout or a subclass, or the assignment throws
      // ClassCastException.
      ConstraintLayout viewPressureValueHidden = rootView.findViewById(id);
      if (viewPressureValueHidden == null) {
        missingId = "viewPressureValueHidden";
        break missingId;
      }

      id = R.id.view_sensor_pair;
      View viewSensorPair = rootView.findViewById(id);
      if (viewSensorPair == null) {
        missingId = "viewSensorPair";
        break missingId;
      }

      id = R.id.view_sensor_swap;
      View viewSensorSwap = rootView.findViewById(id);
      if (viewSensorSwap == null) {
        missingId = "viewSensorSwap";
        break missingId;
      }

      id = R.id.view_temp_value;
      View viewTempValue = rootView.findViewById(id);
      if (viewTempValue == null) {
        missingId = "viewTempValue";
        break missingId;
      }

      id = R.id.view_temp_value_hidden;
      // Same ConstraintLayout rule as view_pressure_value_hidden. view_unit_hidden and
      // view_vehicle_type_hidden below follow it too.
      ConstraintLayout viewTempValueHidden = rootView.findViewById(id);
      if (viewTempValueHidden == null) {
        missingId = "viewTempValueHidden";
        break missingId;
      }

      id = R.id.view_tpms;
      View viewTpms = rootView.findViewById(id);
      if (viewTpms == null) {
        missingId = "viewTpms";
        break missingId;
      }

      id = R.id.view_unit;
      View viewUnit = rootView.findViewById(id);
      if (viewUnit == null) {
        missingId = "viewUnit";
        break missingId;
      }

      id = R.id.view_unit_bar;
      View viewUnitBar = rootView.findViewById(id);
      if (viewUnitBar == null) {
        missingId = "viewUnitBar";
        break missingId;
      }

      id = R.id.view_unit_centigrade;
      View viewUnitCentigrade = rootView.findViewById(id);
      if (viewUnitCentigrade == null) {
        missingId = "viewUnitCentigrade";
        break missingId;
      }

      id = R.id.view_unit_fahrenheit;
      View viewUnitFahrenheit = rootView.findViewById(id);
      if (viewUnitFahrenheit == null) {
        missingId = "viewUnitFahrenheit";
        break missingId;
      }

      id = R.id.view_unit_hidden;
      ConstraintLayout viewUnitHidden = rootView.findViewById(id);
      if (viewUnitHidden == null) {
        missingId = "viewUnitHidden";
        break missingId;
      }

      id = R.id.view_unit_psi;
      View viewUnitPsi = rootView.findViewById(id);
      if (viewUnitPsi == null) {
        missingId = "viewUnitPsi";
        break missingId;
      }

      id = R.id.view_vehicle_type;
      View viewVehicleType = rootView.findViewById(id);
      if (viewVehicleType == null) {
        missingId = "viewVehicleType";
        break missingId;
      }

      id = R.id.view_vehicle_type_hidden;
      // Last lookup in the chain. Once it succeeds, no break can follow, so control always reaches
      // the return below.
      ConstraintLayout viewVehicleTypeHidden = rootView.findViewById(id);
      if (viewVehicleTypeHidden == null) {
        missingId = "viewVehicleTypeHidden";
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. A root of any other
      // class throws ClassCastException here, even after every lookup has succeeded.
      return new ActivityTireSettingsBinding((ConstraintLayout) rootView, car01, car01Yellow, car02,
          car02Yellow, imgCar01, imgCar02, imgDeviceName, imgDeviceNameMore, imgIconType,
          imgPressureValue, imgPressureValueHidden, imgPressureValueMore, imgSensorPair,
          imgSensorPairMore, imgSensorSwap, imgSensorSwapMore, imgTempValue, imgTempValueMore,
          imgUnit, imgUnitMore, imgVehicleType, imgVehicleTypeMore, imgViewGeneral, linearLayout,
          seekBarHigh, seekBarLow, seekBarTemp, textTempValue, tvBar, tvDeviceName, tvFsSymbol,
          tvHighPressValue, tvHighPressure, tvHighPressureUnit, tvKpa, tvLowPressValue,
          tvLowPressure, tvLowPressureUnit, tvPressure03, tvPressure04, tvPressureFront,
          tvPressureRear, tvPsi, tvTp, tvTpSymbol, tvTpUnit, view01, view02, view03,
          viewDeviceName, viewGeneral, viewKpa, viewPressure03, viewPressure04, viewPressureFront,
          viewPressureRear, viewPressureValue, viewPressureValueHidden, viewSensorPair,
          viewSensorSwap, viewTempValue, viewTempValueHidden, viewTpms, viewUnit, viewUnitBar,
          viewUnitCentigrade, viewUnitFahrenheit, viewUnitHidden, viewUnitPsi, viewVehicleType,
          viewVehicleTypeHidden);
    }
    // Reached only through a break, with missingId naming the first absent view. Every break
    // assigns a string literal first, so concat never receives null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
