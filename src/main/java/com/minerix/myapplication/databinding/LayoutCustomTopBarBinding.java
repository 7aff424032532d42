/*
 * Binds layout_custom_top_bar, a ConstraintLayout top bar with four image views, three text views,
 * an inner ConstraintLayout with ID topBarLayout and a plain view with ID viewGuideVH. inflate
 * builds the tree and passes its root to bind. bind requires all nine IDs before it builds the
 * binding and throws on the first one absent.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class LayoutCustomTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutCustomTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView ivLogo, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight1, @NonNull TextView textViewEffortsToSetUp,
      @NonNull TextView textViewRight, @NonNull TextView textViewTitle,
      @NonNull ConstraintLayout topBarLayout, @NonNull View viewGuideVH) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_custom_top_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTopBarBinding bind(@NonNull View rootView) {
    String missingId;
    // The nine lookups run in a fixed order, and the first null breaks out of this block with
    // missingId set. A layout missing both ivRight1 and textViewTitle therefore reports only
    // ivRight1.
    missingId: {
      ImageView imageViewBack = rootView.findViewById(R.id.imageViewBack);
      if (imageViewBack == null) {
        missingId = "imageViewBack";
        break missingId;
      }

      ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
      if (ivLogo == null) {
        missingId = "ivLogo";
        break missingId;
      }

      ImageView ivRight = rootView.findViewById(R.id.ivRight);
      if (ivRight == null) {
        missingId = "ivRight";
        break missingId;
      }

      ImageView ivRight1 = rootView.findViewById(R.id.ivRight1);
      if (ivRight1 == null) {
        missingId = "ivRight1";
        break missingId;
      }

      TextView textViewEffortsToSetUp = rootView.findViewById(R.id.textViewEffortsToSetUp);
      if (textViewEffortsToSetUp == null) {
        missingId = "textViewEffortsToSetUp";
        break missingId;
      }

      TextView textViewRight = rootView.findViewById(R.id.textViewRight);
      if (textViewRight == null) {
        missingId = "textViewRight";
        break missingId;
      }

      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        missingId = "textViewTitle";
        break missingId;
      }

      // This inner view must be a ConstraintLayout. Because the typed assignment casts the result,
      // a view with this ID but another class throws ClassCastException instead of being reported
      // as missing.
      ConstraintLayout topBarLayout = rootView.findViewById(R.id.topBarLayout);
      if (topBarLayout == null) {
        missingId = "topBarLayout";
        break missingId;
      }

      // Typed as plain View, so any view class with this ID satisfies the check.
      View viewGuideVH = rootView.findViewById(R.id.viewGuideVH);
      if (viewGuideVH == null) {
        missingId = "viewGuideVH";
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout for this cast to succeed.
      return new LayoutCustomTopBarBinding((ConstraintLayout) rootView, imageViewBack, ivLogo,
          ivRight, ivRight1, textViewEffortsToSetUp, textViewRight, textViewTitle, topBarLayout,
          viewGuideVH);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
