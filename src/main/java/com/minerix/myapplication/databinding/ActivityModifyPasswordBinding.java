/*
 * Wraps the root ConstraintLayout of the activity_modify_password layout behind the ViewBinding
 * interface. inflate builds the view tree and passes it to bind, which checks for null and casts,
 * without looking up any child views.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityModifyPasswordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new layout itself rather
    // than parent, while parent can still supply its layout params. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a ConstraintLayout; any other view type fails this cast with a
    // ClassCastException.
    return new ActivityModifyPasswordBinding((ConstraintLayout) rootView);
  }
}
