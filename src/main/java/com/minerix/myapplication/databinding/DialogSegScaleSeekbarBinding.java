/*
 * Wraps the dialog_seg_scale_seekbar layout in an object with typed fields for a close icon, down
 * and up icons, a SegScaleSeekBar and a title. The inflate overloads create the view tree and hand
 * it to bind, and bind can also be used on a root inflated elsewhere. Every field is filled only
 * after bind has found all five ids, so a binding that exists has no null views.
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
import com.minerix.myapplication.view.SegScaleSeekBar;

public final class DialogSegScaleSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  /**
   * Declared as SegScaleSeekBar, which the view with id seekBar must be; any other class makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final SegScaleSeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  public DialogSegScaleSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView ivDown, @NonNull ImageView ivUp,
      @NonNull SegScaleSeekBar seekBar, @NonNull TextView tvTitle) {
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
  public static DialogSegScaleSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSegScaleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_seg_scale_seekbar, parent, false);
    // The root is added only here, so a true flag with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSegScaleSeekbarBinding bind(@NonNull View rootView) {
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
      SegScaleSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSegScaleSeekbarBinding((ConstraintLayout) rootView, btnClose, ivDown, ivUp,
          seekBar, tvTitle);
    }
    // missingId holds the name set just before the lookup that failed; with no seekBar view, for
    // example, the message ends in seekBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
