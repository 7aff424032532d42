/*
 * Binds the item_eq_scale_2 layout: a LinearLayout root with six V_EQ_Item children whose IDs run
 * from eq_7 to eq_12. inflate produces the view tree and passes its root to bind. bind fetches
 * each child and returns a binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first absent child.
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
import com.minerix.myapplication.view.V_EQ_Item;

public final class ItemEqScale2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEqScale2Binding(@NonNull LinearLayout rootView, @NonNull V_EQ_Item eq10,
      @NonNull V_EQ_Item eq11, @NonNull V_EQ_Item eq12, @NonNull V_EQ_Item eq7,
      @NonNull V_EQ_Item eq8, @NonNull V_EQ_Item eq9) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqScale2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqScale2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params to the inflated root. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_eq_scale_2, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqScale2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "eq10";
      // Children are checked eq_10 to eq_12 before eq_7 to eq_9, matching constructor argument
      // order. If eq_8 and eq_11 are both missing, the message names eq11.
      V_EQ_Item eq10 = rootView.findViewById(R.id.eq_10);
      if (eq10 == null) {
        break missingId;
      }

      missingId = "eq11";
      V_EQ_Item eq11 = rootView.findViewById(R.id.eq_11);
      if (eq11 == null) {
        break missingId;
      }

      missingId = "eq12";
      V_EQ_Item eq12 = rootView.findViewById(R.id.eq_12);
      if (eq12 == null) {
        break missingId;
      }

      missingId = "eq7";
      V_EQ_Item eq7 = rootView.findViewById(R.id.eq_7);
      if (eq7 == null) {
        break missingId;
      }

      missingId = "eq8";
      V_EQ_Item eq8 = rootView.findViewById(R.id.eq_8);
      if (eq8 == null) {
        break missingId;
      }

      missingId = "eq9";
      V_EQ_Item eq9 = rootView.findViewById(R.id.eq_9);
      if (eq9 == null) {
        break missingId;
      }

      // Only reached when all six views exist. Casting fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemEqScale2Binding((LinearLayout) rootView, eq10, eq11, eq12, eq7, eq8, eq9);
    }
    // Example: a layout missing only R.id.eq_9 yields "Missing required view with ID: eq9", the
    // underscore dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
