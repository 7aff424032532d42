/*
 * Binds the dialog_enter_match layout. inflate creates the view tree, and bind requires a content
 * text, an OK text, a title text and a line view before it builds the object. The first absent id
 * aborts bind with a NullPointerException that names it. getRoot returns the top ConstraintLayout.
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

public final class DialogEnterMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogEnterMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewContent, @NonNull TextView textViewOk,
      @NonNull TextView titleTextView, @NonNull View viewLineInputPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's own root as the returned view for bind, while a non-null
    // parent still sets its layout params. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_enter_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "textViewContent";
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // before the null check.
      TextView textViewContent = rootView.findViewById(R.id.textViewContent);
      if (textViewContent == null) {
        break missingId;
      }

      missingId = "textViewOk";
      TextView textViewOk = rootView.findViewById(R.id.textViewOk);
      if (textViewOk == null) {
        break missingId;
      }

      missingId = "titleTextView";
      TextView titleTextView = rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "viewLineInputPhone";
      // Typed as plain View, so any widget class with this id passes.
      View viewLineInputPhone = rootView.findViewById(R.id.viewLineInputPhone);
      if (viewLineInputPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogEnterMatchBinding((ConstraintLayout) rootView, textViewContent, textViewOk,
          titleTextView, viewLineInputPhone);
    }
    // Example: if both textViewOk and titleTextView are missing, only "textViewOk" is reported,
    // because the lookups stop at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
