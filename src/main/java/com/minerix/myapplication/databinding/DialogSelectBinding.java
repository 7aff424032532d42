/*
 * Inflates or binds the dialog_select layout and checks that its recyclerView and topLayout ids
 * exist below the root. Both inflate overloads lead into bind, which builds the binding only when
 * both lookups succeed and otherwise throws a NullPointerException with the missing name.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

/**
 * Wraps the dialog_select layout; the root, the recycler view and the top layout are exposed as fields.
 */
public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id topLayout; that view in the layout must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  public DialogSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      missingId = "topLayout";
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type fails with
      // ClassCastException.
      return new DialogSelectBinding((ConstraintLayout) rootView, recyclerView, topLayout);
    }
    // recyclerView is tried first, so a layout missing both ids reports recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
