/*
 * Holds typed references to the views of the dialog_hz_fre layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind,
 * and a caller that already has an inflated root can call bind directly. bind finds the five
 * required children by id and builds the holder only when every one is present; otherwise it
 * throws and names the first id it could not find. The fields are final and set once in the
 * constructor, so a holder always points at one fixed view tree.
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

public final class DialogHzFreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final MVSNum_SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  public DialogHzFreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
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
  public static DialogHzFreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHzFreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // container; attaching is done by hand below, so the view handed to bind is always the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_hz_fre, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException,
      // so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHzFreBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its id name before searching, so a break out of this labeled block
    // leaves missingId naming the first absent view. For example, if ivUp is missing, the loop
    // over earlier ids succeeds and the exception reads "Missing required view with ID: ivUp".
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
      MVSNum_SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DialogHzFreBinding((ConstraintLayout) rootView, btnClose, ivDown, ivUp, seekBar,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
