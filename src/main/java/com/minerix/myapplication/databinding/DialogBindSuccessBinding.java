/*
 * Binds the dialog_bind_success layout. inflate creates the view tree and passes its root to bind,
 * which requires an image and a content text view to be present before it builds the object.
 * getRoot returns the top ConstraintLayout for use as the dialog's content.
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

public final class DialogBindSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBindSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's own root as the returned view for bind, while a non-null
    // parent still shapes its layout params. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "imageView";
      // Checked first, so if both children are absent the error names "imageView".
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "textViewContent";
      TextView textViewContent = rootView.findViewById(R.id.textViewContent);
      if (textViewContent == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBindSuccessBinding((ConstraintLayout) rootView, imageView, textViewContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
