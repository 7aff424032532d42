/*
 * Binds layout_effect_item, a ConstraintLayout whose eleven required children are five
 * IconTextView views, one inner ConstraintLayout, three image views and two text views. inflate
 * creates the tree and calls bind. bind looks up every child by ID in a fixed order and stops at
 * the first one missing, turning it into a NullPointerException that names the ID.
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

import com.valratix.lib.view.IconTextView;
import com.minerix.myapplication.R;

public final class LayoutEffectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutEffectItemBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView btnApply,
      @NonNull IconTextView btnDel, @NonNull IconTextView btnFavorite,
      @NonNull ConstraintLayout btnGroup, @NonNull IconTextView btnLike,
      @NonNull IconTextView btnShare, @NonNull ImageView ivFavorite, @NonNull ImageView ivLike,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means no attachment happens inside inflate; a supplied parent only sets the
    // layout parameters used for the root.
    View root = inflater.inflate(R.layout.layout_effect_item, parent, false);
    // attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEffectItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each typed assignment casts the found view, so a view with the right ID but the wrong class
    // throws ClassCastException rather than a missing-ID error. A null result breaks out of this
    // block with missingId naming that view, and the remaining lookups are skipped.
    missingId: {
      IconTextView btnApply = rootView.findViewById(R.id.btnApply);
      if (btnApply == null) {
        missingId = "btnApply";
        break missingId;
      }

      IconTextView btnDel = rootView.findViewById(R.id.btnDel);
      if (btnDel == null) {
        missingId = "btnDel";
        break missingId;
      }

      IconTextView btnFavorite = rootView.findViewById(R.id.btnFavorite);
      if (btnFavorite == null) {
        missingId = "btnFavorite";
        break missingId;
      }

      // Although grouped with the IconTextView lookups, this ID must resolve to a
      // ConstraintLayout.
      ConstraintLayout btnGroup = rootView.findViewById(R.id.btnGroup);
      if (btnGroup == null) {
        missingId = "btnGroup";
        break missingId;
      }

      IconTextView btnLike = rootView.findViewById(R.id.btnLike);
      if (btnLike == null) {
        missingId = "btnLike";
        break missingId;
      }

      IconTextView btnShare = rootView.findViewById(R.id.btnShare);
      if (btnShare == null) {
        missingId = "btnShare";
        break missingId;
      }

      ImageView ivFavorite = rootView.findViewById(R.id.ivFavorite);
      if (ivFavorite == null) {
        missingId = "ivFavorite";
        break missingId;
      }

      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        missingId = "ivLike";
        break missingId;
      }

      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        missingId = "ivMore";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        missingId = "tvType";
        break missingId;
      }

      // The root view given to bind must be a ConstraintLayout or this cast throws.
      return new LayoutEffectItemBinding((ConstraintLayout) rootView, btnApply, btnDel, btnFavorite,
          btnGroup, btnLike, btnShare, ivFavorite, ivLike, ivMore, tvTitle, tvType);
    }
    // Reached only through a break. missingId names the first absent view, for example "Missing
    // required view with ID: btnLike" when only btnLike is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
