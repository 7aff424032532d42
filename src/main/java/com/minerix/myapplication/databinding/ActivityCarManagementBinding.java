/*
 * Binds the activity_car_management layout, whose root must be a ConstraintLayout with ten
 * required descendants. inflate creates the tree and passes its root to bind. bind searches for
 * each descendant in turn and either returns the wrapped root or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

/**
 * 车辆管理
 */
public final class ActivityCarManagementBinding implements ViewBinding {
  /**
   * Kept from construction and returned by getRoot; this is the outer layout, distinct from the
   * topLayout found inside it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCarManagementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameLayoutFragmentContainer, @NonNull ImageView imageViewBack,
      @NonNull ImageView ivRight, @NonNull TextView textViewMenu1, @NonNull TextView textViewMenu2,
      @NonNull TextView textViewMenu3, @NonNull ConstraintLayout topLayout,
      @NonNull View viewUnderline1, @NonNull View viewUnderline2, @NonNull View viewUnderline3) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCarManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than parent, so bind
    // receives the layout's top view.
    View root = inflater.inflate(R.layout.activity_car_management, parent, false);
    // Requires a non-null parent; attaching by hand keeps the return value pointing at the new
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarManagementBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Lookups run in declaration order, and the first null breaks to the throw. For example, if
    // every view up to textViewMenu3 is found but topLayout is not, idName is "topLayout" and the
    // three underline views are never searched.
    missingId: {
      id = R.id.frameLayoutFragmentContainer;
      idName = "frameLayoutFragmentContainer";
      FrameLayout frameLayoutFragmentContainer = rootView.findViewById(id);
      if (frameLayoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      idName = "imageViewBack";
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      idName = "ivRight";
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.textViewMenu1;
      idName = "textViewMenu1";
      TextView textViewMenu1 = rootView.findViewById(id);
      if (textViewMenu1 == null) {
        break missingId;
      }

      id = R.id.textViewMenu2;
      idName = "textViewMenu2";
      TextView textViewMenu2 = rootView.findViewById(id);
      if (textViewMenu2 == null) {
        break missingId;
      }

      id = R.id.textViewMenu3;
      idName = "textViewMenu3";
      TextView textViewMenu3 = rootView.findViewById(id);
      if (textViewMenu3 == null) {
        break missingId;
      }

      // findViewById searches the descendants of rootView, so this nested ConstraintLayout is
      // found at any depth, not only as a direct child.
      id = R.id.topLayout;
      idName = "topLayout";
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewUnderline1;
      idName = "viewUnderline1";
      View viewUnderline1 = rootView.findViewById(id);
      if (viewUnderline1 == null) {
        break missingId;
      }

      id = R.id.viewUnderline2;
      idName = "viewUnderline2";
      View viewUnderline2 = rootView.findViewById(id);
      if (viewUnderline2 == null) {
        break missingId;
      }

      id = R.id.viewUnderline3;
      idName = "viewUnderline3";
      View viewUnderline3 = rootView.findViewById(id);
      if (viewUnderline3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails with ClassCastException for a
      // root of another type.
      return new ActivityCarManagementBinding((ConstraintLayout) rootView,
          frameLayoutFragmentContainer, imageViewBack, ivRight, textViewMenu1, textViewMenu2,
          textViewMenu3, topLayout, viewUnderline1, viewUnderline2, viewUnderline3);
    }
    // The message joins the fixed prefix and idName, for example "Missing required view with ID:
    // viewUnderline2".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
