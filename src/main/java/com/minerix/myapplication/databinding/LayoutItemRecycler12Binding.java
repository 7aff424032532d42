/*
 * Binds layout_item_recycler12, a LinearLayout root expected to hold a TextView with ID textV.
 * inflate produces the tree and bind checks it.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class LayoutItemRecycler12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutItemRecycler12Binding(@NonNull LinearLayout rootView, @NonNull TextView textV) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecycler12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecycler12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach the view, though a non-null parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_item_recycler12, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecycler12Binding bind(@NonNull View rootView) {
    TextView textV = rootView.findViewById(R.id.textV);
    // If textV is absent, binding stops here with "Missing required view with ID: textV".
    if (textV == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textV"));
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new LayoutItemRecycler12Binding((LinearLayout) rootView, textV);
  }
}
