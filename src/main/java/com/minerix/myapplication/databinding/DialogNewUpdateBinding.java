/*
 * Binds the dialog_new_update layout and exposes its ConstraintLayout root. Either inflate
 * overload creates the tree and forwards it to bind, which checks eleven required ids in a fixed
 * order: a ConstraintLayout Group, an image, two line views, a CircleProgressView and six text
 * views. Binding succeeds only when every lookup finds its view; otherwise it stops with a
 * NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.circleprogress.CircleProgressView;

public final class DialogNewUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNewUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView imageViewTop, @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull CircleProgressView progressView, @NonNull TextView textViewContent,
      @NonNull TextView textViewLeft, @NonNull TextView textViewProgress,
      @NonNull TextView textViewRight, @NonNull TextView textViewTitle,
      @NonNull TextView textViewUpdate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.dialog_new_update, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUpdateBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId first, so a break out of this labeled block leaves the name of
    // the first absent view. With eleven checks in order, a missing textViewProgress is reported
    // even if textViewUpdate is also absent, because the search stops at the first failure.
    missingId: {
      missingId = "group";
      // Group is a ConstraintLayout helper that is itself a View, so it is found by id like any
      // other child and must be present for binding to succeed.
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      missingId = "imageViewTop";
      ImageView imageViewTop = rootView.findViewById(R.id.imageViewTop);
      if (imageViewTop == null) {
        break missingId;
      }

      missingId = "lineHorizontal";
      View lineHorizontal = rootView.findViewById(R.id.lineHorizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      missingId = "lineVertical";
      View lineVertical = rootView.findViewById(R.id.lineVertical);
      if (lineVertical == null) {
        break missingId;
      }

      missingId = "progressView";
      // The result is cast to CircleProgressView on assignment, so a different view type under
      // this id throws ClassCastException instead of reaching the null check.
      CircleProgressView progressView = rootView.findViewById(R.id.progressView);
      if (progressView == null) {
        break missingId;
      }

      missingId = "textViewContent";
      TextView textViewContent = rootView.findViewById(R.id.textViewContent);
      if (textViewContent == null) {
        break missingId;
      }

      missingId = "textViewLeft";
      TextView textViewLeft = rootView.findViewById(R.id.textViewLeft);
      if (textViewLeft == null) {
        break missingId;
      }

      missingId = "textViewProgress";
      TextView textViewProgress = rootView.findViewById(R.id.textViewProgress);
      if (textViewProgress == null) {
        break missingId;
      }

      missingId = "textViewRight";
      TextView textViewRight = rootView.findViewById(R.id.textViewRight);
      if (textViewRight == null) {
        break missingId;
      }

      missingId = "textViewTitle";
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      missingId = "textViewUpdate";
      TextView textViewUpdate = rootView.findViewById(R.id.textViewUpdate);
      if (textViewUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogNewUpdateBinding((ConstraintLayout) rootView, group, imageViewTop,
          lineHorizontal, lineVertical, progressView, textViewContent, textViewLeft,
          textViewProgress, textViewRight, textViewTitle, textViewUpdate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
