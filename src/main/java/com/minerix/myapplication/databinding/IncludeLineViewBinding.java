/*
 * Binds the include_line_view layout, which needs no child lookups. bind only checks the root for
 * null and wraps it, and inflate feeds bind the freshly inflated root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class IncludeLineViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludeLineViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.include_line_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLineViewBinding bind(@NonNull View rootView) {
    // No findViewById is done, so any non-null view is accepted as the root, whatever its layout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeLineViewBinding(rootView);
  }
}
