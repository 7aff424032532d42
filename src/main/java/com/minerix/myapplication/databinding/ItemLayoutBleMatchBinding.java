/*
 * Wraps the item_layout_ble_match layout: a ConstraintLayout root with imageViewMore, textView1,
 * textView2 and a plain View with id view_01. The inflate overloads produce the tree and pass it
 * to bind, which requires all four ids to resolve before it returns a binding. getRoot exposes the
 * root for adding to a list or container.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutBleMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutBleMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMore, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull View view01) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; when attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_layout_ble_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBleMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      ImageView imageViewMore = rootView.findViewById(R.id.imageViewMore);
      if (imageViewMore == null) {
        missingId = "imageViewMore";
        break missingId;
      }

      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missingId;
      }

      // view_01 is looked up as a plain View, so any widget type with that id passes; its name in
      // the error message drops the underscore of the id.
      View view01 = rootView.findViewById(R.id.view_01);
      if (view01 == null) {
        missingId = "view01";
        break missingId;
      }

      return new ItemLayoutBleMatchBinding((ConstraintLayout) rootView, imageViewMore, textView1,
          textView2, view01);
    }
    // Order decides the message: if textView2 and view_01 are both absent, it ends with textView2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
