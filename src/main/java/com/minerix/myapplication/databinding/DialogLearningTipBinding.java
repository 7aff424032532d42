/*
 * Binds the dialog_learning_tip layout and exposes its ConstraintLayout root. inflate creates the
 * tree and forwards the root to bind, which checks that the three required children exist before
 * building the holder, and throws naming the first one missing.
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

public final class DialogLearningTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogLearningTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvTipDes) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearningTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearningTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_learning_tip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearningTipBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup being tried, so a break leaves it holding the first absent
    // id, for example "ivIcon" when the close button exists but the icon does not.
    missingId: {
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvTipDes";
      TextView tvTipDes = rootView.findViewById(R.id.tvTipDes);
      if (tvTipDes == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout.
      return new DialogLearningTipBinding((ConstraintLayout) rootView, btnClose, ivIcon, tvTipDes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
