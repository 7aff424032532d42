/*
 * Builds a binding for the view_eq_scale layout. Inflate creates the view tree detached, adds it
 * to the parent only when asked, and passes it to bind. Bind requires thirteen children to exist:
 * four guidelines, three line views, an image, the MVSNum_SeekBar_EQ slider and four text views.
 * It hands them to the constructor with the ConstraintLayout root, which getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MVSNum_SeekBar_EQ;

public final class ViewEqScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewEqScaleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline01, @NonNull Guideline guideline02,
      @NonNull Guideline guideline03, @NonNull ImageView imgCircle, @NonNull View line01,
      @NonNull View line02, @NonNull View line03, @NonNull MVSNum_SeekBar_EQ seekBar,
      @NonNull TextView tvDb, @NonNull TextView tvEqNum, @NonNull TextView tvHz,
      @NonNull TextView tvQData) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEqScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and passes false, so the parent is never dereferenced and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEqScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so layout params come from the parent
    // while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_eq_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEqScaleBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    String missingId;
    // The lookups run in this fixed order. Before each one, missingId is set to the name the error
    // will report, and a null result breaks out to the throw. For example, if every view through
    // tv_eq_num is found but tv_hz is absent, the message ends in "tvHz" and tv_q_data is never
    // looked up.
    missingId: {
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "guideline01";
      Guideline guideline01 = rootView.findViewById(R.id.guideline01);
      if (guideline01 == null) {
        break missingId;
      }

      missingId = "guideline02";
      Guideline guideline02 = rootView.findViewById(R.id.guideline02);
      if (guideline02 == null) {
        break missingId;
      }

      missingId = "guideline03";
      Guideline guideline03 = rootView.findViewById(R.id.guideline03);
      if (guideline03 == null) {
        break missingId;
      }

      missingId = "imgCircle";
      ImageView imgCircle = rootView.findViewById(R.id.img_circle);
      if (imgCircle == null) {
        break missingId;
      }

      missingId = "line01";
      View line01 = rootView.findViewById(R.id.line_01);
      if (line01 == null) {
        break missingId;
      }

      missingId = "line02";
      View line02 = rootView.findViewById(R.id.line_02);
      if (line02 == null) {
        break missingId;
      }

      missingId = "line03";
      View line03 = rootView.findViewById(R.id.line_03);
      if (line03 == null) {
        break missingId;
      }

      missingId = "seekBar";
      // A view with this id that is not an MVSNum_SeekBar_EQ fails here with ClassCastException
      // rather than with the missing-view error.
      MVSNum_SeekBar_EQ seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvDb";
      TextView tvDb = rootView.findViewById(R.id.tv_db);
      if (tvDb == null) {
        break missingId;
      }

      missingId = "tvEqNum";
      TextView tvEqNum = rootView.findViewById(R.id.tv_eq_num);
      if (tvEqNum == null) {
        break missingId;
      }

      missingId = "tvHz";
      TextView tvHz = rootView.findViewById(R.id.tv_hz);
      if (tvHz == null) {
        break missingId;
      }

      missingId = "tvQData";
      TextView tvQData = rootView.findViewById(R.id.tv_q_data);
      if (tvQData == null) {
        break missingId;
      }

      // The root cast requires the top element of view_eq_scale to be a ConstraintLayout.
      return new ViewEqScaleBinding((ConstraintLayout) rootView, guideline, guideline01,
          guideline02, guideline03, imgCircle, line01, line02, line03, seekBar, tvDb, tvEqNum,
          tvHz, tvQData);
    }
    // This line is reached only through a break, so missingId holds the name of the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
