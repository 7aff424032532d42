/*
 * Wraps the activity_three_acar layout in a typed object, either by inflating the layout or by
 * taking a view tree that is already built. Both inflate overloads end in bind. bind looks up
 * forty child views by resource id in a fixed order and creates an instance only when every lookup
 * finds a view. The first lookup that returns null stops the scan and throws a
 * NullPointerException naming that view. The finished object exposes the layout's root
 * ConstraintLayout through getRoot.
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
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot. bind is the path that checks every child view before it calls the constructor.
 */
public final class ActivityThreeAcarBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the incoming view to ConstraintLayout before it
   * constructs an instance, so a root of any other type fails before this field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this only after confirming that every argument it passes is non-null. The new
   * object keeps rootView for getRoot.
   */
  public ActivityThreeAcarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline02, @NonNull ImageView imgCar,
      @NonNull ImageView imgFrontVoltage, @NonNull ImageView imgFrontVoltageR,
      @NonNull ImageView imgGreenFront, @NonNull ImageView imgGreenFrontR,
      @NonNull ImageView imgGreenRear, @NonNull ImageView imgRearVoltage, @NonNull TextView tv05,
      @NonNull TextView tv05R, @NonNull TextView tv15, @NonNull BarTextLine tvBarFront,
      @NonNull BarTextLine tvBarFrontR, @NonNull BarTextLine tvBarRear,
      @NonNull TextView tvFrontRTpUnit, @NonNull TextView tvFrontTpUnit,
      @NonNull TextView tvFrontVoltageValue, @NonNull TextView tvFrontVoltageValueR,
      @NonNull TextView tvPsFrontRUnit, @NonNull TextView tvPsFrontUnit,
      @NonNull TextView tvPsRearUnit, @NonNull TextView tvRear, @NonNull TextView tvRearTpUnit,
      @NonNull TextView tvRearVoltageValue, @NonNull TextView tvSnFront,
      @NonNull TextView tvSnFrontR, @NonNull TextView tvSnRear, @NonNull BarTextLine tvTpFront,
      @NonNull BarTextLine tvTpFrontR, @NonNull BarTextLine tvTpRear,
      @NonNull ConstraintLayout viewFront, @NonNull View viewFrontGrey,
      @NonNull ConstraintLayout viewFrontR, @NonNull View viewFrontRGrey,
      @NonNull ConstraintLayout viewRear, @NonNull View viewRearGrey,
      @NonNull ShadowLayout viewShadow, @NonNull ShadowLayout viewShadowR,
      @NonNull ShadowLayout viewShadowRear) {
    this.rootView = rootView;
  }

  /**
   * The field is final, so every call returns the same root instance for the object's lifetime.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeAcarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container, and the
    // result is returned unattached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityThreeAcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, so bind receives the view it searches. A non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_three_acar, parent, false);
    // Attaching happens before binding. If bind then throws for a missing child, root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child in the order below. Throws
   * ClassCastException if a found view is not of the type it is cast to, or if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityThreeAcarBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Labeled block: each failed check breaks out of it, and the success path returns from inside
    // it. So the code after the block runs only when some view is missing.
    missingId: {
      // missingId is assigned before each lookup, so a break leaves it naming exactly the view
      // whose lookup failed.
      missingId = "guideline";
      // findViewById searches rootView and all its descendants and returns the first match. If an
      // id is repeated in the layout, only one of those views is found.
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "guideline02";
      Guideline guideline02 = (Guideline) rootView.findViewById(R.id.guideline02);
      if (guideline02 == null) {
        break missingId;
      }

      // Example: if both guidelines resolve but img_car is absent, missingId is already "imgCar"
      // when the break fires. The exception then reads "Missing required view with ID: imgCar".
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
      // The reported name is the camel-case field name, not the resource id. A missing
      // img_front_voltage_R is reported as imgFrontVoltageR.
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
      // BarTextLine is a custom view class. This cast throws ClassCastException if the layout
      // places a different view class under tv_bar_front.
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

      missingId = "tvFrontRTpUnit";
      TextView tvFrontRTpUnit = (TextView) rootView.findViewById(R.id.tv_front_r_tp_unit);
      if (tvFrontRTpUnit == null) {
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

      missingId = "tvPsFrontRUnit";
      TextView tvPsFrontRUnit = (TextView) rootView.findViewById(R.id.tv_ps_front_r_unit);
      if (tvPsFrontRUnit == null) {
        break missingId;
      }

      missingId = "tvPsFrontUnit";
      TextView tvPsFrontUnit = (TextView) rootView.findViewById(R.id.tv_ps_front_unit);
      if (tvPsFrontUnit == null) {
        break missingId;
      }

      missingId = "tvPsRearUnit";
      TextView tvPsRearUnit = (TextView) rootView.findViewById(R.id.tv_ps_rear_unit);
      if (tvPsRearUnit == null) {
        break missingId;
      }

      missingId = "tvRear";
      TextView tvRear = (TextView) rootView.findViewById(R.id.tv_rear);
      if (tvRear == null) {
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
      // No cast here, so any view class under view_front_grey is accepted. Only the view's
      // presence is checked.
      View viewFrontGrey = rootView.findViewById(R.id.view_front_grey);
      if (viewFrontGrey == null) {
        break missingId;
      }

      missingId = "viewFrontR";
      ConstraintLayout viewFrontR = (ConstraintLayout) rootView.findViewById(R.id.view_front_R);
      if (viewFrontR == null) {
        break missingId;
      }

      missingId = "viewFrontRGrey";
      View viewFrontRGrey = rootView.findViewById(R.id.view_front_r_grey);
      if (viewFrontRGrey == null) {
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

      missingId = "viewShadow";
      // ShadowLayout comes from the com.lihang library. The same presence-then-cast rule applies
      // to it as to the framework views.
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

      // Reached only when all forty lookups returned non-null. rootView itself is cast only at
      // this point, so a root that is not a ConstraintLayout is detected after every child check
      // has passed.
      return new ActivityThreeAcarBinding((ConstraintLayout) rootView, guideline, guideline02,
          imgCar, imgFrontVoltage, imgFrontVoltageR, imgGreenFront, imgGreenFrontR, imgGreenRear,
          imgRearVoltage, tv05, tv05R, tv15, tvBarFront, tvBarFrontR, tvBarRear, tvFrontRTpUnit,
          tvFrontTpUnit, tvFrontVoltageValue, tvFrontVoltageValueR, tvPsFrontRUnit, tvPsFrontUnit,
          tvPsRearUnit, tvRear, tvRearTpUnit, tvRearVoltageValue, tvSnFront, tvSnFrontR, tvSnRear,
          tvTpFront, tvTpFrontR, tvTpRear, viewFront, viewFrontGrey, viewFrontR, viewFrontRGrey,
          viewRear, viewRearGrey, viewShadow, viewShadowR, viewShadowRear);
    }
    // Reachable only through a break, so missingId always holds a name here. The message is the
    // fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
