/*
 * Binds layout_item_efforts_to_set_up, a ConstraintLayout with one image view and one text view.
 * inflate builds the tree and calls bind. This bind is also invoked by the efforts-to-set-up popup
 * binding on each of its four items, so a failure here aborts binding of the whole popup.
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

import com.minerix.myapplication.R;

public final class LayoutItemEffortsToSetUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutItemEffortsToSetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEffortsToSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEffortsToSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching inside the inflater; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_item_efforts_to_set_up, parent, false);
    // Requesting attachment requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEffortsToSetUpBinding bind(@NonNull View rootView) {
    String missingId;
    // imageView is checked before textView, so a layout missing both reports only imageView.
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        missingId = "textView";
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutItemEffortsToSetUpBinding((ConstraintLayout) rootView, imageView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
