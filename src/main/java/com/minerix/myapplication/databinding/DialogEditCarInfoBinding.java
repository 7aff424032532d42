/*
 * Binds the dialog_edit_car_info layout. inflate creates the view tree and hands its root to bind.
 * bind requires seven children before it builds the object: a name edit field, its underline, two
 * divider lines and left, right and title texts. The first absent id aborts bind with a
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

public final class DialogEditCarInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogEditCarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextDeviceDiyName, @NonNull View editTextUnderline1,
      @NonNull View horizontalLine, @NonNull TextView textViewLeft,
      @NonNull TextView textViewRight, @NonNull TextView textViewTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's own root as the returned view for bind, while a non-null
    // parent still sets its layout params. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCarInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "editTextDeviceDiyName";
      // The generic findViewById casts at assignment, so a view with this id that is not an
      // EditText throws ClassCastException here instead of reaching the null check.
      EditText editTextDeviceDiyName = rootView.findViewById(R.id.editTextDeviceDiyName);
      if (editTextDeviceDiyName == null) {
        break missingId;
      }

      missingId = "editTextUnderline1";
      View editTextUnderline1 = rootView.findViewById(R.id.editTextUnderline1);
      if (editTextUnderline1 == null) {
        break missingId;
      }

      // The underline and both lines are typed View, so any widget class with those ids satisfies
      // bind.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogEditCarInfoBinding((ConstraintLayout) rootView, editTextDeviceDiyName,
          editTextUnderline1, horizontalLine, textViewLeft, textViewRight, textViewTitle,
          verticalLine);
    }
    // Example: if only verticalLine is missing, the six earlier lookups succeed and the message
    // reads "Missing required view with ID: verticalLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
