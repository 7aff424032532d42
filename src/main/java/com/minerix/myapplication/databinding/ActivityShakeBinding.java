/*
 * Binds the activity_shake layout around a ConstraintLayout root. bind requires eight included
 * children, looked up in order: item1 to item4, each wrapped with LayoutItemEffortsToSetUpBinding,
 * then line1 to line4, each wrapped with LayoutLineEffortsToSetUpBinding. A nested binding is made
 * right after its view is found, and the first absent id ends the lookup with a
 * NullPointerException naming it. inflate creates the tree and always goes through bind.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityShakeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityShakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemEffortsToSetUpBinding item1, @NonNull LayoutItemEffortsToSetUpBinding item2,
      @NonNull LayoutItemEffortsToSetUpBinding item3, @NonNull LayoutItemEffortsToSetUpBinding item4,
      @NonNull LayoutLineEffortsToSetUpBinding line1, @NonNull LayoutLineEffortsToSetUpBinding line2,
      @NonNull LayoutLineEffortsToSetUpBinding line3, @NonNull LayoutLineEffortsToSetUpBinding line4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root itself is returned, and parent only contributes
    // layout params; attachment happens afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shake, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a true attachToParent with the one-argument default of
      // null would fail at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      // Setting missingId before each lookup lets the single throw below report whichever id was
      // being searched when the break happened.
      missingId = "item1";
      View item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }
      // Items and lines use different nested binding classes, so the view under item ids and the
      // view under line ids must each match the layout its binding class expects.
      LayoutItemEffortsToSetUpBinding binding_item1 = LayoutItemEffortsToSetUpBinding.bind(item1);

      missingId = "item2";
      View item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item2 = LayoutItemEffortsToSetUpBinding.bind(item2);

      missingId = "item3";
      View item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item3 = LayoutItemEffortsToSetUpBinding.bind(item3);

      missingId = "item4";
      View item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }
      LayoutItemEffortsToSetUpBinding binding_item4 = LayoutItemEffortsToSetUpBinding.bind(item4);

      // The line lookups begin only after all four items have been found and bound.
      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }
      LayoutLineEffortsToSetUpBinding binding_line1 = LayoutLineEffortsToSetUpBinding.bind(line1);

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }
      LayoutLineEffortsToSetUpBinding binding_line2 = LayoutLineEffortsToSetUpBinding.bind(line2);

      missingId = "line3";
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }
      LayoutLineEffortsToSetUpBinding binding_line3 = LayoutLineEffortsToSetUpBinding.bind(line3);

      missingId = "line4";
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }
      LayoutLineEffortsToSetUpBinding binding_line4 = LayoutLineEffortsToSetUpBinding.bind(line4);

      // Every nested binding exists by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityShakeBinding((ConstraintLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_line1, binding_line2, binding_line3, binding_line4);
    }
    // Reached only by a break: item1 to item4 and line1 present but line2 absent yields "Missing
    // required view with ID: line2", and line3 and line4 are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
