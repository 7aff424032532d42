/*
 * Binds the activity_main layout, whose required children are three ImageViews, a RecyclerView, a
 * background view and a Banner. inflate builds the tree and passes its root to bind, which
 * resolves the ids in a fixed order and constructs the binding only if all six are found; getRoot
 * returns that same root.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called only from bind once every child lookup has produced a non-null view.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnMenu, @NonNull ImageView ivMore, @NonNull RecyclerView recyclerView,
      @NonNull View topBg, @NonNull Banner topPanel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout params; when attachToParent is true the
    // root is added below, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out leaves the first absent id's name; e.g.
    // a layout without recyclerView throws "Missing required view with ID: recyclerView" and topBg
    // is never checked.
    missingId: {
      missingId = "btnAdd";
      ImageView btnAdd = rootView.findViewById(R.id.btnAdd);
      if (btnAdd == null) {
        break missingId;
      }

      missingId = "btnMenu";
      ImageView btnMenu = rootView.findViewById(R.id.btnMenu);
      if (btnMenu == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "topBg";
      View topBg = rootView.findViewById(R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      missingId = "topPanel";
      Banner topPanel = rootView.findViewById(R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAdd, btnMenu, ivMore,
          recyclerView, topBg, topPanel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
