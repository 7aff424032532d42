/*
 * Binds layout_item_recycler10, a LinearLayout root that must contain a TextView with ID textV.
 * inflate creates the tree and bind validates it.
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

public final class LayoutItemRecycler10Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutItemRecycler10Binding(@NonNull LinearLayout rootView, @NonNull TextView textV) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecycler10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecycler10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater, but a non-null parent still sets the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_item_recycler10, parent, false);
    // attachToParent requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecycler10Binding bind(@NonNull View rootView) {
    TextView textV = rootView.findViewById(R.id.textV);
    // A missing textV throws immediately with the message "Missing required view with ID: textV".
    if (textV == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textV"));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutItemRecycler10Binding((LinearLayout) rootView, textV);
  }
}
