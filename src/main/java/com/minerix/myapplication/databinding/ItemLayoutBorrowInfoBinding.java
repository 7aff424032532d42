/*
 * Wraps the item_layout_borrow_info layout, whose ConstraintLayout root carries a View
 * guideViewItem1 and TextViews itemTextView1 and itemTextView2. Callers either inflate a fresh
 * tree, optionally attached to a parent, or call bind on one already inflated. Both paths end in
 * the same checks, which throw a NullPointerException naming the first id that does not resolve.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutBorrowInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutBorrowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideViewItem1, @NonNull TextView itemTextView1,
      @NonNull TextView itemTextView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBorrowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBorrowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null parent from the one-argument overload gives the root no parent layout params;
    // attaching happens only after building.
    View root = inflater.inflate(R.layout.item_layout_borrow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBorrowInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Checked first, so a missing guideViewItem1 is reported even when both text views are
      // missing too.
      View guideViewItem1 = rootView.findViewById(R.id.guideViewItem1);
      if (guideViewItem1 == null) {
        missingId = "guideViewItem1";
        break missingId;
      }

      TextView itemTextView1 = rootView.findViewById(R.id.itemTextView1);
      if (itemTextView1 == null) {
        missingId = "itemTextView1";
        break missingId;
      }

      TextView itemTextView2 = rootView.findViewById(R.id.itemTextView2);
      if (itemTextView2 == null) {
        missingId = "itemTextView2";
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; binding a view of another type fails this cast
      // with ClassCastException.
      return new ItemLayoutBorrowInfoBinding((ConstraintLayout) rootView, guideViewItem1,
          itemTextView1, itemTextView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
