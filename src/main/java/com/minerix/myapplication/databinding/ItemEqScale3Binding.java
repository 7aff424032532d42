/*
 * Binds the item_eq_scale_3 layout: a LinearLayout root containing six V_EQ_Item children with IDs
 * eq_13 through eq_18. inflate creates the view tree and hands its root to bind. bind looks up
 * each child in ascending order and constructs the binding only when all six are present.
 * Otherwise it throws a NullPointerException naming the first child not found.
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

public final class ItemEqScale3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEqScale3Binding(@NonNull LinearLayout rootView, @NonNull V_EQ_Item eq13,
      @NonNull V_EQ_Item eq14, @NonNull V_EQ_Item eq15, @NonNull V_EQ_Item eq16,
      @NonNull V_EQ_Item eq17, @NonNull V_EQ_Item eq18) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqScale3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqScale3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. The addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.item_eq_scale_3, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqScale3Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "eq13";
      // Lookups go from eq_13 up to eq_18. With both eq_15 and eq_17 absent, only eq15 appears in
      // the message.
      V_EQ_Item eq13 = rootView.findViewById(R.id.eq_13);
      if (eq13 == null) {
        break missingId;
      }

      missingId = "eq14";
      V_EQ_Item eq14 = rootView.findViewById(R.id.eq_14);
      if (eq14 == null) {
        break missingId;
      }

      missingId = "eq15";
      V_EQ_Item eq15 = rootView.findViewById(R.id.eq_15);
      if (eq15 == null) {
        break missingId;
      }

      missingId = "eq16";
      V_EQ_Item eq16 = rootView.findViewById(R.id.eq_16);
      if (eq16 == null) {
        break missingId;
      }

      missingId = "eq17";
      V_EQ_Item eq17 = rootView.findViewById(R.id.eq_17);
      if (eq17 == null) {
        break missingId;
      }

      missingId = "eq18";
      V_EQ_Item eq18 = rootView.findViewById(R.id.eq_18);
      if (eq18 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemEqScale3Binding((LinearLayout) rootView, eq13, eq14, eq15, eq16, eq17, eq18);
    }
    // Example: when R.id.eq_18 is missing, the message reads "Missing required view with ID:
    // eq18".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
