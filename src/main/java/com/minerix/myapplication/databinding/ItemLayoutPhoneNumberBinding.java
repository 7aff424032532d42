/*
 * Binds a phone-number item layout by inflating its views into a parent the caller supplies and
 * then searching that parent for five required children. Each lookup records its name before
 * searching, so a failure can report which child was missing. The first missing child ends bind
 * with a NullPointerException, and success yields a binding whose getRoot is the searched view.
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

public final class ItemLayoutPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemLayoutPhoneNumberBinding(@NonNull View rootView, @NonNull View itemPhoneNumber,
      @NonNull Group itemPhoneNumberGroup, @NonNull View itemPhoneNumberLine,
      @NonNull TextView itemPhoneNumberTextView1, @NonNull TextView itemPhoneNumberTextView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at run time, so this check turns a null parent
    // into an exception with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent right away. Inflating into a parent that already holds
    // these ids leaves bind matching whichever child the search reaches first.
    inflater.inflate(R.layout.item_layout_phone_number, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLayoutPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    // Breaking out of this labeled block skips the return and leads to the throw, with idName
    // naming the failed lookup.
    missingId: {
      idName = "itemPhoneNumber";
      View itemPhoneNumber = rootView.findViewById(R.id.itemPhoneNumber);
      if (itemPhoneNumber == null) {
        break missingId;
      }

      idName = "itemPhoneNumberGroup";
      // A view with this id that is not a Group throws ClassCastException here.
      Group itemPhoneNumberGroup = (Group) rootView.findViewById(R.id.itemPhoneNumberGroup);
      if (itemPhoneNumberGroup == null) {
        break missingId;
      }

      idName = "itemPhoneNumberLine";
      View itemPhoneNumberLine = rootView.findViewById(R.id.itemPhoneNumberLine);
      if (itemPhoneNumberLine == null) {
        break missingId;
      }

      idName = "itemPhoneNumberTextView1";
      TextView itemPhoneNumberTextView1 =
          (TextView) rootView.findViewById(R.id.itemPhoneNumberTextView1);
      if (itemPhoneNumberTextView1 == null) {
        break missingId;
      }

      idName = "itemPhoneNumberTextView2";
      TextView itemPhoneNumberTextView2 =
          (TextView) rootView.findViewById(R.id.itemPhoneNumberTextView2);
      if (itemPhoneNumberTextView2 == null) {
        break missingId;
      }

      // Reached only when every one of the five lookups succeeded.
      return new ItemLayoutPhoneNumberBinding(rootView, itemPhoneNumber, itemPhoneNumberGroup,
          itemPhoneNumberLine, itemPhoneNumberTextView1, itemPhoneNumberTextView2);
    }
    // For example, a layout lacking itemPhoneNumberTextView2 but having the other four produces
    // "Missing required view with ID: itemPhoneNumberTextView2".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
