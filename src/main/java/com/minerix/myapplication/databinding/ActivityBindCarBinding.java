/*
 * Binds the activity_bind_car layout, whose four required children are a ProgressBar, an
 * ImageView, a RecyclerView and a TextView. Inflation and binding are separate steps, so an
 * already built view tree can be passed straight to bind. bind verifies each ID in order before
 * wrapping the ConstraintLayout root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityBindCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityBindCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imageViewLoading, @NonNull ImageView imageViewTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewDeviceList) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, parent may already hold the inflated view, because addView ran first.
    return bind(root);
  }

  @NonNull
  public static ActivityBindCarBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "imageViewLoading";
      // Fetched as a ProgressBar; a view of another class under this ID raises ClassCastException
      // at this assignment rather than the missing-ID error.
      ProgressBar imageViewLoading = rootView.findViewById(R.id.imageViewLoading);
      if (imageViewLoading == null) {
        break missingId;
      }

      missingId = "imageViewTop";
      ImageView imageViewTop = rootView.findViewById(R.id.imageViewTop);
      if (imageViewTop == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The RecyclerView only has to exist for binding to succeed; nothing here sets its adapter
      // or layout manager.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textViewDeviceList";
      TextView textViewDeviceList = rootView.findViewById(R.id.textViewDeviceList);
      if (textViewDeviceList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast can still throw if the
      // layout root is not a ConstraintLayout.
      return new ActivityBindCarBinding((ConstraintLayout) rootView, imageViewLoading, imageViewTop,
          recyclerView, textViewDeviceList);
    }
    // With recyclerView absent, the message is Missing required view with ID: recyclerView, and
    // textViewDeviceList is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
