/*
 * Binds the dialog_local_effect layout, giving typed access to the close button, the custom radio
 * group and four text labels. Either inflate overload creates the view tree and forwards its root
 * to bind, which looks up all eight required ids in a fixed order. The holder is built only when
 * every lookup succeeds; otherwise binding stops with a NullPointerException naming the first
 * missing id. Fields are final and assigned once, so a holder stays tied to the tree it was bound
 * from.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyRadioGroup;

public final class DialogLocalEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as the app's MyRadioGroup, so the view under R.id.radioGroup must be that class or a
   * subclass; a plain RadioGroup there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyRadioGroup radioGroup;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecent;

  public DialogLocalEffectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout contentContainer, @NonNull MyRadioGroup radioGroup,
      @NonNull TextView tvCollect, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvRecent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.radioGroup = radioGroup;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is handled by the
    // check that follows, keeping the root as the view passed to bind.
    View root = inflater.inflate(R.layout.dialog_local_effect, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalEffectBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the id name before the search, so breaking out of this labeled block leaves
    // missingId on the first view not found. If both tvLike and tvName were missing, only "tvLike"
    // would be reported, since checks stop at the first failure.
    missingId: {
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "contentContainer";
      FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "radioGroup";
      // The generic findViewById result is cast to MyRadioGroup on assignment, so a wrong view
      // type under this id throws ClassCastException here rather than reaching the null check.
      MyRadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "tvCollect";
      TextView tvCollect = rootView.findViewById(R.id.tvCollect);
      if (tvCollect == null) {
        break missingId;
      }

      missingId = "tvLike";
      TextView tvLike = rootView.findViewById(R.id.tvLike);
      if (tvLike == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRecent";
      TextView tvRecent = rootView.findViewById(R.id.tvRecent);
      if (tvRecent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogLocalEffectBinding((ConstraintLayout) rootView, btnClose, contentContainer,
          radioGroup, tvCollect, tvLike, tvName, tvRecent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
