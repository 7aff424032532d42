/*
 * Connects the dialog_audio_souce layout to typed view references. inflate builds the view tree
 * from the layout and hands its root to bind, which looks up each required child by id and passes
 * them all to the constructor. The public fields give callers the root, the two click areas, the
 * close icon, the list and the title. Use inflate or bind rather than the constructor, so that
 * every lookup runs. If any child is missing, bind throws before an object exists.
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

public final class DialogAudioSouceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with id btnClickDown satisfies bind; the same
   * holds for btnClickUp.
   */
  @NonNull
  public final View btnClickDown;

  @NonNull
  public final View btnClickUp;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the children in the same order bind looks them up, with the already cast
   * ConstraintLayout root first.
   */
  public DialogAudioSouceBinding(@NonNull ConstraintLayout rootView, @NonNull View btnClickDown,
      @NonNull View btnClickUp, @NonNull ImageView btnClose, @NonNull ImageView btnDown,
      @NonNull ImageView btnUp, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClickDown = btnClickDown;
    this.btnClickUp = btnClickUp;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSouceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioSouceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout's own root, which is what
    // bind needs; a non-null parent still supplies its layout params. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_audio_souce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSouceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its name for the error message.
    String missingId;
    missingId: {
      missingId = "btnClickDown";
      View btnClickDown = rootView.findViewById(R.id.btnClickDown);
      if (btnClickDown == null) {
        break missingId;
      }

      missingId = "btnClickUp";
      View btnClickUp = rootView.findViewById(R.id.btnClickUp);
      if (btnClickUp == null) {
        break missingId;
      }

      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both btnDown and btnUp are absent, only "btnDown" is
      // reported.
      missingId = "btnDown";
      ImageView btnDown = rootView.findViewById(R.id.btnDown);
      if (btnDown == null) {
        break missingId;
      }

      missingId = "btnUp";
      ImageView btnUp = rootView.findViewById(R.id.btnUp);
      if (btnUp == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // If the given root is not a ConstraintLayout, for example a view from another layout, this
      // cast throws ClassCastException.
      return new DialogAudioSouceBinding((ConstraintLayout) rootView, btnClickDown, btnClickUp,
          btnClose, btnDown, btnUp, recyclerView, tvTitle);
    }
    // Example: a tree that lacks recyclerView leaves missingId at "recyclerView", so the message
    // reads "Missing required view with ID: recyclerView", and tvTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
