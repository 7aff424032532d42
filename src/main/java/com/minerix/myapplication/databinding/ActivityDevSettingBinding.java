/*
 * Binds the activity_dev_setting layout, which requires a RecyclerView with ID recyclerView under
 * a ConstraintLayout root; inflate hands the new root to bind, which checks for that child and
 * wraps the root.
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

public final class ActivityDevSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityDevSettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.activity_dev_setting, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSettingBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // This is the only lookup; a null result breaks straight to the throw.
    missingId: {
      id = R.id.recyclerView;
      idName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // ClassCastException if the root is of another type.
      return new ActivityDevSettingBinding((ConstraintLayout) rootView, recyclerView);
    }
    // The message is always "Missing required view with ID: recyclerView", since only one lookup
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
