/*
 * Binds a lend-type item layout that is inflated straight into a caller's parent. inflate places
 * the layout's views under parent and passes parent to bind. bind requires seven child ids to
 * resolve beneath it and aborts with a NullPointerException naming the first one it cannot find.
 * On success, getRoot returns the searched view.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutLendTypeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemLayoutLendTypeBinding(@NonNull View rootView, @NonNull TextView foreverTextView,
      @NonNull View itemLendType, @NonNull View itemLendTypeLine,
      @NonNull TextView itemLendTypeTextView1, @NonNull View lendTypeSelector,
      @NonNull View lendTypeSelectorDivider, @NonNull TextView temporaryTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null argument at run time; this check does, and
    // reports it as "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent immediately. Calling inflate twice on the same
    // parent adds a second copy, and bind would then match whichever copy the search reaches
    // first.
    inflater.inflate(R.layout.item_layout_lend_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLayoutLendTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    // Each failed lookup breaks out of this block with idName naming the child that was just
    // searched for.
    missingId: {
      idName = "foreverTextView";
      // A view with this id that is not a TextView throws ClassCastException here rather than
      // being reported as missing.
      TextView foreverTextView = (TextView) rootView.findViewById(R.id.foreverTextView);
      if (foreverTextView == null) {
        break missingId;
      }

      idName = "itemLendType";
      View itemLendType = rootView.findViewById(R.id.itemLendType);
      if (itemLendType == null) {
        break missingId;
      }

      idName = "itemLendTypeLine";
      View itemLendTypeLine = rootView.findViewById(R.id.itemLendTypeLine);
      if (itemLendTypeLine == null) {
        break missingId;
      }

      idName = "itemLendTypeTextView1";
      TextView itemLendTypeTextView1 = (TextView) rootView.findViewById(R.id.itemLendTypeTextView1);
      if (itemLendTypeTextView1 == null) {
        break missingId;
      }

      idName = "lendTypeSelector";
      View lendTypeSelector = rootView.findViewById(R.id.lendTypeSelector);
      if (lendTypeSelector == null) {
        break missingId;
      }

      idName = "lendTypeSelectorDivider";
      View lendTypeSelectorDivider = rootView.findViewById(R.id.lendTypeSelectorDivider);
      if (lendTypeSelectorDivider == null) {
        break missingId;
      }

      idName = "temporaryTextView";
      TextView temporaryTextView = (TextView) rootView.findViewById(R.id.temporaryTextView);
      if (temporaryTextView == null) {
        break missingId;
      }

      return new ItemLayoutLendTypeBinding(rootView, foreverTextView, itemLendType, itemLendTypeLine,
          itemLendTypeTextView1, lendTypeSelector, lendTypeSelectorDivider, temporaryTextView);
    }
    // For example, if every lookup through lendTypeSelectorDivider succeeds but temporaryTextView
    // is absent, the message ends in "temporaryTextView".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
