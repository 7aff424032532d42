/*
 * Holds typed references to the dialog_set_pwd layout: a close icon, confirm and exit text views,
 * a password input and a title. inflate inflates the layout, optionally attaches it, and then
 * calls bind; bind alone serves a root that already exists. bind checks all five ids in order and
 * builds the object only if none is absent; otherwise it throws a NullPointerException that names
 * the absent view.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogSetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnExit;

  /**
   * Found by id editPwd and typed as AppCompatEditText, so that view in the layout must be of that
   * class.
   */
  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final TextView tvTitle;

  public DialogSetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnConfirm, @NonNull TextView btnExit, @NonNull AppCompatEditText editPwd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.editPwd = editPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPwdBinding bind(@NonNull View rootView) {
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

      id = R.id.btnConfirm;
      missingId = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnExit;
      missingId = "btnExit";
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.editPwd;
      missingId = "editPwd";
      AppCompatEditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so every field set by the constructor is
      // non-null.
      return new DialogSetPwdBinding((ConstraintLayout) rootView, btnClose, btnConfirm, btnExit,
          editPwd, tvTitle);
    }
    // For example, with btnClose and btnConfirm present but btnExit absent, the message is Missing
    // required view with ID: btnExit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
