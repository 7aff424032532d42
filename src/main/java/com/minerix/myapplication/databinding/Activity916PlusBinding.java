/*
 * Connects the activity_916_plus layout to code. inflate builds the view tree from the layout and
 * then hands it to bind. bind checks, one ID at a time, that each of twelve required child views
 * exists under the root, then casts the root to ConstraintLayout. The resulting binding exposes
 * only that root, so every child check acts purely as a guard that the layout matches what the
 * code expects.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minerix.myapplication.R;

public final class Activity916PlusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Reached through bind, which passes views it has already found non-null; only the root
   * reference is stored.
   */
  public Activity916PlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRight, @NonNull ImageView ivRight2,
      @NonNull BottomNavigationView navigation, @NonNull Toolbar topBarLayout,
      @NonNull FrameLayout topContainer, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no layout parent until a
   * caller adds it somewhere.
   */
  @NonNull
  public static Activity916PlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity916PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflated root as the return value while parent still
    // supplies layout params. Attaching happens separately through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_916_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity916PlusBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so after a break it names the view that came back
    // null.
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below, while a full pass returns
    // from inside and never reaches it.
    missingId: {
      missingId = "contentContainer";
      // Lookups run in this fixed order and stop at the first miss; if both ivLeft and tvTitle
      // were absent, only ivLeft would be reported.
      FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      missingId = "ivLeft2";
      ImageView ivLeft2 = rootView.findViewById(R.id.ivLeft2);
      if (ivLeft2 == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.ivRight);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "ivRight2";
      ImageView ivRight2 = rootView.findViewById(R.id.ivRight2);
      if (ivRight2 == null) {
        break missingId;
      }

      missingId = "navigation";
      BottomNavigationView navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      missingId = "topBarLayout";
      Toolbar topBarLayout = rootView.findViewById(R.id.topBarLayout);
      if (topBarLayout == null) {
        break missingId;
      }

      missingId = "topContainer";
      FrameLayout topContainer = rootView.findViewById(R.id.topContainer);
      if (topContainer == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tvLeft);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all twelve IDs were found.
      return new Activity916PlusBinding((ConstraintLayout) rootView, contentContainer, ivLeft,
          ivLeft2, ivLogo, ivRight, ivRight2, navigation, topBarLayout, topContainer, tvLeft,
          tvRight, tvTitle);
    }
    // Reached only after a break; for a missing ivLogo the message reads Missing required view
    // with ID: ivLogo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
