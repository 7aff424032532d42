/*
 * Turns the activity_user_register_cn layout into a checked view tree. inflate builds it from the
 * resource and hands the root to bind. bind looks up a button, three edit fields, two text views
 * and three ConstraintLayouts by resource ID in a fixed order, throwing NullPointerException with
 * the name of the first absent one. When all are found, the root ConstraintLayout is wrapped in a
 * binding whose getRoot returns it.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivityUserRegisterCnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the root and the children that bind verified; the root is kept for getRoot.
   */
  public ActivityUserRegisterCnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText edCode, @NonNull EditText edNum,
      @NonNull EditText edPwd, @NonNull TextView tvGetCheckCode, @NonNull TextView tvLicences,
      @NonNull ConstraintLayout viewCode, @NonNull ConstraintLayout viewCount,
      @NonNull ConstraintLayout viewPwd) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attachToRoot is false; attaching, when asked,
    // is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_register_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterCnBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String id;
    // A break jumps past the return to the throw, so construction happens only after the last
    // lookup succeeds.
    missingId: {
      id = "btnLogin";
      // btnLogin is both the reported name and the resource ID, so a failure here reads Missing
      // required view with ID: btnLogin.
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      id = "edCode";
      EditText edCode = rootView.findViewById(R.id.ed_code);
      if (edCode == null) {
        break missingId;
      }

      id = "edNum";
      EditText edNum = rootView.findViewById(R.id.ed_num);
      if (edNum == null) {
        break missingId;
      }

      id = "edPwd";
      EditText edPwd = rootView.findViewById(R.id.ed_pwd);
      if (edPwd == null) {
        break missingId;
      }

      id = "tvGetCheckCode";
      TextView tvGetCheckCode = rootView.findViewById(R.id.tv_get_check_code);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = "tvLicences";
      TextView tvLicences = rootView.findViewById(R.id.tv_licences);
      if (tvLicences == null) {
        break missingId;
      }

      id = "viewCode";
      ConstraintLayout viewCode = rootView.findViewById(R.id.view_code);
      if (viewCode == null) {
        break missingId;
      }

      id = "viewCount";
      ConstraintLayout viewCount = rootView.findViewById(R.id.view_count);
      if (viewCount == null) {
        break missingId;
      }

      id = "viewPwd";
      ConstraintLayout viewPwd = rootView.findViewById(R.id.view_pwd);
      if (viewPwd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUserRegisterCnBinding((ConstraintLayout) rootView, btnLogin, edCode, edNum,
          edPwd, tvGetCheckCode, tvLicences, viewCode, viewCount, viewPwd);
    }
    // Reached only through a break; id names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
