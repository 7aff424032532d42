/*
 * Binds layout_line_efforts_to_set_up, whose LinearLayout root has no children that need checking.
 * inflate builds the tree and bind only validates and wraps the root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class LayoutLineEffortsToSetUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutLineEffortsToSetUpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineEffortsToSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineEffortsToSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_line_efforts_to_set_up, parent, false);
    // A null parent with attachToParent set throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineEffortsToSetUpBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null root into a
    // NullPointerException with message "rootView" before the cast and constructor run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutLineEffortsToSetUpBinding((LinearLayout) rootView);
  }
}
