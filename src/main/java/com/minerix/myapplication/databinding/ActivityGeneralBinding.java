/*
 * Inflates the activity_general layout and checks that it contains the required views. inflate
 * creates the root and passes it to bind. bind looks up each child by id in a fixed order and
 * throws, naming the first absent one, before any binding is created. Only the root is kept, for
 * getRoot.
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

public final class ActivityGeneralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGeneralMore, @NonNull ImageView imgScreenOnMore,
      @NonNull TextView tvWarnToneDes, @NonNull View viewRestoreFactorySet,
      @NonNull View viewScreenOn, @NonNull View viewWarnTone) {
    // Only the root is stored; the other views are passed in after bind has confirmed that each
    // one exists.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's own root; if attachToParent is true it is
    // added afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "imgGeneralMore";
      ImageView imgGeneralMore = rootView.findViewById(R.id.img_general_more);
      if (imgGeneralMore == null) {
        break missingId;
      }

      missingId = "imgScreenOnMore";
      ImageView imgScreenOnMore = rootView.findViewById(R.id.img_screen_on_more);
      if (imgScreenOnMore == null) {
        break missingId;
      }

      missingId = "tvWarnToneDes";
      // This id is written in camelCase in the layout, so its resource name and the reported name
      // happen to match.
      TextView tvWarnToneDes = rootView.findViewById(R.id.tvWarnToneDes);
      if (tvWarnToneDes == null) {
        break missingId;
      }

      missingId = "viewRestoreFactorySet";
      View viewRestoreFactorySet = rootView.findViewById(R.id.view_restore_factory_set);
      if (viewRestoreFactorySet == null) {
        break missingId;
      }

      missingId = "viewScreenOn";
      View viewScreenOn = rootView.findViewById(R.id.view_screen_on);
      if (viewScreenOn == null) {
        break missingId;
      }

      missingId = "viewWarnTone";
      View viewWarnTone = rootView.findViewById(R.id.view_warn_tone);
      if (viewWarnTone == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityGeneralBinding((ConstraintLayout) rootView, imgGeneralMore,
          imgScreenOnMore, tvWarnToneDes, viewRestoreFactorySet, viewScreenOn, viewWarnTone);
    }
    // missingId holds the name set just before the failed lookup; if viewScreenOn were absent, the
    // message would end in viewScreenOn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
