/*
 * Inflates or binds the dialog_tire_swap layout, whose binding exposes only its root. Before it
 * builds the object, bind still requires the horizontalLine, textViewLeft, textViewRight,
 * textViewTitle and verticalLine ids to exist, and throws a NullPointerException naming the first
 * one absent. Both inflate overloads end in bind.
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

public final class DialogTireSwapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps only rootView; the five view arguments that bind looks up are received here but stored
   * in no field.
   */
  public DialogTireSwapBinding(@NonNull ConstraintLayout rootView, @NonNull View horizontalLine,
      @NonNull TextView textViewLeft, @NonNull TextView textViewRight,
      @NonNull TextView textViewTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTireSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTireSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if any, only provides layout params; adding the
    // root to it is left to attachToParent.
    View root = inflater.inflate(R.layout.dialog_tire_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTireSwapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.horizontalLine;
      missingId = "horizontalLine";
      // horizontalLine and verticalLine are looked up as plain View, so a view of any class with
      // those ids satisfies bind.
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.textViewLeft;
      missingId = "textViewLeft";
      TextView textViewLeft = rootView.findViewById(id);
      if (textViewLeft == null) {
        break missingId;
      }

      id = R.id.textViewRight;
      missingId = "textViewRight";
      TextView textViewRight = rootView.findViewById(id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      missingId = "textViewTitle";
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      missingId = "verticalLine";
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new DialogTireSwapBinding((ConstraintLayout) rootView, horizontalLine, textViewLeft,
          textViewRight, textViewTitle, verticalLine);
    }
    // For example, a layout with horizontalLine and textViewLeft but no textViewRight reports
    // textViewRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
