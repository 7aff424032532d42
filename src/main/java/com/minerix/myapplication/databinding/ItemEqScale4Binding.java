/*
 * Binds the item_eq_scale_4 layout: a LinearLayout root with six V_EQ_Item children whose IDs are
 * eq_19 through eq_24. inflate builds the view tree and gives its root to bind. bind fetches the
 * children in ascending order and returns a binding only if all six are found. Otherwise it throws
 * a NullPointerException that names the first missing child.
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

public final class ItemEqScale4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEqScale4Binding(@NonNull LinearLayout rootView, @NonNull V_EQ_Item eq19,
      @NonNull V_EQ_Item eq20, @NonNull V_EQ_Item eq21, @NonNull V_EQ_Item eq22,
      @NonNull V_EQ_Item eq23, @NonNull V_EQ_Item eq24) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqScale4Binding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqScale4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params. Attachment, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.item_eq_scale_4, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqScale4Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "eq19";
      // Checks ascend from eq_19 to eq_24. If eq_20 and eq_23 are both missing, the message names
      // eq20.
      V_EQ_Item eq19 = rootView.findViewById(R.id.eq_19);
      if (eq19 == null) {
        break missingId;
      }

      missingId = "eq20";
      V_EQ_Item eq20 = rootView.findViewById(R.id.eq_20);
      if (eq20 == null) {
        break missingId;
      }

      missingId = "eq21";
      V_EQ_Item eq21 = rootView.findViewById(R.id.eq_21);
      if (eq21 == null) {
        break missingId;
      }

      missingId = "eq22";
      V_EQ_Item eq22 = rootView.findViewById(R.id.eq_22);
      if (eq22 == null) {
        break missingId;
      }

      missingId = "eq23";
      V_EQ_Item eq23 = rootView.findViewById(R.id.eq_23);
      if (eq23 == null) {
        break missingId;
      }

      missingId = "eq24";
      V_EQ_Item eq24 = rootView.findViewById(R.id.eq_24);
      if (eq24 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemEqScale4Binding((LinearLayout) rootView, eq19, eq20, eq21, eq22, eq23, eq24);
    }
    // Example: a layout without R.id.eq_22 produces "Missing required view with ID: eq22",
    // dropping the underscore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
