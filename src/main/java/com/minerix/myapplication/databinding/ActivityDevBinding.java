/*
 * Binds the activity_dev layout, a ConstraintLayout root that must contain one FrameLayout,
 * layoutContent; inflate creates the tree, and bind checks for that child before wrapping the
 * root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityDevBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityDevBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout layoutContent) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root instead of parent.
    View root = inflater.inflate(R.layout.activity_dev, parent, false);
    // Needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // With a single lookup, idName can only be layoutContent when the throw below runs.
    missingId: {
      id = R.id.layoutContent;
      idName = "layoutContent";
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDevBinding((ConstraintLayout) rootView, layoutContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
