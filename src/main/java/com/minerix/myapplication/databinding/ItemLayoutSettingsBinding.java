/*
 * Inflates a settings item layout under its own ConstraintLayout root and checks that seven
 * children are present: a guide view, four ImageViews and two TextViews. Both inflate overloads
 * end in bind, which searches the root in a fixed order and stops at the first absent child. When
 * every lookup succeeds, bind casts the root to ConstraintLayout and returns a binding exposing
 * that root.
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

public final class ItemLayoutSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemGuideView, @NonNull ImageView itemImageToggle,
      @NonNull ImageView itemImageView, @NonNull ImageView itemImageView1,
      @NonNull ImageView itemImageViewMore, @NonNull TextView itemTextView1,
      @NonNull TextView itemTextView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // parent, while the actual attach is left to the branch below.
    View root = inflater.inflate(R.layout.item_layout_settings, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    // Each break exits this labeled block and skips the return, so the throw always reports the
    // most recently assigned idName.
    missingId: {
      idName = "itemGuideView";
      View itemGuideView = rootView.findViewById(R.id.itemGuideView);
      if (itemGuideView == null) {
        break missingId;
      }

      idName = "itemImageToggle";
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // and no missing-id message is produced.
      ImageView itemImageToggle = (ImageView) rootView.findViewById(R.id.itemImageToggle);
      if (itemImageToggle == null) {
        break missingId;
      }

      idName = "itemImageView";
      ImageView itemImageView = (ImageView) rootView.findViewById(R.id.itemImageView);
      if (itemImageView == null) {
        break missingId;
      }

      idName = "itemImageView1";
      ImageView itemImageView1 = (ImageView) rootView.findViewById(R.id.itemImageView1);
      if (itemImageView1 == null) {
        break missingId;
      }

      idName = "itemImageViewMore";
      ImageView itemImageViewMore = (ImageView) rootView.findViewById(R.id.itemImageViewMore);
      if (itemImageViewMore == null) {
        break missingId;
      }

      idName = "itemTextView1";
      TextView itemTextView1 = (TextView) rootView.findViewById(R.id.itemTextView1);
      if (itemTextView1 == null) {
        break missingId;
      }

      idName = "itemTextView2";
      TextView itemTextView2 = (TextView) rootView.findViewById(R.id.itemTextView2);
      if (itemTextView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout still throws ClassCastException here.
      return new ItemLayoutSettingsBinding((ConstraintLayout) rootView, itemGuideView,
          itemImageToggle, itemImageView, itemImageView1, itemImageViewMore, itemTextView1,
          itemTextView2);
    }
    // For example, if only itemTextView2 is missing the message reads "Missing required view with
    // ID: itemTextView2".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
