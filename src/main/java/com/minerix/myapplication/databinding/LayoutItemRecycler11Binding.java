/*
 * Binds layout_item_recycler11, whose LinearLayout root must contain a TextView with ID textV.
 * inflate builds the tree and passes the root to bind.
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

public final class LayoutItemRecycler11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutItemRecycler11Binding(@NonNull LinearLayout rootView, @NonNull TextView textV) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecycler11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecycler11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches; a given parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.layout_item_recycler11, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecycler11Binding bind(@NonNull View rootView) {
    TextView textV = rootView.findViewById(R.id.textV);
    // The single lookup needs no labeled block; an absent textV throws at once and names textV in
    // the message.
    if (textV == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textV"));
    }

    // The root handed to bind must be a LinearLayout, or this cast fails.
    return new LayoutItemRecycler11Binding((LinearLayout) rootView, textV);
  }
}
