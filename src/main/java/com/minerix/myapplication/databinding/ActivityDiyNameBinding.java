/*
 * Binds the activity_diy_name layout: a button, an edit text and a plain view must exist under a
 * ConstraintLayout root. bind checks for them in that order after inflate builds the tree.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityDiyNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityDiyNameBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnNext,
      @NonNull EditText edDiyName, @NonNull View view01) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDiyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself; attaching happens below if asked.
    View root = inflater.inflate(R.layout.activity_diy_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyNameBinding bind(@NonNull View rootView) {
    // id and idName hold the ID and name of the current lookup, so the throw can report the one
    // that failed.
    int id;
    String idName;
    missingId: {
      // The resource IDs here are snake_case, while idName uses the camelCase field name, so a
      // missing btn_next is reported as btnNext.
      id = R.id.btn_next;
      idName = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ed_diy_name;
      idName = "edDiyName";
      EditText edDiyName = rootView.findViewById(id);
      if (edDiyName == null) {
        break missingId;
      }

      id = R.id.view_01;
      idName = "view01";
      View view01 = rootView.findViewById(id);
      if (view01 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityDiyNameBinding((ConstraintLayout) rootView, btnNext, edDiyName, view01);
    }
    // For example, with ed_diy_name absent: "Missing required view with ID: edDiyName".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
