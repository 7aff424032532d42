/*
 * Binds the dialog_reset_equal layout and exposes its ConstraintLayout root. inflate creates the
 * tree and forwards it to bind, which requires a dismiss image, a RecyclerView and a title text
 * view to be present. If any is missing, bind throws a NullPointerException that names the first
 * one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogResetEqualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogResetEqualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetEqualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetEqualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_reset_equal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetEqualBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the lookup in progress, so a break carries the first missing
    // name into the exception message.
    missingId: {
      missingId = "imgDismiss";
      // The resource id is img_dismiss, but the message reports the camelCase name, so a missing
      // view reads "Missing required view with ID: imgDismiss" rather than the id used in the
      // layout.
      ImageView imgDismiss = rootView.findViewById(R.id.img_dismiss);
      if (imgDismiss == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // Same naming rule as above: the layout id is tv_title, while a failure is reported as
      // "tvTitle".
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DialogResetEqualBinding((ConstraintLayout) rootView, imgDismiss, recyclerView,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
