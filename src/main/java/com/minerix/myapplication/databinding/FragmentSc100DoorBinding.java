/*
 * Binds the fragment_sc100_door layout. inflate produces the view tree and hands its root to bind.
 * bind requires ten named children under that root and creates the binding only when all of them
 * are present. The first child not found ends binding with a NullPointerException that names it.
 * getRoot returns the ConstraintLayout root the binding was built from.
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

public final class FragmentSc100DoorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Invoked by bind once every one of the ten lookups has found its view.
   */
  public FragmentSc100DoorBinding(@NonNull ConstraintLayout rootView, @NonNull MyGroup group,
      @NonNull View guideLine, @NonNull ImageView ivCar, @NonNull MySwitchView ivLockSetting,
      @NonNull ImageView ivMute, @NonNull ImageView ivShadow1, @NonNull ImageView ivShadow2,
      @NonNull ImageView ivShadow3, @NonNull ImageView ivShadow4, @NonNull ImageView ivTrunk) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSc100DoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSc100DoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is never attached by the inflater; the
    // addView below does that when requested.
    View root = inflater.inflate(R.layout.fragment_sc100_door, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSc100DoorBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "group";
      // Checks stop at the first absent view. If ivCar and ivShadow4 are both absent, only ivCar
      // is reported.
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

      missingId = "ivShadow4";
      ImageView ivShadow4 = rootView.findViewById(R.id.ivShadow4);
      if (ivShadow4 == null) {
        break missingId;
      }

      missingId = "ivTrunk";
      ImageView ivTrunk = rootView.findViewById(R.id.ivTrunk);
      if (ivTrunk == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. Casting throws ClassCastException when the
      // layout root is not a ConstraintLayout.
      return new FragmentSc100DoorBinding((ConstraintLayout) rootView, group, guideLine, ivCar,
          ivLockSetting, ivMute, ivShadow1, ivShadow2, ivShadow3, ivShadow4, ivTrunk);
    }
    // Example: without R.id.ivShadow4 the message reads "Missing required view with ID:
    // ivShadow4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
