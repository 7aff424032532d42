/*
 * Wraps a view as a ViewBinding root without looking up any child views. inflate merges the aa
 * layout into a required parent and binds that parent.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class AaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AaBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AaBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a NullPointerException naming rootView, so a caller that
    // ignores the NonNull annotation fails here rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AaBinding(rootView);
  }

  @NonNull
  public static AaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to parent, so the
    // binding's root is parent itself, not the inflated layout.
    inflater.inflate(R.layout.aa, parent);
    return bind(parent);
  }
}
