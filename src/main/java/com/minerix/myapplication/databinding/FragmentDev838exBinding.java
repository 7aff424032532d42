/*
 * Binds the fragment_dev_838ex layout, whose ConstraintLayout root must contain fifteen required
 * descendants: button and guide views, image views, a nested key layout and a device name
 * TextView. inflate builds the tree and defers to bind. bind looks each id up in a fixed order and
 * either builds the binding or throws on the first absent id.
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

public final class FragmentDev838exBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentDev838exBinding(@NonNull ConstraintLayout rootView, @NonNull View button1,
      @NonNull View button2, @NonNull View button3, @NonNull View button4,
      @NonNull View guideViewA, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageViewCar,
      @NonNull ImageView imageViewLightLeft, @NonNull ImageView imageViewLightRight,
      @NonNull ImageView imageViewSignal, @NonNull ConstraintLayout keyLayout,
      @NonNull TextView textViewDeviceName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDev838exBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDev838exBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent, while still returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_dev_838ex, parent, false);
    // Attachment happens only after inflation; a true flag needs a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDev838exBinding bind(@NonNull View rootView) {
    // Holds the id of the first lookup that fails; it is only read after a break out of the block
    // below.
    String missingId;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. With button1 and button2
      // present and button3 absent, the message is "Missing required view with ID: button3" even
      // if later views are also absent.
      View button1 = rootView.findViewById(R.id.button1);
      if (button1 == null) {
        missingId = "button1";
        break missingId;
      }

      View button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        missingId = "button2";
        break missingId;
      }

      View button3 = rootView.findViewById(R.id.button3);
      if (button3 == null) {
        missingId = "button3";
        break missingId;
      }

      View button4 = rootView.findViewById(R.id.button4);
      if (button4 == null) {
        missingId = "button4";
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id passes the check.
      View guideViewA = rootView.findViewById(R.id.guideViewA);
      if (guideViewA == null) {
        missingId = "guideViewA";
        break missingId;
      }

      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        missingId = "imageView1";
        break missingId;
      }

      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        missingId = "imageView2";
        break missingId;
      }

      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        missingId = "imageView3";
        break missingId;
      }

      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        missingId = "imageView4";
        break missingId;
      }

      ImageView imageViewCar = rootView.findViewById(R.id.imageViewCar);
      if (imageViewCar == null) {
        missingId = "imageViewCar";
        break missingId;
      }

      ImageView imageViewLightLeft = rootView.findViewById(R.id.imageViewLightLeft);
      if (imageViewLightLeft == null) {
        missingId = "imageViewLightLeft";
        break missingId;
      }

      ImageView imageViewLightRight = rootView.findViewById(R.id.imageViewLightRight);
      if (imageViewLightRight == null) {
        missingId = "imageViewLightRight";
        break missingId;
      }

      ImageView imageViewSignal = rootView.findViewById(R.id.imageViewSignal);
      if (imageViewSignal == null) {
        missingId = "imageViewSignal";
        break missingId;
      }

      // A nested layout found by id; findViewById searches the whole subtree, not just direct
      // children.
      ConstraintLayout keyLayout = rootView.findViewById(R.id.keyLayout);
      if (keyLayout == null) {
        missingId = "keyLayout";
        break missingId;
      }

      TextView textViewDeviceName = rootView.findViewById(R.id.textViewDeviceName);
      if (textViewDeviceName == null) {
        missingId = "textViewDeviceName";
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentDev838exBinding((ConstraintLayout) rootView, button1, button2, button3,
          button4, guideViewA, imageView1, imageView2, imageView3, imageView4, imageViewCar,
          imageViewLightLeft, imageViewLightRight, imageViewSignal, keyLayout, textViewDeviceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
