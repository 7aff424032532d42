/*
 * Binds the activity_auto_unlocak layout by checking fourteen required IDs in turn: one
 * AppCompatButton, one AppCompatSeekBar, six TextViews and six plain Views. Both inflate overloads
 * build the tree and defer to bind. bind throws on the first missing ID, or else returns a binding
 * whose only stored field is the ConstraintLayout root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityAutoUnlocakBinding implements ViewBinding {
  /**
   * Non-null whenever built through bind, since bind constructs the object only after every lookup
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAutoUnlocakBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull View dividerView2, @NonNull View guideView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView textViewScale,
      @NonNull TextView textViewScale1, @NonNull TextView textViewScale2,
      @NonNull TextView textViewScale3, @NonNull TextView textViewSenseSensitivityValue,
      @NonNull TextView textViewTitle, @NonNull View viewScale, @NonNull View viewScale1,
      @NonNull View viewScale2, @NonNull View viewScale3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoUnlocakBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoUnlocakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added with addView. That gives the same tree as
    // attaching during inflation, but inflate still returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_auto_unlocak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoUnlocakBinding bind(@NonNull View rootView) {
    String missingId;
    // Every path inside the block either breaks with missingId set or returns, so the statement
    // after the block runs only on failure.
    missingId: {
      missingId = "btnConfirm";
      AppCompatButton btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "dividerView2";
      View dividerView2 = rootView.findViewById(R.id.dividerView2);
      if (dividerView2 == null) {
        break missingId;
      }

      missingId = "guideView";
      View guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      missingId = "seekBar";
      // Typed as AppCompatSeekBar; the view found under this ID must be that class or a subclass,
      // or the assignment throws ClassCastException.
      AppCompatSeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "textViewScale";
      // The four textViewScale IDs are checked separately from the four viewScale IDs further
      // down; removing any one of them from the layout stops binding at its own step.
      TextView textViewScale = rootView.findViewById(R.id.textViewScale);
      if (textViewScale == null) {
        break missingId;
      }

      missingId = "textViewScale1";
      TextView textViewScale1 = rootView.findViewById(R.id.textViewScale1);
      if (textViewScale1 == null) {
        break missingId;
      }

      missingId = "textViewScale2";
      TextView textViewScale2 = rootView.findViewById(R.id.textViewScale2);
      if (textViewScale2 == null) {
        break missingId;
      }

      missingId = "textViewScale3";
      TextView textViewScale3 = rootView.findViewById(R.id.textViewScale3);
      if (textViewScale3 == null) {
        break missingId;
      }

      missingId = "textViewSenseSensitivityValue";
      // The full ID string goes into the error, so a miss here yields Missing required view with
      // ID: textViewSenseSensitivityValue.
      TextView textViewSenseSensitivityValue = rootView.findViewById(R.id.textViewSenseSensitivityValue);
      if (textViewSenseSensitivityValue == null) {
        break missingId;
      }

      missingId = "textViewTitle";
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      missingId = "viewScale";
      View viewScale = rootView.findViewById(R.id.viewScale);
      if (viewScale == null) {
        break missingId;
      }

      missingId = "viewScale1";
      View viewScale1 = rootView.findViewById(R.id.viewScale1);
      if (viewScale1 == null) {
        break missingId;
      }

      missingId = "viewScale2";
      View viewScale2 = rootView.findViewById(R.id.viewScale2);
      if (viewScale2 == null) {
        break missingId;
      }

      missingId = "viewScale3";
      View viewScale3 = rootView.findViewById(R.id.viewScale3);
      if (viewScale3 == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter order, so the
      // fourteen references line up position by position.
      return new ActivityAutoUnlocakBinding((ConstraintLayout) rootView, btnConfirm, dividerView2,
          guideView, seekBar, textViewScale, textViewScale1, textViewScale2, textViewScale3,
          textViewSenseSensitivityValue, textViewTitle, viewScale, viewScale1, viewScale2,
          viewScale3);
    }
    // Only the first missing ID is named; any views after it in the sequence are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
