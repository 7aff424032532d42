/*
 * Binds layoaut_popupwindow_efforts_to_set_up, a LinearLayout that holds four child items with IDs
 * item1 to item4. bind finds each item and passes it to LayoutItemEffortsToSetUpBinding.bind, so
 * validation reaches into every item's own image and text views. inflate creates the tree and
 * delegates to bind.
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

public final class LayoautPopupwindowEffortsToSetUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoautPopupwindowEffortsToSetUpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemEffortsToSetUpBinding item1, @NonNull LayoutItemEffortsToSetUpBinding item2,
      @NonNull LayoutItemEffortsToSetUpBinding item3,
      @NonNull LayoutItemEffortsToSetUpBinding item4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoautPopupwindowEffortsToSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoautPopupwindowEffortsToSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a non-null parent only lends layout parameters; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layoaut_popupwindow_efforts_to_set_up, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoautPopupwindowEffortsToSetUpBinding bind(@NonNull View rootView) {
    String missingId;
    // Each item is found and then bound before the next one is searched, so failures surface in
    // order. If item2 is absent, the message names item2. If item1 exists but lacks its inner
    // textView, the nested bind throws first and names textView, and item2 onward are never looked
    // up.
    missingId: {
      View item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        missingId = "item1";
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item1 = LayoutItemEffortsToSetUpBinding.bind(item1);

      View item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        missingId = "item2";
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item2 = LayoutItemEffortsToSetUpBinding.bind(item2);

      View item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        missingId = "item3";
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item3 = LayoutItemEffortsToSetUpBinding.bind(item3);

      View item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        missingId = "item4";
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item4 = LayoutItemEffortsToSetUpBinding.bind(item4);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoautPopupwindowEffortsToSetUpBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3, binding_item4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
