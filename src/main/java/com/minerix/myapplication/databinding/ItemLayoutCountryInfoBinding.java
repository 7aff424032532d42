/*
 * Wraps the item_layout_country_info layout, a ConstraintLayout root with two TextViews,
 * countryNameTextView and phoneCodeTextView. Both inflate overloads funnel into bind, which
 * confirms the two ids resolve and returns a binding around the root. getRoot returns that root
 * for a list row or container.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutCountryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutCountryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryNameTextView, @NonNull TextView phoneCodeTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building without attaching lets the parent set layout params; the add below runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_country_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCountryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // findViewById returns the first match in the tree, so if an id repeats, only the first view
      // found is checked and passed on.
      TextView countryNameTextView = rootView.findViewById(R.id.countryNameTextView);
      if (countryNameTextView == null) {
        missingId = "countryNameTextView";
        break missingId;
      }

      TextView phoneCodeTextView = rootView.findViewById(R.id.phoneCodeTextView);
      if (phoneCodeTextView == null) {
        missingId = "phoneCodeTextView";
        break missingId;
      }

      return new ItemLayoutCountryInfoBinding((ConstraintLayout) rootView, countryNameTextView,
          phoneCodeTextView);
    }
    // If both text views are absent, the message names countryNameTextView, the first one checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
