/*
 * Binds the item_eq_scale_1 layout: a LinearLayout root holding six V_EQ_Item children with IDs
 * eq_1 through eq_6. inflate builds the view tree and passes its root to bind. bind fetches each
 * child in order and constructs the binding only when all six exist. Otherwise it throws a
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

public final class ItemEqScale1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEqScale1Binding(@NonNull LinearLayout rootView, @NonNull V_EQ_Item eq1,
      @NonNull V_EQ_Item eq2, @NonNull V_EQ_Item eq3, @NonNull V_EQ_Item eq4,
      @NonNull V_EQ_Item eq5, @NonNull V_EQ_Item eq6) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqScale1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqScale1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attachment happens in the addView
    // below, never inside inflate.
    View root = inflater.inflate(R.layout.item_eq_scale_1, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqScale1Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "eq1";
      // The message uses the name without the underscore: a missing R.id.eq_1 is reported as
      // "eq1".
      V_EQ_Item eq1 = rootView.findViewById(R.id.eq_1);
      if (eq1 == null) {
        break missingId;
      }

      missingId = "eq2";
      V_EQ_Item eq2 = rootView.findViewById(R.id.eq_2);
      if (eq2 == null) {
        break missingId;
      }

      missingId = "eq3";
      V_EQ_Item eq3 = rootView.findViewById(R.id.eq_3);
      if (eq3 == null) {
        break missingId;
      }

      missingId = "eq4";
      V_EQ_Item eq4 = rootView.findViewById(R.id.eq_4);
      if (eq4 == null) {
        break missingId;
      }

      missingId = "eq5";
      V_EQ_Item eq5 = rootView.findViewById(R.id.eq_5);
      if (eq5 == null) {
        break missingId;
      }

      missingId = "eq6";
      V_EQ_Item eq6 = rootView.findViewById(R.id.eq_6);
      if (eq6 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemEqScale1Binding((LinearLayout) rootView, eq1, eq2, eq3, eq4, eq5, eq6);
    }
    // Example: with eq_4 and eq_6 both missing, eq_4 is checked first, so the message is "Missing
    // required view with ID: eq4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
