/*
 * Binds the dialog_edit_device_num layout. inflate creates the view tree, and bind requires eight
 * children before it builds the object: a number edit field, a clear icon, an edit area view, two
 * divider lines and left, right and title texts. The first absent id aborts bind with a
 * NullPointerException that names it. getRoot returns the top ConstraintLayout.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogEditDeviceNumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogEditDeviceNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextDeviceNum, @NonNull View horizontalLine,
      @NonNull ImageView imgClear, @NonNull TextView textViewLeft,
      @NonNull TextView textViewRight, @NonNull TextView textViewTitle,
      @NonNull View verticalLine, @NonNull View viewEdit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDeviceNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDeviceNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind, while a non-null parent
    // still supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_edit_device_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDeviceNumBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "editTextDeviceNum";
      // A view with this id that is not an EditText throws ClassCastException at this assignment.
      EditText editTextDeviceNum = rootView.findViewById(R.id.editTextDeviceNum);
      if (editTextDeviceNum == null) {
        break missingId;
      }

      missingId = "horizontalLine";
      View horizontalLine = rootView.findViewById(R.id.horizontalLine);
      if (horizontalLine == null) {
        break missingId;
      }

      missingId = "imgClear";
      // The reported name "imgClear" differs from the resource id img_clear, so a missing-view
      // message that names imgClear means the layout lacks img_clear.
      ImageView imgClear = rootView.findViewById(R.id.img_clear);
      if (imgClear == null) {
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

      missingId = "viewEdit";
      // Same pattern as the clear icon: the message says "viewEdit", but the layout id is
      // view_edit.
      View viewEdit = rootView.findViewById(R.id.view_edit);
      if (viewEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogEditDeviceNumBinding((ConstraintLayout) rootView, editTextDeviceNum,
          horizontalLine, imgClear, textViewLeft, textViewRight, textViewTitle, verticalLine,
          viewEdit);
    }
    // Example: if img_clear is absent, the lookups for editTextDeviceNum and horizontalLine pass,
    // and the message reads "Missing required view with ID: imgClear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
