/*
 * Inflates the my-device item layout under its own ConstraintLayout root and checks that six named
 * children are present. The one-argument inflate calls the three-argument form with no parent. The
 * three-argument form inflates without attaching, adds the root to parent only if asked, and then
 * binds that root. bind casts the searched view to ConstraintLayout, so the layout's root must be
 * of that type.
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

public final class ItemLayoutMyDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutMyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMore, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textViewCurrentState, @NonNull TextView textViewMy,
      @NonNull View viewGuideH) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params suited to parent without
    // attaching the root yet, so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_layout_my_device, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMyDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    missingId: {
      idName = "imageViewMore";
      // If the view with this id is not an ImageView, the cast throws ClassCastException instead
      // of reporting it missing.
      ImageView imageViewMore = (ImageView) rootView.findViewById(R.id.imageViewMore);
      if (imageViewMore == null) {
        break missingId;
      }

      idName = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      idName = "textView2";
      TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      idName = "textViewCurrentState";
      TextView textViewCurrentState = (TextView) rootView.findViewById(R.id.textViewCurrentState);
      if (textViewCurrentState == null) {
        break missingId;
      }

      idName = "textViewMy";
      TextView textViewMy = (TextView) rootView.findViewById(R.id.textViewMy);
      if (textViewMy == null) {
        break missingId;
      }

      idName = "viewGuideH";
      View viewGuideH = rootView.findViewById(R.id.viewGuideH);
      if (viewGuideH == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException even after every child was found.
      return new ItemLayoutMyDeviceBinding((ConstraintLayout) rootView, imageViewMore, textView1,
          textView2, textViewCurrentState, textViewMy, viewGuideH);
    }
    // For example, if imageViewMore is absent the message reads "Missing required view with ID:
    // imageViewMore" and no later lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
