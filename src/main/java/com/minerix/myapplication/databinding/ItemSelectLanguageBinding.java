/*
 * Wraps the item_select_language layout. inflate builds the view tree and hands its root to bind.
 * bind checks that the selection image and the two language text views exist before it constructs
 * the binding, and getRoot returns the ConstraintLayout root.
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

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSelected, @NonNull TextView textViewLanguage,
      @NonNull TextView textViewLanguageTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A given parent still supplies
    // layout parameters for the root, and attaching happens below only when asked for.
    View root = inflater.inflate(R.layout.item_select_language, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order, and the first missing ID breaks out of this labeled block, so later
    // views are never searched. For example, a layout without textViewLanguage ends in the throw
    // below with the message "Missing required view with ID: textViewLanguage".
    missingId: {
      ImageView imageViewSelected = rootView.findViewById(R.id.imageViewSelected);
      if (imageViewSelected == null) {
        missingId = "imageViewSelected";
        break missingId;
      }

      TextView textViewLanguage = rootView.findViewById(R.id.textViewLanguage);
      if (textViewLanguage == null) {
        missingId = "textViewLanguage";
        break missingId;
      }

      TextView textViewLanguageTitle = rootView.findViewById(R.id.textViewLanguageTitle);
      if (textViewLanguageTitle == null) {
        missingId = "textViewLanguageTitle";
        break missingId;
      }

      // This cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemSelectLanguageBinding((ConstraintLayout) rootView, imageViewSelected,
          textViewLanguage, textViewLanguageTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
