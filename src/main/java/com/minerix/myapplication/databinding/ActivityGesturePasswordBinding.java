/*
 * Inflates the activity_gesture_password layout and checks it, with the same flow as the other
 * bindings. inflate creates the tree and optionally attaches it, then bind finds each required
 * view by id, including the LockPatternView from the lockpattern library. The first absent view
 * aborts binding with a NullPointerException that carries its name. The resulting object keeps
 * only the root ConstraintLayout.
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

import com.star.lockpattern.widget.LockPatternView;
import com.minerix.myapplication.R;

public final class ActivityGesturePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps the root only; the other parameters are views that bind has already found.
   */
  public ActivityGesturePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideView, @NonNull View guideView1, @NonNull View guideView2,
      @NonNull ImageView imageView, @NonNull LockPatternView lockPatternView,
      @NonNull TextView textViewForgetGesture, @NonNull TextView textViewMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a true attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_gesture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGesturePasswordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "guideView";
      View guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      missingId = "guideView1";
      View guideView1 = rootView.findViewById(R.id.guideView1);
      if (guideView1 == null) {
        break missingId;
      }

      missingId = "guideView2";
      View guideView2 = rootView.findViewById(R.id.guideView2);
      if (guideView2 == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "lockPatternView";
      // The cast to LockPatternView succeeds only if the layout declares this id with that library
      // class or a subclass; another class throws ClassCastException rather than being reported as
      // missing.
      LockPatternView lockPatternView = rootView.findViewById(R.id.lockPatternView);
      if (lockPatternView == null) {
        break missingId;
      }

      missingId = "textViewForgetGesture";
      TextView textViewForgetGesture = rootView.findViewById(R.id.textViewForgetGesture);
      if (textViewForgetGesture == null) {
        break missingId;
      }

      missingId = "textViewMsg";
      TextView textViewMsg = rootView.findViewById(R.id.textViewMsg);
      if (textViewMsg == null) {
        break missingId;
      }

      // Reached only when all seven lookups above found a view; the root must be a
      // ConstraintLayout for the cast.
      return new ActivityGesturePasswordBinding((ConstraintLayout) rootView, guideView, guideView1,
          guideView2, imageView, lockPatternView, textViewForgetGesture, textViewMsg);
    }
    // The message names the first view missing in lookup order, such as "Missing required view
    // with ID: lockPatternView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
