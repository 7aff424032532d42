/*
 * Wraps the fragment_base layout: inflate builds the view tree and hands its root to bind, which
 * requires a contentContainer descendant before returning a binding around the root FrameLayout.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's layout params, and the
    // inflated root itself is returned rather than parent.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
    // findViewById returns null when no view in the tree carries the id; that becomes an exception
    // naming the id.
    if (contentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentContainer"));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentBaseBinding((FrameLayout) rootView, contentContainer);
  }
}
