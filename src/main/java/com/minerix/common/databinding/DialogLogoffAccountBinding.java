/*
 * Binds the logoff account dialog layout: inflate builds the views and bind looks up nine views by
 * id in a fixed order, throwing a NullPointerException that names the first one missing. Six
 * references, the root included, are kept as fields; the other views are only checked for
 * presence.
 */
package com.minerix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.common.R;

public final class DialogLogoffAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOneKeyInput;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * Bound from the view with id tvLogoffTip, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView logoffTip;

  /**
   * btnLeft, inputPanel, tvStatementDes and tvTitle are accepted here but not stored, so callers
   * cannot reach them through this binding.
   */
  public DialogLogoffAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull Button btnConfirm, @NonNull ImageView btnLeft, @NonNull Button btnOneKeyInput,
      @NonNull AppCompatEditText editContent, @NonNull LinearLayout inputPanel,
      @NonNull TextView logoffTip, @NonNull TextView tvStatementDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnOneKeyInput = btnOneKeyInput;
    this.editContent = editContent;
    this.logoffTip = logoffTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added afterwards, so a
    // non-null parent is required in that case because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_logoff_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoffAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit: any null lookup breaks out with id set to that view's
    // id, so the order of the lookups decides which missing view is reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = (ImageView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnOneKeyInput;
      Button btnOneKeyInput = (Button) rootView.findViewById(id);
      if (btnOneKeyInput == null) {
        break missingId;
      }

      id = R.id.editContent;
      AppCompatEditText editContent = (AppCompatEditText) rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      // inputPanel must be a LinearLayout in the layout; a different view type makes the cast
      // throw ClassCastException instead of the missing-view error.
      id = R.id.inputPanel;
      LinearLayout inputPanel = (LinearLayout) rootView.findViewById(id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.tvLogoffTip;
      TextView logoffTip = (TextView) rootView.findViewById(id);
      if (logoffTip == null) {
        break missingId;
      }

      id = R.id.tvStatementDes;
      TextView tvStatementDes = (TextView) rootView.findViewById(id);
      if (tvStatementDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to ConstraintLayout to match
      // the rootView field type.
      return new DialogLogoffAccountBinding((ConstraintLayout) rootView, btnClose,
          btnConfirm, btnLeft, btnOneKeyInput, editContent, inputPanel, logoffTip, tvStatementDes,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
