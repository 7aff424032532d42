/*
 * Wraps the item_eq_scale_5 layout, whose root is a LinearLayout holding six V_EQ_Item views with
 * ids eq_25 through eq_30. Either inflate overload builds the view tree and hands it to bind. bind
 * checks each child id in turn and either returns a binding around the root or throws a
 * NullPointerException naming the first absent view. getRoot then gives callers that root to place
 * or attach.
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

public final class ItemEqScale5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEqScale5Binding(@NonNull LinearLayout rootView, @NonNull V_EQ_Item eq25,
      @NonNull V_EQ_Item eq26, @NonNull V_EQ_Item eq27, @NonNull V_EQ_Item eq28,
      @NonNull V_EQ_Item eq29, @NonNull V_EQ_Item eq30) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqScale5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqScale5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching is done just below when asked, and a true flag with a
    // null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_eq_scale_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqScale5Binding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // The ids are checked in the order eq_25 to eq_30, so when several are absent, such as eq_27
    // and eq_29, the message names eq27 only.
    missingId: {
      V_EQ_Item eq25 = rootView.findViewById(R.id.eq_25);
      if (eq25 == null) {
        missingId = "eq25";
        break missingId;
      }

      V_EQ_Item eq26 = rootView.findViewById(R.id.eq_26);
      if (eq26 == null) {
        missingId = "eq26";
        break missingId;
      }

      V_EQ_Item eq27 = rootView.findViewById(R.id.eq_27);
      if (eq27 == null) {
        missingId = "eq27";
        break missingId;
      }

      V_EQ_Item eq28 = rootView.findViewById(R.id.eq_28);
      if (eq28 == null) {
        missingId = "eq28";
        break missingId;
      }

      V_EQ_Item eq29 = rootView.findViewById(R.id.eq_29);
      if (eq29 == null) {
        missingId = "eq29";
        break missingId;
      }

      V_EQ_Item eq30 = rootView.findViewById(R.id.eq_30);
      if (eq30 == null) {
        missingId = "eq30";
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemEqScale5Binding((LinearLayout) rootView, eq25, eq26, eq27, eq28, eq29, eq30);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
