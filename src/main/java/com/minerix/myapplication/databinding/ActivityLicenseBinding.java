/*
 * Wraps the activity_license layout for typed access: inflate builds the view tree from the
 * resource, bind confirms the contentView and licenseWv children are present, and the constructor
 * keeps the root for getRoot. Calls run inflate, then bind, then the constructor, and a missing
 * child ends the chain with an exception that names it.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull WebView licenseWv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so parent only supplies layout params;
    // attaching happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the view that failed,
    // e.g. no licenseWv throws "Missing required view with ID: licenseWv".
    missingId: {
      missingId = "contentView";
      ConstraintLayout contentView = rootView.findViewById(R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      missingId = "licenseWv";
      WebView licenseWv = rootView.findViewById(R.id.licenseWv);
      if (licenseWv == null) {
        break missingId;
      }

      return new ActivityLicenseBinding((ConstraintLayout) rootView, contentView, licenseWv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
