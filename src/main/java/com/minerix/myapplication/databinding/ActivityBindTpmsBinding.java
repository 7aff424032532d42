/*
 * Gives typed access to the activity_bind_tpms layout, either through the inflate overloads or
 * through bind on a tree that is already inflated. bind checks that thirteen named children exist,
 * in one fixed order, before it builds an instance. That instance keeps only the ConstraintLayout
 * root, which getRoot returns. If a child is absent, bind stops and throws a NullPointerException
 * naming the first gap.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityBindTpmsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Reached from bind only after every argument has been found non-null; the root is the value
   * getRoot returns.
   */
  public ActivityBindTpmsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout car01, @NonNull ImageView car01Yellow,
      @NonNull ConstraintLayout car02, @NonNull ImageView car02Yellow,
      @NonNull ConstraintLayout car03, @NonNull ImageView car03Yellow,
      @NonNull ConstraintLayout car04, @NonNull ImageView car04Yellow,
      @NonNull LinearLayout linearLayout, @NonNull TextView view01, @NonNull TextView view02,
      @NonNull TextView view03) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind can cast;
    // attaching to the parent happens separately below.
    View root = inflater.inflate(R.layout.activity_bind_tpms, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTpmsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A complete pass returns from inside this block, so control gets to the throw only through a
    // break.
    missingId: {
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "car01";
      ConstraintLayout car01 = rootView.findViewById(R.id.car_01);
      if (car01 == null) {
        break missingId;
      }

      missingId = "car01Yellow";
      ImageView car01Yellow = rootView.findViewById(R.id.car_01_yellow);
      if (car01Yellow == null) {
        break missingId;
      }

      missingId = "car02";
      ConstraintLayout car02 = rootView.findViewById(R.id.car_02);
      if (car02 == null) {
        break missingId;
      }

      missingId = "car02Yellow";
      ImageView car02Yellow = rootView.findViewById(R.id.car_02_yellow);
      if (car02Yellow == null) {
        break missingId;
      }

      missingId = "car03";
      ConstraintLayout car03 = rootView.findViewById(R.id.car_03);
      if (car03 == null) {
        break missingId;
      }

      missingId = "car03Yellow";
      ImageView car03Yellow = rootView.findViewById(R.id.car_03_yellow);
      if (car03Yellow == null) {
        break missingId;
      }

      missingId = "car04";
      ConstraintLayout car04 = rootView.findViewById(R.id.car_04);
      if (car04 == null) {
        break missingId;
      }

      missingId = "car04Yellow";
      ImageView car04Yellow = rootView.findViewById(R.id.car_04_yellow);
      if (car04Yellow == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "view01";
      TextView view01 = rootView.findViewById(R.id.view_01);
      if (view01 == null) {
        break missingId;
      }

      missingId = "view02";
      TextView view02 = rootView.findViewById(R.id.view_02);
      if (view02 == null) {
        break missingId;
      }

      missingId = "view03";
      TextView view03 = rootView.findViewById(R.id.view_03);
      if (view03 == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityBindTpmsBinding((ConstraintLayout) rootView, btnNext, car01, car01Yellow,
          car02, car02Yellow, car03, car03Yellow, car04, car04Yellow, linearLayout, view01, view02,
          view03);
    }
    // Example: a layout holding btnNext through car02Yellow but missing R.id.car_03 produces
    // "Missing required view with ID: car03".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
