/*
 * Turns the dialog_about layout into a checked view tree and exposes its close button and text
 * views as public fields. inflate builds the tree from the resource and hands its root to bind.
 * bind looks up each child by resource ID in a fixed order and throws NullPointerException naming
 * the first absent one. Once all are found, the constructor stores the views, so callers reach
 * them through the fields without further lookups.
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

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the resource IDs: closeButton is btnClose in the layout, and the text
   * fields drop the tv prefix and add Text.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView copyRightText;

  @NonNull
  public final TextView devText;

  @NonNull
  public final TextView devValueText;

  @NonNull
  public final TextView devVerText;

  @NonNull
  public final TextView devVerValueText;

  @NonNull
  public final TextView softVerText;

  @NonNull
  public final TextView softVerValueText;

  /**
   * Stores the root and each view that has a matching field; bind passes views it has already
   * found non-null.
   */
  public DialogAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView copyRightText, @NonNull TextView devText, @NonNull TextView devValueText,
      @NonNull TextView devVerText, @NonNull TextView devVerValueText,
      @NonNull TextView softVerText, @NonNull TextView softVerValueText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyRightText = copyRightText;
    this.devText = devText;
    this.devValueText = devValueText;
    this.devVerText = devVerText;
    this.devVerValueText = devVerValueText;
    this.softVerText = softVerText;
    this.softVerValueText = softVerValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      // Messages here use the resource ID names, so a missing close button is reported as btnClose
      // rather than closeButton.
      id = "btnClose";
      ImageView closeButton = rootView.findViewById(R.id.btnClose);
      if (closeButton == null) {
        break missingId;
      }

      id = "tvCopyRight";
      TextView copyRightText = rootView.findViewById(R.id.tvCopyRight);
      if (copyRightText == null) {
        break missingId;
      }

      id = "tvDev";
      TextView devText = rootView.findViewById(R.id.tvDev);
      if (devText == null) {
        break missingId;
      }

      id = "tvDevValue";
      TextView devValueText = rootView.findViewById(R.id.tvDevValue);
      if (devValueText == null) {
        break missingId;
      }

      id = "tvDevVer";
      TextView devVerText = rootView.findViewById(R.id.tvDevVer);
      if (devVerText == null) {
        break missingId;
      }

      id = "tvDevVerValue";
      TextView devVerValueText = rootView.findViewById(R.id.tvDevVerValue);
      if (devVerValueText == null) {
        break missingId;
      }

      id = "tvSoftVer";
      TextView softVerText = rootView.findViewById(R.id.tvSoftVer);
      if (softVerText == null) {
        break missingId;
      }

      id = "tvSoftVerValue";
      TextView softVerValueText = rootView.findViewById(R.id.tvSoftVerValue);
      if (softVerValueText == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new DialogAboutBinding((ConstraintLayout) rootView, closeButton, copyRightText,
          devText, devValueText, devVerText, devVerValueText, softVerText, softVerValueText,
          titleText);
    }
    // Example: if btnClose, tvCopyRight and tvDev are found but tvDevValue is absent, the message
    // is Missing required view with ID: tvDevValue.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
