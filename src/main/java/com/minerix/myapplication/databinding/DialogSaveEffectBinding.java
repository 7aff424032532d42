/*
 * Turns the dialog_save_effect layout into an object with typed references to its buttons, two
 * text inputs and two radio buttons. Callers either inflate the layout through the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind finds
 * every required id under the root before it builds the object, so a returned binding never holds
 * a null view. A layout missing any id fails with a NullPointerException that names it. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class DialogSaveEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatEditText editFileName;

  @NonNull
  public final AppCompatEditText editMark;

  /**
   * Bound to the view whose resource id is radioALL; the field and the constructor parameter spell
   * it radioAll.
   */
  @NonNull
  public final AppCompatRadioButton radioAll;

  @NonNull
  public final AppCompatRadioButton radioSingle;

  /**
   * bind calls this only after every argument was found, so each stored field is non-null.
   */
  public DialogSaveEffectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnSave,
      @NonNull AppCompatEditText editFileName, @NonNull AppCompatEditText editMark,
      @NonNull AppCompatRadioButton radioAll, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioSingle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.editFileName = editFileName;
    this.editMark = editMark;
    this.radioAll = radioAll;
    this.radioSingle = radioSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_save_effect, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveEffectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the name of the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnCancel;
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      missingId = "btnSave";
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editFileName;
      missingId = "editFileName";
      AppCompatEditText editFileName = rootView.findViewById(id);
      if (editFileName == null) {
        break missingId;
      }

      id = R.id.editMark;
      missingId = "editMark";
      AppCompatEditText editMark = rootView.findViewById(id);
      if (editMark == null) {
        break missingId;
      }

      id = R.id.radioALL;
      missingId = "radioALL";
      AppCompatRadioButton radioAll = rootView.findViewById(id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioSingle;
      missingId = "radioSingle";
      AppCompatRadioButton radioSingle = rootView.findViewById(id);
      if (radioSingle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogSaveEffectBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSave,
          editFileName, editMark, radioAll, radioGroup, radioSingle, tvTitle);
    }
    // Reached only through a break, so missingId names the view that failed; for example, a layout
    // without btnSave, after btnCancel and btnClose were found, yields Missing required view with
    // ID: btnSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
