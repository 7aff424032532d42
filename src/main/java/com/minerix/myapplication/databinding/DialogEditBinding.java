/*
 * Binds the dialog_edit layout. inflate creates the view tree, and bind requires eight children
 * before it builds the object: an edit field with its underline, a guide view, two divider lines
 * and left, right and title texts. Lookups stop at the first absent id, and bind throws a
 * NullPointerException that names it. getRoot returns the top ConstraintLayout.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editContent,
      @NonNull View editUnderline, @NonNull View guideViewA, @NonNull View horizontalLine,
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
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind; a non-null parent still
    // supplies layout params. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "editContent";
      // findViewById is generic, so the cast to EditText happens at this assignment. A view with
      // this id but of another class fails here with ClassCastException, not with the
      // NullPointerException below.
      EditText editContent = rootView.findViewById(R.id.editContent);
      if (editContent == null) {
        break missingId;
      }

      missingId = "editUnderline";
      View editUnderline = rootView.findViewById(R.id.editUnderline);
      if (editUnderline == null) {
        break missingId;
      }

      // guideViewA and both lines are plain View, so any widget class with these ids passes.
      missingId = "guideViewA";
      View guideViewA = rootView.findViewById(R.id.guideViewA);
      if (guideViewA == null) {
        break missingId;
      }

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
      return new DialogEditBinding((ConstraintLayout) rootView, editContent, editUnderline,
          guideViewA, horizontalLine, textViewLeft, textViewRight, textViewTitle, verticalLine);
    }
    // Example: if textViewRight is missing, five lookups succeed, textViewTitle and verticalLine
    // are skipped, and the message ends with "textViewRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
