/*
 * Turns the activity_warn_tone layout into a checked view tree. bind looks up six plain View
 * children, view_tone_01 through view_tone_06, in numeric order and fails on the first absent one,
 * then wraps the root ConstraintLayout. inflate builds the tree from the resource before calling
 * bind, and getRoot returns the wrapped root.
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

public final class ActivityWarnToneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six tone views arrive already checked by bind; the root is stored for getRoot.
   */
  public ActivityWarnToneBinding(@NonNull ConstraintLayout rootView, @NonNull View viewTone01,
      @NonNull View viewTone02, @NonNull View viewTone03, @NonNull View viewTone04,
      @NonNull View viewTone05, @NonNull View viewTone06) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarnToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarnToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_warn_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarnToneBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String id;
    // Lookups run from 01 to 06, so if several are missing the lowest-numbered one is reported.
    missingId: {
      id = "viewTone01";
      // Typed as View, so any view class with this ID satisfies the lookup; only absence fails it.
      View viewTone01 = rootView.findViewById(R.id.view_tone_01);
      if (viewTone01 == null) {
        break missingId;
      }

      id = "viewTone02";
      View viewTone02 = rootView.findViewById(R.id.view_tone_02);
      if (viewTone02 == null) {
        break missingId;
      }

      id = "viewTone03";
      View viewTone03 = rootView.findViewById(R.id.view_tone_03);
      if (viewTone03 == null) {
        break missingId;
      }

      id = "viewTone04";
      View viewTone04 = rootView.findViewById(R.id.view_tone_04);
      if (viewTone04 == null) {
        break missingId;
      }

      id = "viewTone05";
      View viewTone05 = rootView.findViewById(R.id.view_tone_05);
      if (viewTone05 == null) {
        break missingId;
      }

      id = "viewTone06";
      View viewTone06 = rootView.findViewById(R.id.view_tone_06);
      if (viewTone06 == null) {
        break missingId;
      }

      return new ActivityWarnToneBinding((ConstraintLayout) rootView, viewTone01, viewTone02,
          viewTone03, viewTone04, viewTone05, viewTone06);
    }
    // Example: view_tone_01 and view_tone_02 found but view_tone_03 absent gives Missing required
    // view with ID: viewTone03.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
