/*
 * Binds layout_indecator_txt, a ConstraintLayout root that must contain one TextView with ID
 * isb_progress. inflate builds the tree and bind validates it.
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

public final class LayoutIndecatorTxtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutIndecatorTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndecatorTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndecatorTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below while still letting a non-null parent set layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_indecator_txt, parent, false);
    // A null parent here makes addView throw when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndecatorTxtBinding bind(@NonNull View rootView) {
    // With only one child to check, no labeled block is needed and a missing view throws at once.
    // The message names isbProgress rather than the resource name isb_progress.
    TextView isbProgress = rootView.findViewById(R.id.isb_progress);
    if (isbProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("isbProgress"));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutIndecatorTxtBinding((ConstraintLayout) rootView, isbProgress);
  }
}
