/*
 * Inflates the activity_key_learning layout and checks it. bind requires a Button and a
 * RecyclerView to be present by id before it creates the binding. If either is missing, it throws
 * a NullPointerException naming the first one absent.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityKeyLearningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityKeyLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached, then added to parent by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_key_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyLearningBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another class fails
      // here with ClassCastException.
      return new ActivityKeyLearningBinding((ConstraintLayout) rootView, btnConfirm, recyclerView);
    }
    // If both views are absent, only btnConfirm is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
