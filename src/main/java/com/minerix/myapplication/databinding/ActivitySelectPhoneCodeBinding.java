/*
 * Binds the activity_select_phone_code layout. inflate builds the views and bind requires a
 * RecyclerView with id recyclerView under the ConstraintLayout root. If that view is absent, bind
 * throws rather than returning a binding, and getRoot returns the root once binding succeeds.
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

public final class ActivitySelectPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySelectPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while the
    // inflater still returns the new root; adding to parent is a separate step.
    View root = inflater.inflate(R.layout.activity_select_phone_code, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so calling inflate with a null parent and true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhoneCodeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySelectPhoneCodeBinding((ConstraintLayout) rootView, recyclerView);
    }
    // The thrown message appends missingId, giving "Missing required view with ID: recyclerView"
    // when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
