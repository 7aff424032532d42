/*
 * Binds the activity_login layout: inflate turns the resource into a view tree, bind looks up each
 * required child by id in a fixed order, and only when all are found does it build the binding
 * whose getRoot returns the root ConstraintLayout. A layout missing any listed id makes bind throw
 * instead of returning a partial object, so adding or renaming ids in the layout must be matched
 * here.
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

import com.minerix.myapplication.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Reached only from bind, after all eight child lookups have returned non-null views.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull TextView forgetPasswordTextView, @NonNull View guideViewA, @NonNull View guideViewB,
      @NonNull ImageView itemImageView, @NonNull TextView registerTextView,
      @NonNull TextView textViewUserAgreement, @NonNull View viewGuideC) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent size the root's layout params without adding
    // it; the manual addView then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block acts as a single exit for every failed lookup: each step records its name
    // in missingId first, so a break always leaves the name of the first absent view, e.g. a
    // layout without guideViewB reports "guideViewB" even if later ids are also gone.
    missingId: {
      missingId = "btnNextStep";
      Button btnNextStep = rootView.findViewById(R.id.btnNextStep);
      if (btnNextStep == null) {
        break missingId;
      }

      missingId = "forgetPasswordTextView";
      TextView forgetPasswordTextView = rootView.findViewById(R.id.forgetPasswordTextView);
      if (forgetPasswordTextView == null) {
        break missingId;
      }

      missingId = "guideViewA";
      View guideViewA = rootView.findViewById(R.id.guideViewA);
      if (guideViewA == null) {
        break missingId;
      }

      missingId = "guideViewB";
      View guideViewB = rootView.findViewById(R.id.guideViewB);
      if (guideViewB == null) {
        break missingId;
      }

      missingId = "itemImageView";
      ImageView itemImageView = rootView.findViewById(R.id.itemImageView);
      if (itemImageView == null) {
        break missingId;
      }

      missingId = "registerTextView";
      TextView registerTextView = rootView.findViewById(R.id.registerTextView);
      if (registerTextView == null) {
        break missingId;
      }

      missingId = "textViewUserAgreement";
      TextView textViewUserAgreement = rootView.findViewById(R.id.textViewUserAgreement);
      if (textViewUserAgreement == null) {
        break missingId;
      }

      missingId = "viewGuideC";
      View viewGuideC = rootView.findViewById(R.id.viewGuideC);
      if (viewGuideC == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnNextStep,
          forgetPasswordTextView, guideViewA, guideViewB, itemImageView, registerTextView,
          textViewUserAgreement, viewGuideC);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
