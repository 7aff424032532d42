/*
 * Wraps the item_layout_bind_car layout, whose ConstraintLayout root holds an ImageView
 * imageViewMore and two TextViews, textView1 and textView2. The one-argument inflate delegates to
 * the three-argument form with no parent; that form inflates, optionally attaches and calls bind.
 * bind looks up the three children and either builds the binding or throws naming the first absent
 * one.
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

public final class ItemLayoutBindCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutBindCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMore, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBindCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_bind_car, parent, false);
    // With attachToParent true, parent must not be null or addView throws; with no parent the
    // root's own layout attributes get no container to produce layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBindCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // findViewById matches the root itself and descendants at any depth, so a view with one of
    // these ids nested inside a child layout also satisfies the check.
    missingId: {
      ImageView imageViewMore = rootView.findViewById(R.id.imageViewMore);
      if (imageViewMore == null) {
        missingId = "imageViewMore";
        break missingId;
      }

      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemLayoutBindCarBinding((ConstraintLayout) rootView, imageViewMore, textView1,
          textView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
