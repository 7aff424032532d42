/*
 * Binds layout_key_learning_item, a ConstraintLayout containing an image view with ID ivSelFlag
 * and an IconTextView with ID tvItemTitle. inflate builds the tree and hands its root to bind,
 * which requires both IDs before constructing the binding.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.lib.view.IconTextView;
import com.minerix.myapplication.R;

public final class LayoutKeyLearningItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutKeyLearningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelFlag, @NonNull IconTextView tvItemTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyLearningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyLearningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the following check; a non-null parent still provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.layout_key_learning_item, parent, false);
    // attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyLearningItemBinding bind(@NonNull View rootView) {
    String missingId;
    // ivSelFlag is searched first, so when both views are missing the error names ivSelFlag. If
    // only tvItemTitle is missing, the message is "Missing required view with ID: tvItemTitle".
    missingId: {
      ImageView ivSelFlag = rootView.findViewById(R.id.ivSelFlag);
      if (ivSelFlag == null) {
        missingId = "ivSelFlag";
        break missingId;
      }

      // The assignment casts to IconTextView, so a plain view with this ID throws
      // ClassCastException rather than a missing-ID error.
      IconTextView tvItemTitle = rootView.findViewById(R.id.tvItemTitle);
      if (tvItemTitle == null) {
        missingId = "tvItemTitle";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutKeyLearningItemBinding((ConstraintLayout) rootView, ivSelFlag, tvItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
