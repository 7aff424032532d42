/*
 * Binds the activity_app_version layout. Eight required child views, among them a PolicyView from
 * another package and several plain View entries, are looked up by ID under the root. Only then is
 * a binding built that holds just the ConstraintLayout root. Any absent ID stops binding with a
 * NullPointerException that names it.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.common.policy.PolicyView;
import com.minerix.myapplication.R;

public final class ActivityAppVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAppVersionBinding(@NonNull ConstraintLayout rootView, @NonNull View guideView,
      @NonNull View guideViewBottom, @NonNull CardView imageViewIcon,
      @NonNull ImageView imageViewMore, @NonNull PolicyView policyView,
      @NonNull TextView textViewHasUpdate, @NonNull TextView textViewVersionCode,
      @NonNull View viewUpdateItem) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the three-argument form never dereferences
    // parent, so this form needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept as a plain View so inflation does not depend on the root's class; bind performs the
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // Declared without a value; the compiler accepts its use at the throw because every break
    // follows an assignment.
    String missingId;
    missingId: {
      missingId = "guideView";
      View guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      missingId = "guideViewBottom";
      View guideViewBottom = rootView.findViewById(R.id.guideViewBottom);
      if (guideViewBottom == null) {
        break missingId;
      }

      missingId = "imageViewIcon";
      // findViewById's generic return lets a CardView be assigned directly; a view of another
      // class under this ID would throw ClassCastException here instead of reporting a missing ID.
      CardView imageViewIcon = rootView.findViewById(R.id.imageViewIcon);
      if (imageViewIcon == null) {
        break missingId;
      }

      missingId = "imageViewMore";
      ImageView imageViewMore = rootView.findViewById(R.id.imageViewMore);
      if (imageViewMore == null) {
        break missingId;
      }

      missingId = "policyView";
      // PolicyView comes from com.minerix.common.policy; the layout must contain one under this ID
      // for binding to continue.
      PolicyView policyView = rootView.findViewById(R.id.policyView);
      if (policyView == null) {
        break missingId;
      }

      missingId = "textViewHasUpdate";
      TextView textViewHasUpdate = rootView.findViewById(R.id.textViewHasUpdate);
      if (textViewHasUpdate == null) {
        break missingId;
      }

      missingId = "textViewVersionCode";
      TextView textViewVersionCode = rootView.findViewById(R.id.textViewVersionCode);
      if (textViewVersionCode == null) {
        break missingId;
      }

      missingId = "viewUpdateItem";
      View viewUpdateItem = rootView.findViewById(R.id.viewUpdateItem);
      if (viewUpdateItem == null) {
        break missingId;
      }

      // All eight checks have passed at this point; the cast to ConstraintLayout is the last way
      // bind can fail.
      return new ActivityAppVersionBinding((ConstraintLayout) rootView, guideView, guideViewBottom,
          imageViewIcon, imageViewMore, policyView, textViewHasUpdate, textViewVersionCode,
          viewUpdateItem);
    }
    // For example, a layout lacking viewUpdateItem but holding the seven IDs checked before it
    // produces Missing required view with ID: viewUpdateItem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
