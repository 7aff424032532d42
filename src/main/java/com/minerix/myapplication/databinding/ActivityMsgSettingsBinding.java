/*
 * Binds the activity_msg_settings layout. inflate builds the view tree and bind checks that the
 * child with id item2 exists, then wraps it with ItemLayoutSettingsBinding before creating this
 * binding around the ConstraintLayout root. If the child is absent, bind throws instead of
 * returning a binding.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityMsgSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityMsgSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLayoutSettingsBinding item2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is null when called from the one-argument inflate. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_msg_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingsBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      missingId = "item2";
      View item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }
      ItemLayoutSettingsBinding binding_item2 = ItemLayoutSettingsBinding.bind(item2);

      return new ActivityMsgSettingsBinding((ConstraintLayout) rootView, binding_item2);
    }
    // Reached only through the break, so missingId names the lookup that failed: a layout without
    // item2 gives "Missing required view with ID: item2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
