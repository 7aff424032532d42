/*
 * Binds the dialog_bottom layout. inflate creates the view tree, and bind requires a list, an
 * inner layout with id rootView, a cancel text, a title text and a top layout, all present, before
 * it builds the object. A failed lookup ends bind with a NullPointerException that names the first
 * absent id. getRoot returns the top ConstraintLayout that was passed in.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView1,
      @NonNull TextView textVCancel, @NonNull TextView textViewTitle,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's own root as the result for bind, while a non-null parent
    // still supplies layout params. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView1 because the parameter already uses rootView; the error text still uses the
      // id name "rootView". View.findViewById also matches the view it is called on, so if the
      // root itself carries this id, rootView1 is the root object.
      ConstraintLayout rootView1 = rootView.findViewById(R.id.rootView);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "textVCancel";
      TextView textVCancel = rootView.findViewById(R.id.textVCancel);
      if (textVCancel == null) {
        break missingId;
      }

      missingId = "textViewTitle";
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      missingId = "topLayout";
      ConstraintLayout topLayout = rootView.findViewById(R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomBinding((ConstraintLayout) rootView, recyclerView, rootView1,
          textVCancel, textViewTitle, topLayout);
    }
    // Example: if only topLayout is missing, the four earlier lookups succeed and the message
    // reads "Missing required view with ID: topLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
