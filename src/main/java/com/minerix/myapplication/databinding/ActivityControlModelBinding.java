/*
 * Binds the activity_control_model layout, which embeds two item sub-layouts and two line
 * sub-layouts. bind finds the root of each embedded layout by ID and hands it to the matching
 * sub-binding's own bind before moving on. The result is built only after all four lookups and
 * sub-binds finish.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityControlModelBinding implements ViewBinding {
  /**
   * Set by the constructor and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityControlModelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LayoutItemEffortsToSetUpBinding item1Binding,
      @NonNull LayoutItemEffortsToSetUpBinding item2Binding,
      @NonNull LayoutLineEffortsToSetUpBinding line1Binding,
      @NonNull LayoutLineEffortsToSetUpBinding line2Binding) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityControlModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so the returned view is the new root that bind expects.
    View root = inflater.inflate(R.layout.activity_control_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlModelBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // A missing embedded root breaks to the throw below, with idName set to whichever of item1,
    // item2, line1 or line2 failed first, checked in that order.
    missingId: {
      id = R.id.item1;
      idName = "item1";
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // Runs only after item1 is known to be non-null; anything this nested bind throws propagates
      // out of this method before item2 is looked up.
      LayoutItemEffortsToSetUpBinding item1Binding = LayoutItemEffortsToSetUpBinding.bind(item1);

      id = R.id.item2;
      idName = "item2";
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding item2Binding = LayoutItemEffortsToSetUpBinding.bind(item2);

      id = R.id.line1;
      idName = "line1";
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }
      LayoutLineEffortsToSetUpBinding line1Binding = LayoutLineEffortsToSetUpBinding.bind(line1);

      id = R.id.line2;
      idName = "line2";
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }
      LayoutLineEffortsToSetUpBinding line2Binding = LayoutLineEffortsToSetUpBinding.bind(line2);

      // ClassCastException here if rootView is not a ConstraintLayout.
      return new ActivityControlModelBinding((ConstraintLayout) rootView, item1Binding, item2Binding,
          line1Binding, line2Binding);
    }
    // For example, a layout without line2 yields "Missing required view with ID: line2".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
