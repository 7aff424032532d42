/*
 * Inflates or binds the dialog_voice_select layout and returns a binding that exposes only its
 * root. bind confirms that the dismiss icon, the recycler view and the title exist under the root
 * before it builds the object; otherwise it throws a NullPointerException naming the first absent
 * view.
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

public final class DialogVoiceSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores only rootView; imgDismiss, recyclerView and tvVoiceTitle are passed in by bind but kept
   * in no field.
   */
  public DialogVoiceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvVoiceTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      // The resource id is img_dismiss while the name put in the message is imgDismiss, so the
      // error text uses camel-case names here and for tv_voice_title rather than the ids.
      id = R.id.img_dismiss;
      missingId = "imgDismiss";
      ImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      missingId = "tvVoiceTitle";
      TextView tvVoiceTitle = rootView.findViewById(id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      return new DialogVoiceSelectBinding((ConstraintLayout) rootView, imgDismiss, recyclerView,
          tvVoiceTitle);
    }
    // For example, a layout lacking tv_voice_title fails with Missing required view with ID:
    // tvVoiceTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
