/*
 * Binds a name item layout that is inflated directly into the caller's parent and then located by
 * searching that parent. bind needs five children, including a ConstraintLayout Group, to be found
 * beneath the given view. It reports the first absent one by name through a NullPointerException.
 * getRoot returns the view that was searched.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutNameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemLayoutNameBinding(@NonNull View rootView, @NonNull View itemName,
      @NonNull Group itemNameGroup, @NonNull View itemNameLine, @NonNull TextView itemNameTextView1,
      @NonNull TextView itemNameTextView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time check, since the annotation does not prevent a null parent; the failure is
    // reported as "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is not kept, because bind searches
    // parent itself.
    inflater.inflate(R.layout.item_layout_name, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLayoutNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    missingId: {
      idName = "itemName";
      View itemName = rootView.findViewById(R.id.itemName);
      if (itemName == null) {
        break missingId;
      }

      idName = "itemNameGroup";
      // Group is found like any child. A view with this id of another type throws
      // ClassCastException rather than the missing-id exception.
      Group itemNameGroup = (Group) rootView.findViewById(R.id.itemNameGroup);
      if (itemNameGroup == null) {
        break missingId;
      }

      idName = "itemNameLine";
      View itemNameLine = rootView.findViewById(R.id.itemNameLine);
      if (itemNameLine == null) {
        break missingId;
      }

      idName = "itemNameTextView1";
      TextView itemNameTextView1 = (TextView) rootView.findViewById(R.id.itemNameTextView1);
      if (itemNameTextView1 == null) {
        break missingId;
      }

      idName = "itemNameTextView2";
      TextView itemNameTextView2 = (TextView) rootView.findViewById(R.id.itemNameTextView2);
      if (itemNameTextView2 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemLayoutNameBinding(rootView, itemName, itemNameGroup, itemNameLine,
          itemNameTextView1, itemNameTextView2);
    }
    // For example, if itemName exists but itemNameGroup does not, the message ends in
    // "itemNameGroup" and the remaining lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
