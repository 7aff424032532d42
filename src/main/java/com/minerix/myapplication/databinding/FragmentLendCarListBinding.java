/*
 * Binds the fragment_lend_car_list layout: inflate turns the XML into views and passes the root to
 * bind, which insists on a RecyclerView with id recyclerView before wrapping the ConstraintLayout
 * root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class FragmentLendCarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentLendCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLendCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLendCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_lend_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLendCarListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById matches the root itself or any descendant, and returns null when none carries
      // the id.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      return new FragmentLendCarListBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only after the break; for a layout lacking the list, the message reads "Missing
    // required view with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
