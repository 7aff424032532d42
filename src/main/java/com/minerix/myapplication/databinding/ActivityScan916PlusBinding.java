/*
 * Binds the activity_scan_916_plus layout, checking in order for a ProgressBar with id
 * imageViewLoading, a RecyclerView with id recyclerView and a plain View with id view_01. inflate
 * creates the views and passes them to bind. bind throws on the first absent child, and otherwise
 * wraps the ConstraintLayout root, which getRoot returns.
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

public final class ActivityScan916PlusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityScan916PlusBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityScan916PlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScan916PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attachToRoot is false. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan_916_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScan916PlusBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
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

      // The label string is the field-style name "view01" while the resource id is view_01, so
      // error messages use the former.
      missingId = "view01";
      View view01 = rootView.findViewById(R.id.view_01);
      if (view01 == null) {
        break missingId;
      }

      return new ActivityScan916PlusBinding((ConstraintLayout) rootView, imageViewLoading,
          recyclerView, view01);
    }
    // A break lands here with missingId from the failed step: imageViewLoading present but
    // recyclerView absent gives "Missing required view with ID: recyclerView", and view_01 is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
