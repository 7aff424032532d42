/*
 * Binds the activity_car_lend layout, which must hold two text views under a ConstraintLayout
 * root; inflate builds the tree and leaves the checks to bind.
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

public final class ActivityCarLendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCarLendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView changeLendStateTextView, @NonNull TextView changeLendTimeTextView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCarLendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself; any attaching follows
    // below.
    View root = inflater.inflate(R.layout.activity_car_lend, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLendBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // changeLendStateTextView is looked up before changeLendTimeTextView. The first null ends the
    // block, and idName still holds that view's name for the message.
    missingId: {
      id = R.id.changeLendStateTextView;
      idName = "changeLendStateTextView";
      TextView changeLendStateTextView = rootView.findViewById(id);
      if (changeLendStateTextView == null) {
        break missingId;
      }

      id = R.id.changeLendTimeTextView;
      idName = "changeLendTimeTextView";
      TextView changeLendTimeTextView = rootView.findViewById(id);
      if (changeLendTimeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCarLendBinding((ConstraintLayout) rootView, changeLendStateTextView,
          changeLendTimeTextView);
    }
    // Reachable only through a break; for example, "Missing required view with ID:
    // changeLendTimeTextView" when just the second view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
