/*
 * Wraps the item_layout_car_info layout, a ConstraintLayout root with an EditText editText, a View
 * itemGuideView and a TextView textView. inflate builds the tree, attaching it to the parent only
 * when asked. bind resolves the three ids in that order and returns a binding or stops at the
 * first absent one.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutCarInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutCarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull View itemGuideView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_layout_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // The lookup result is typed from the variable as EditText, so a view of another class
      // carrying this id throws ClassCastException here rather than being reported missing.
      EditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        missingId = "editText";
        break missingId;
      }

      View itemGuideView = rootView.findViewById(R.id.itemGuideView);
      if (itemGuideView == null) {
        missingId = "itemGuideView";
        break missingId;
      }

      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        missingId = "textView";
        break missingId;
      }

      return new ItemLayoutCarInfoBinding((ConstraintLayout) rootView, editText, itemGuideView,
          textView);
    }
    // For example, a layout lacking only textView produces a message ending in textView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
