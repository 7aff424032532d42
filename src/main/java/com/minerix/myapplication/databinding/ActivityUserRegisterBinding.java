/*
 * Turns the activity_user_register layout into a checked view tree. inflate builds it from the
 * resource and passes the root to bind. bind looks up the email and password fields, their icons,
 * the underline, the two text views and two inner ConstraintLayouts in a fixed order. The first
 * absent view ends the lookup with a NullPointerException naming it; otherwise the root is wrapped
 * and later returned by getRoot.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityUserRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this after each child argument was found non-null; the root is what getRoot
   * returns.
   */
  public ActivityUserRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEmail, @NonNull EditText edPwd, @NonNull ImageView imgClear,
      @NonNull ImageView imgVisible, @NonNull View passwordUnderline,
      @NonNull TextView registerTextView, @NonNull TextView textViewUserAgreement,
      @NonNull ConstraintLayout viewCount, @NonNull ConstraintLayout viewPwd) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply LayoutParams while inflate still
    // returns the layout root; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String id;
    // The lookup order decides which view is named when several are missing: the earliest one in
    // this sequence is reported.
    missingId: {
      id = "edEmail";
      EditText edEmail = rootView.findViewById(R.id.ed_email);
      if (edEmail == null) {
        break missingId;
      }

      id = "edPwd";
      EditText edPwd = rootView.findViewById(R.id.ed_pwd);
      if (edPwd == null) {
        break missingId;
      }

      id = "imgClear";
      ImageView imgClear = rootView.findViewById(R.id.img_clear);
      if (imgClear == null) {
        break missingId;
      }

      id = "imgVisible";
      ImageView imgVisible = rootView.findViewById(R.id.img_visible);
      if (imgVisible == null) {
        break missingId;
      }

      id = "passwordUnderline";
      // This resource ID is already camelCase, so the reported name matches it exactly, unlike
      // ed_email above, which is reported as edEmail.
      View passwordUnderline = rootView.findViewById(R.id.passwordUnderline);
      if (passwordUnderline == null) {
        break missingId;
      }

      id = "registerTextView";
      TextView registerTextView = rootView.findViewById(R.id.registerTextView);
      if (registerTextView == null) {
        break missingId;
      }

      id = "textViewUserAgreement";
      TextView textViewUserAgreement = rootView.findViewById(R.id.textViewUserAgreement);
      if (textViewUserAgreement == null) {
        break missingId;
      }

      id = "viewCount";
      ConstraintLayout viewCount = rootView.findViewById(R.id.view_count);
      if (viewCount == null) {
        break missingId;
      }

      id = "viewPwd";
      ConstraintLayout viewPwd = rootView.findViewById(R.id.view_pwd);
      if (viewPwd == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityUserRegisterBinding((ConstraintLayout) rootView, edEmail, edPwd, imgClear,
          imgVisible, passwordUnderline, registerTextView, textViewUserAgreement, viewCount,
          viewPwd);
    }
    // Example: with ed_email and ed_pwd present but img_clear absent, the message is Missing
    // required view with ID: imgClear.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
