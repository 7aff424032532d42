/*
 * Binds the activity_email_login layout, whose ConstraintLayout root must hold five children:
 * three text views, a plain view and an edit text. inflate builds the tree and passes its root to
 * bind, which finds each child in order and throws naming the first one that is absent.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityEmailLoginBinding implements ViewBinding {
  /**
   * Stored by the constructor and handed back by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityEmailLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emailTextView, @NonNull View guideViewA,
      @NonNull TextView loginTextView, @NonNull EditText passwordEditText,
      @NonNull TextView titleTextView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // The first null lookup leaves the block, and id and idName still describe it. With
    // emailTextView and guideViewA present but loginTextView missing, the message names
    // loginTextView and the last two lookups are skipped.
    missingId: {
      id = R.id.emailTextView;
      idName = "emailTextView";
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.guideViewA;
      idName = "guideViewA";
      View guideViewA = rootView.findViewById(id);
      if (guideViewA == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      idName = "loginTextView";
      TextView loginTextView = rootView.findViewById(id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      idName = "passwordEditText";
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      idName = "titleTextView";
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityEmailLoginBinding((ConstraintLayout) rootView, emailTextView, guideViewA,
          loginTextView, passwordEditText, titleTextView);
    }
    // Concatenates the fixed prefix with idName, for example "Missing required view with ID:
    // titleTextView".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
