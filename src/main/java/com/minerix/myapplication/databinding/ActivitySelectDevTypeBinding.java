/*
 * Binds the activity_select_dev_type layout, whose ConstraintLayout root must hold a RecyclerView
 * with id recyclerView. inflate creates the tree and passes it to bind, which looks up that child
 * and either builds the binding or throws a NullPointerException naming the missing id.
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

public final class ActivitySelectDevTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySelectDevTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDevTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDevTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. When attachToParent is
    // true the root is attached by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_select_dev_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDevTypeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reaching this line means the RecyclerView was found. The cast still requires the root to
      // be a ConstraintLayout.
      return new ActivitySelectDevTypeBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Only the break reaches this throw; the message ends in "recyclerView", the single id this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
