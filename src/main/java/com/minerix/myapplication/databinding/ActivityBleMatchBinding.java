/*
 * Gives typed access to the activity_ble_match layout. inflate produces the tree and hands it to
 * bind, which requires a ProgressBar, a RecyclerView and a plain View child before it returns an
 * instance holding the ConstraintLayout root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityBleMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityBleMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imageViewLoading, @NonNull RecyclerView recyclerView,
      @NonNull View view01) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root for bind to cast;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ble_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleMatchBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The views are checked in a fixed order, and the first one missing breaks out of the block to
    // the throw; a layout lacking R.id.recyclerView reports "recyclerView".
    missingId: {
      missingId = "imageViewLoading";
      ProgressBar imageViewLoading = rootView.findViewById(R.id.imageViewLoading);
      if (imageViewLoading == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "view01";
      View view01 = rootView.findViewById(R.id.view_01);
      if (view01 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityBleMatchBinding((ConstraintLayout) rootView, imageViewLoading, recyclerView,
          view01);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
