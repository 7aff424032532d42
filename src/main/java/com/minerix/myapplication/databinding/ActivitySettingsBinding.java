/*
 * Binds the activity_settings layout around a ConstraintLayout root. bind walks fourteen required
 * children in a fixed order: seven included rows with ids item1 to item7, each wrapped by
 * ItemLayoutSettingsBinding.bind as soon as it is found, then a TextView textViewLogout and plain
 * Views viewLine1, viewLine2, viewLine3, viewLine7 and viewLineInputPhone. The first child that
 * cannot be found stops the walk and is named in the exception. inflate only builds the tree and
 * delegates to bind.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLayoutSettingsBinding item1, @NonNull ItemLayoutSettingsBinding item2,
      @NonNull ItemLayoutSettingsBinding item3, @NonNull ItemLayoutSettingsBinding item4,
      @NonNull ItemLayoutSettingsBinding item5, @NonNull ItemLayoutSettingsBinding item6,
      @NonNull ItemLayoutSettingsBinding item7, @NonNull TextView textViewLogout,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine7, @NonNull View viewLineInputPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; parent, when
    // given, only affects layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      // missingId is updated before every lookup, so when the block is left early it always names
      // the lookup that returned null.
      missingId = "item1";
      View item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }
      // Each row is bound as soon as it is found, so a later missing id discards the row bindings
      // already made and no partial binding escapes.
      ItemLayoutSettingsBinding binding_item1 = ItemLayoutSettingsBinding.bind(item1);

      missingId = "item2";
      View item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item2 = ItemLayoutSettingsBinding.bind(item2);

      missingId = "item3";
      View item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item3 = ItemLayoutSettingsBinding.bind(item3);

      missingId = "item4";
      View item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item4 = ItemLayoutSettingsBinding.bind(item4);

      missingId = "item5";
      View item5 = rootView.findViewById(R.id.item5);
      if (item5 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item5 = ItemLayoutSettingsBinding.bind(item5);

      missingId = "item6";
      View item6 = rootView.findViewById(R.id.item6);
      if (item6 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item6 = ItemLayoutSettingsBinding.bind(item6);

      missingId = "item7";
      View item7 = rootView.findViewById(R.id.item7);
      if (item7 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item7 = ItemLayoutSettingsBinding.bind(item7);

      // The non-row children are checked only after all seven rows have been found and bound.
      missingId = "textViewLogout";
      TextView textViewLogout = rootView.findViewById(R.id.textViewLogout);
      if (textViewLogout == null) {
        break missingId;
      }

      missingId = "viewLine1";
      View viewLine1 = rootView.findViewById(R.id.viewLine1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine2";
      View viewLine2 = rootView.findViewById(R.id.viewLine2);
      if (viewLine2 == null) {
        break missingId;
      }

      missingId = "viewLine3";
      View viewLine3 = rootView.findViewById(R.id.viewLine3);
      if (viewLine3 == null) {
        break missingId;
      }

      // The line ids skip from viewLine3 to viewLine7; only these names are looked up, so a layout
      // without viewLine7 fails here.
      missingId = "viewLine7";
      View viewLine7 = rootView.findViewById(R.id.viewLine7);
      if (viewLine7 == null) {
        break missingId;
      }

      missingId = "viewLineInputPhone";
      View viewLineInputPhone = rootView.findViewById(R.id.viewLineInputPhone);
      if (viewLineInputPhone == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to get here; the root must still be a ConstraintLayout or
      // this cast throws.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_item5, binding_item6, binding_item7, textViewLogout,
          viewLine1, viewLine2, viewLine3, viewLine7, viewLineInputPhone);
    }
    // The message names the first absent id in lookup order: with item1 to item7 and
    // textViewLogout present but viewLine2 absent, it reads "Missing required view with ID:
    // viewLine2", and viewLine3 onward are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
