/*
 * Binds the dialog_my2button layout, exposing its ConstraintLayout root through getRoot and the
 * rootView field. The inflate overloads build the tree and pass its root to bind, which checks six
 * required children in a fixed order. A holder is returned only when all six are found, and any
 * gap raises a NullPointerException that names the first absent id.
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

public final class DialogMy2buttonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogMy2buttonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine, @NonNull TextView textViewContent,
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
  public static DialogMy2buttonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMy2buttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done below so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_my2button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMy2buttonBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before every lookup, so a break from this labeled block carries the
    // first missing name into the exception message. For example, a layout lacking verticalLine
    // passes the first five checks and fails with "Missing required view with ID: verticalLine".
    missingId: {
      missingId = "horizontalLine";
      View horizontalLine = rootView.findViewById(R.id.horizontalLine);
      if (horizontalLine == null) {
        break missingId;
      }

      missingId = "textViewContent";
      TextView textViewContent = rootView.findViewById(R.id.textViewContent);
      if (textViewContent == null) {
        break missingId;
      }

      missingId = "textViewLeft";
      TextView textViewLeft = rootView.findViewById(R.id.textViewLeft);
      if (textViewLeft == null) {
        break missingId;
      }

      missingId = "textViewRight";
      TextView textViewRight = rootView.findViewById(R.id.textViewRight);
      if (textViewRight == null) {
        break missingId;
      }

      missingId = "textViewTitle";
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      missingId = "verticalLine";
      View verticalLine = rootView.findViewById(R.id.verticalLine);
      if (verticalLine == null) {
        break missingId;
      }

      // Requires the top view of the layout to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogMy2buttonBinding((ConstraintLayout) rootView, horizontalLine,
          textViewContent, textViewLeft, textViewRight, textViewTitle, verticalLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
