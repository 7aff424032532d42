/*
 * Binds the activity_create_gesture_password layout, whose ConstraintLayout root must contain six
 * required children, including two widgets from the lockpattern library. inflate builds the tree
 * and passes the root to bind. bind checks the six children in order and throws on the first
 * absent one.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;
import com.minerix.myapplication.R;

public final class ActivityCreateGesturePasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree; the constructor stores it and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCreateGesturePasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View guideView, @NonNull View guideView1, @NonNull View guideView2,
      @NonNull LockPatternIndicator lockPatterIndicator, @NonNull LockPatternView lockPatternView,
      @NonNull TextView messageTv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCreateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call yields the new root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_create_gesture_password, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGesturePasswordBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // id and idName are updated before each lookup, so a break leaves them naming the lookup that
    // failed.
    missingId: {
      id = R.id.guideView;
      idName = "guideView";
      View guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.guideView1;
      idName = "guideView1";
      View guideView1 = rootView.findViewById(id);
      if (guideView1 == null) {
        break missingId;
      }

      id = R.id.guideView2;
      idName = "guideView2";
      View guideView2 = rootView.findViewById(id);
      if (guideView2 == null) {
        break missingId;
      }

      // The reported name matches the resource spelling lockPatterIndicator, which is the text to
      // search for when this lookup fails.
      id = R.id.lockPatterIndicator;
      idName = "lockPatterIndicator";
      LockPatternIndicator lockPatterIndicator = rootView.findViewById(id);
      if (lockPatterIndicator == null) {
        break missingId;
      }

      id = R.id.lockPatternView;
      idName = "lockPatternView";
      LockPatternView lockPatternView = rootView.findViewById(id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.messageTv;
      idName = "messageTv";
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ActivityCreateGesturePasswordBinding((ConstraintLayout) rootView, guideView,
          guideView1, guideView2, lockPatterIndicator, lockPatternView, messageTv);
    }
    // With only messageTv absent, this throws "Missing required view with ID: messageTv".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
