/*
 * Inflates or wraps the tjj_guard_app_widget layout and checks that its text child exists before
 * returning a binding whose getRoot gives the RelativeLayout root. Both inflate overloads end in
 * bind, which does the lookup; the root is added to the parent only when attachToParent is true.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class TjjGuardAppWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TjjGuardAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appwidgetText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjjGuardAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjjGuardAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so the parent supplies layout params
    // and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.tjj_guard_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjjGuardAppWidgetBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    String missingId;
    // Any failed lookup breaks out of this labeled block straight to the throw, with missingId
    // naming that view.
    missingId: {
      missingId = "appwidgetText";
      TextView appwidgetText = rootView.findViewById(R.id.appwidget_text);
      if (appwidgetText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new TjjGuardAppWidgetBinding((RelativeLayout) rootView, appwidgetText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
