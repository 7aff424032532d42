/*
 * Inflates the select-country item layout under a ConstraintLayout root and verifies that three
 * children exist beneath it. The one-argument inflate uses no parent. The three-argument form
 * inflates without attaching, optionally adds the root to parent, and then binds that root, which
 * must be a ConstraintLayout.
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

import com.minerix.myapplication.R;

public final class ItemLayoutSelectCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View view01) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.item_layout_select_country, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSelectCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    missingId: {
      idName = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      idName = "textView2";
      TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // The reported name is "view01" while the lookup uses R.id.view_01, so a failure message
      // names the binding's field rather than the resource id.
      idName = "view01";
      View view01 = rootView.findViewById(R.id.view_01);
      if (view01 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemLayoutSelectCountryBinding((ConstraintLayout) rootView, textView1, textView2,
          view01);
    }
    // For example, if textView1 is missing the message ends in "textView1" and neither later child
    // is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
