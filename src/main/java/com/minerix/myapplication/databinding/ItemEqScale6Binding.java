/*
 * Wraps the item_eq_scale_6 layout, a LinearLayout root with one V_EQ_Item child under id eq_31.
 * The inflate overloads build the tree and pass it to bind, which finds that child and returns a
 * binding whose getRoot gives back the root.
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

public final class ItemEqScale6Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEqScale6Binding(@NonNull LinearLayout rootView, @NonNull V_EQ_Item eq31) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqScale6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqScale6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building with attachToRoot false lets the parent supply layout params; attaching is a
    // separate step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_eq_scale_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqScale6Binding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      V_EQ_Item eq31 = rootView.findViewById(R.id.eq_31);
      if (eq31 == null) {
        missingId = "eq31";
        break missingId;
      }

      return new ItemEqScale6Binding((LinearLayout) rootView, eq31);
    }
    // Reached only through the break, so missingId is always eq31 here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
