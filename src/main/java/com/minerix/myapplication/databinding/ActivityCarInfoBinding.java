/*
 * Binds the activity_car_info layout. inflate creates the tree; bind checks that three children
 * exist, in a fixed order, and wraps the ConstraintLayout root, or throws with the name of the
 * first missing child.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

/**
 * 车辆信息
 */
public final class ActivityCarInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, set in the constructor and handed back by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCarInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull View guideView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewUnbound) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_car_info, parent, false);
    // The caller must give a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarInfoBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // A null lookup breaks to the throw below. guideView is checked first, then recyclerView, then
    // textViewUnbound, so if both of the last two are missing, the message names recyclerView.
    missingId: {
      id = R.id.guideView;
      idName = "guideView";
      View guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      idName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewUnbound;
      idName = "textViewUnbound";
      TextView textViewUnbound = rootView.findViewById(id);
      if (textViewUnbound == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is some other view type.
      return new ActivityCarInfoBinding((ConstraintLayout) rootView, guideView, recyclerView,
          textViewUnbound);
    }
    // Reached only through a break; the message is the fixed prefix followed by idName.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
