/*
 * Wraps the root view of the dialog_init_tire layout, exposed through both getRoot and the public
 * rootView field. The two inflate overloads create the tree and pass it to bind, which requires
 * all five listed child ids to be present before it returns a holder. A missing child stops
 * binding with a NullPointerException that names the first id not found.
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

public final class DialogInitTireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogInitTireBinding(@NonNull ConstraintLayout rootView, @NonNull View horizontalLine,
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
  public static DialogInitTireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately so bind always
    // receives the new root.
    View root = inflater.inflate(R.layout.dialog_init_tire, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitTireBinding bind(@NonNull View rootView) {
    String missingId;
    // The ids are checked in a fixed order and missingId is set before each search, so leaving the
    // block early reports the first gap: if textViewLeft is absent the message is "Missing
    // required view with ID: textViewLeft".
    missingId: {
      missingId = "horizontalLine";
      View horizontalLine = rootView.findViewById(R.id.horizontalLine);
      if (horizontalLine == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogInitTireBinding((ConstraintLayout) rootView, horizontalLine, textViewLeft,
          textViewRight, textViewTitle, verticalLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
