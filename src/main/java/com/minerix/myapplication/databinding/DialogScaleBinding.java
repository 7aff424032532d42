/*
 * Gives typed access to the views of the dialog_scale layout: a close icon, down and up icons, an
 * MVSNum_SeekBar and a title. Both inflate overloads inflate the layout and pass its root to bind,
 * which is also the entry point for a root inflated elsewhere. bind finds all five ids before it
 * constructs the object; otherwise it throws a NullPointerException naming the first absent one.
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
import com.minerix.myapplication.view.MVSNum_SeekBar;

public final class DialogScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  /**
   * Typed as MVSNum_SeekBar, so the view with id seekBar must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MVSNum_SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  public DialogScaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivDown, @NonNull ImageView ivUp, @NonNull MVSNum_SeekBar seekBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload lands here with a null parent and false, which gives a root with
    // no parent layout params.
    View root = inflater.inflate(R.layout.dialog_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnClose;
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivDown;
      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivUp;
      missingId = "ivUp";
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.seekBar;
      missingId = "seekBar";
      MVSNum_SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root itself must be a
      // ConstraintLayout for the cast.
      return new DialogScaleBinding((ConstraintLayout) rootView, btnClose, ivDown, ivUp, seekBar,
          tvTitle);
    }
    // For example, a layout lacking ivUp stops after btnClose and ivDown succeed and reports ivUp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
