/*
 * Inflates or binds the dialog_warn layout and returns a binding that exposes only the root
 * ConstraintLayout. bind requires a close icon, a picture and an AutoSizeTextView title under the
 * root, checked in that order, and throws a NullPointerException naming the first one missing.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.lib.utils.app.ui.AutoSizeTextView;
import com.minerix.myapplication.R;

public final class DialogWarnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is assigned; the three view arguments come from bind's lookups and are not
   * stored.
   */
  public DialogWarnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPicture, @NonNull AutoSizeTextView textViewTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.dialog_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_close;
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_picture;
      missingId = "imgPicture";
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      missingId = "textViewTitle";
      // The title must be an AutoSizeTextView in the layout, or this assignment throws
      // ClassCastException.
      AutoSizeTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogWarnBinding((ConstraintLayout) rootView, imgClose, imgPicture, textViewTitle);
    }
    // Names in the message are camel case, so a layout without img_picture reports imgPicture.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
