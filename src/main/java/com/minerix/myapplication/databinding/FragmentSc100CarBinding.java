/*
 * Binds the fragment_sc100_car layout. inflate turns the layout into a view tree and hands its
 * root to bind. bind looks up twelve required child views by ID and builds the binding only when
 * every one is found. A missing child ends binding with a NullPointerException naming it, and a
 * root that is not a ConstraintLayout fails the cast in bind. The binding keeps the root so
 * callers can reach it through getRoot.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyGroup;
import com.minerix.myapplication.view.MySwitchView;

public final class FragmentSc100CarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called from bind only after all twelve lookups have succeeded, with the children in the same
   * order as they were looked up.
   */
  public FragmentSc100CarBinding(@NonNull ConstraintLayout rootView, @NonNull MyGroup group,
      @NonNull View guideLine, @NonNull ImageView ivCar, @NonNull ImageView ivCarTrunk,
      @NonNull ImageView ivDoor, @NonNull ImageView ivFindCar, @NonNull MySwitchView ivLockSetting,
      @NonNull ImageView ivMute, @NonNull ImageView ivShadow1, @NonNull ImageView ivShadow2,
      @NonNull ImageView ivShadow3, @NonNull ImageView ivTrunk) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSc100CarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSc100CarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. false is always
    // passed here because attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_sc100_car, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported when the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSc100CarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "group";
      // Lookups follow constructor argument order. If both group and ivTrunk are absent, the
      // message names group because it is checked first.
      MyGroup group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      missingId = "guideLine";
      View guideLine = rootView.findViewById(R.id.guideLine);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivCar";
      ImageView ivCar = rootView.findViewById(R.id.ivCar);
      if (ivCar == null) {
        break missingId;
      }

      missingId = "ivCarTrunk";
      ImageView ivCarTrunk = rootView.findViewById(R.id.ivCarTrunk);
      if (ivCarTrunk == null) {
        break missingId;
      }

      missingId = "ivDoor";
      ImageView ivDoor = rootView.findViewById(R.id.ivDoor);
      if (ivDoor == null) {
        break missingId;
      }

      missingId = "ivFindCar";
      ImageView ivFindCar = rootView.findViewById(R.id.ivFindCar);
      if (ivFindCar == null) {
        break missingId;
      }

      missingId = "ivLockSetting";
      MySwitchView ivLockSetting = rootView.findViewById(R.id.ivLockSetting);
      if (ivLockSetting == null) {
        break missingId;
      }

      missingId = "ivMute";
      ImageView ivMute = rootView.findViewById(R.id.ivMute);
      if (ivMute == null) {
        break missingId;
      }

      missingId = "ivShadow1";
      ImageView ivShadow1 = rootView.findViewById(R.id.ivShadow1);
      if (ivShadow1 == null) {
        break missingId;
      }

      missingId = "ivShadow2";
      ImageView ivShadow2 = rootView.findViewById(R.id.ivShadow2);
      if (ivShadow2 == null) {
        break missingId;
      }

      missingId = "ivShadow3";
      ImageView ivShadow3 = rootView.findViewById(R.id.ivShadow3);
      if (ivShadow3 == null) {
        break missingId;
      }

      missingId = "ivTrunk";
      ImageView ivTrunk = rootView.findViewById(R.id.ivTrunk);
      if (ivTrunk == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentSc100CarBinding((ConstraintLayout) rootView, group, guideLine, ivCar,
          ivCarTrunk, ivDoor, ivFindCar, ivLockSetting, ivMute, ivShadow1, ivShadow2, ivShadow3,
          ivTrunk);
    }
    // Example: a layout lacking R.id.ivMute arrives here with missingId "ivMute", giving "Missing
    // required view with ID: ivMute".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
