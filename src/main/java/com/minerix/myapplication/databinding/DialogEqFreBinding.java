/*
 * Binds the dialog_eq_fre layout to typed references. inflate creates the view tree and passes its
 * root to bind, which looks up the close icon, the down and up icons, the MVSNum_SeekBar and the
 * title. bind hands them to the constructor, which stores each one in a public final field. A
 * missing child makes bind throw a NullPointerException that names it, so no partly filled object
 * exists.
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

public final class DialogEqFreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  /**
   * Declared as MVSNum_SeekBar, so the view with id seekBar in the layout must be of that class or
   * a subclass.
   */
  @NonNull
  public final MVSNum_SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns every field once; because they are final, the references stay fixed for the binding's
   * lifetime.
   */
  public DialogEqFreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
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
  public static DialogEqFreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEqFreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind, while a non-null parent
    // still supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_eq_fre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEqFreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "ivUp";
      ImageView ivUp = rootView.findViewById(R.id.ivUp);
      if (ivUp == null) {
        break missingId;
      }

      missingId = "seekBar";
      // The generic findViewById casts at this assignment, so a seekBar id on a widget of another
      // class throws ClassCastException instead of reaching the null check.
      MVSNum_SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogEqFreBinding((ConstraintLayout) rootView, btnClose, ivDown, ivUp, seekBar,
          tvTitle);
    }
    // Example: if ivUp is absent, btnClose and ivDown are found, seekBar and tvTitle are skipped,
    // and the message reads "Missing required view with ID: ivUp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
