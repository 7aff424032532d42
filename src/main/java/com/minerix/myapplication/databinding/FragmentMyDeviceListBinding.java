/*
 * Binds the fragment_my_device_list layout: inflate inflates it, optionally attaches it to a
 * parent and passes the root to bind. bind requires a RecyclerView with id recyclerView and wraps
 * the ConstraintLayout root.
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

public final class FragmentMyDeviceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentMyDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that yields a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_device_list, parent, false);
    // Attaching after inflation, rather than through inflate, keeps the return value as the root;
    // a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A null result means no view in the inflated tree has this id; the block then breaks to the
      // throw below.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // Only reached when the lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentMyDeviceListBinding((ConstraintLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
