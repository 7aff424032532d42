/*
 * Inflates or binds the dialog_updating layout and returns a binding that exposes only the root
 * ConstraintLayout. Before it constructs that binding, bind requires guideViewV, seekBar,
 * textViewContent, textViewProgress and textViewTitle to be found under the root, and stops at the
 * first missing id with a NullPointerException. The inflate overloads differ only in whether a
 * parent is supplied and attached.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogUpdatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is kept; the five looked-up views are accepted as arguments and not assigned to
   * fields.
   */
  public DialogUpdatingBinding(@NonNull ConstraintLayout rootView, @NonNull View guideViewV,
      @NonNull SeekBar seekBar, @NonNull TextView textViewContent,
      @NonNull TextView textViewProgress, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_updating, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.guideViewV;
      missingId = "guideViewV";
      View guideViewV = rootView.findViewById(id);
      if (guideViewV == null) {
        break missingId;
      }

      id = R.id.seekBar;
      missingId = "seekBar";
      // Typed as the framework SeekBar, so the view with id seekBar must be that class or a
      // subclass.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      missingId = "textViewContent";
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      missingId = "textViewProgress";
      TextView textViewProgress = rootView.findViewById(id);
      if (textViewProgress == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      missingId = "textViewTitle";
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogUpdatingBinding((ConstraintLayout) rootView, guideViewV, seekBar,
          textViewContent, textViewProgress, textViewTitle);
    }
    // With guideViewV present and seekBar absent, for example, missingId is seekBar when the block
    // is left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
