/*
 * Binds the activity_login_new layout, whose required children include the email and password
 * fields, several Guidelines, divider views, a ShadowLayout and a LoginButton. inflate creates the
 * tree and hands its root to bind, which walks the ids in a fixed order and constructs the binding
 * only if each one resolves; getRoot then returns that same root. The lookup order decides which
 * missing id is reported, and the string recorded for each view is its camelCase field name rather
 * than the resource id.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.lihang.ShadowLayout;
import com.minerix.myapplication.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called only by bind, so every argument has already passed a null check; the root is what
   * getRoot later returns.
   */
  public ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButton btnFacebookLoginNew, @NonNull Button btnLogin, @NonNull EditText edEmail,
      @NonNull EditText edPwd, @NonNull TextView forgetPasswordTextView,
      @NonNull Guideline guideline02, @NonNull Guideline guideline03,
      @NonNull Guideline guideline04, @NonNull Guideline guideline07, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView imgAccount, @NonNull ImageView imgClear,
      @NonNull ImageView imgFacebookLogin, @NonNull ImageView imgGoogleLogin,
      @NonNull ImageView imgLogo, @NonNull ImageView imgLogoFaker, @NonNull ImageView imgPwd,
      @NonNull ImageView imgVisible, @NonNull View line01, @NonNull View line02,
      @NonNull View line03, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView registerTextView, @NonNull TextView tvNum,
      @NonNull TextView tvThirdPartLogin, @NonNull TextView txtTest,
      @NonNull ConstraintLayout viewCount, @NonNull ConstraintLayout viewPwd,
      @NonNull ConstraintLayout viewSelectNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so this is the view to attach to the screen, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout params; when
    // attachToParent is true the root is added afterwards, and a null parent in that case throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup assigns its name to missingId before searching, so breaking out of this block
    // leaves the name of the first view not found; later lookups are skipped entirely.
    missingId: {
      missingId = "btnFacebookLoginNew";
      // The reported name is the field form, while the resource id is snake_case
      // (btn_facebook_login_new), so search the layout XML for the underscored form when this name
      // appears in the error.
      LoginButton btnFacebookLoginNew = rootView.findViewById(R.id.btn_facebook_login_new);
      if (btnFacebookLoginNew == null) {
        break missingId;
      }

      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "edEmail";
      EditText edEmail = rootView.findViewById(R.id.ed_email);
      if (edEmail == null) {
        break missingId;
      }

      missingId = "edPwd";
      EditText edPwd = rootView.findViewById(R.id.ed_pwd);
      if (edPwd == null) {
        break missingId;
      }

      missingId = "forgetPasswordTextView";
      TextView forgetPasswordTextView = rootView.findViewById(R.id.forgetPasswordTextView);
      if (forgetPasswordTextView == null) {
        break missingId;
      }

      // Guidelines are required like visible widgets; removing one from the layout makes bind
      // throw with its name.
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

      missingId = "guideline04";
      Guideline guideline04 = rootView.findViewById(R.id.guideline04);
      if (guideline04 == null) {
        break missingId;
      }

      missingId = "guideline07";
      Guideline guideline07 = rootView.findViewById(R.id.guideline07);
      if (guideline07 == null) {
        break missingId;
      }

      missingId = "guideline2";
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      missingId = "guideline3";
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      missingId = "imgAccount";
      ImageView imgAccount = rootView.findViewById(R.id.img_account);
      if (imgAccount == null) {
        break missingId;
      }

      missingId = "imgClear";
      ImageView imgClear = rootView.findViewById(R.id.img_clear);
      if (imgClear == null) {
        break missingId;
      }

      missingId = "imgFacebookLogin";
      ImageView imgFacebookLogin = rootView.findViewById(R.id.img_facebook_login);
      if (imgFacebookLogin == null) {
        break missingId;
      }

      missingId = "imgGoogleLogin";
      ImageView imgGoogleLogin = rootView.findViewById(R.id.img_google_login);
      if (imgGoogleLogin == null) {
        break missingId;
      }

      missingId = "imgLogo";
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "imgLogoFaker";
      ImageView imgLogoFaker = rootView.findViewById(R.id.img_logo_faker);
      if (imgLogoFaker == null) {
        break missingId;
      }

      missingId = "imgPwd";
      ImageView imgPwd = rootView.findViewById(R.id.img_pwd);
      if (imgPwd == null) {
        break missingId;
      }

      missingId = "imgVisible";
      ImageView imgVisible = rootView.findViewById(R.id.img_visible);
      if (imgVisible == null) {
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

      missingId = "mShadowLayout";
      ShadowLayout mShadowLayout = rootView.findViewById(R.id.mShadowLayout);
      if (mShadowLayout == null) {
        break missingId;
      }

      missingId = "registerTextView";
      TextView registerTextView = rootView.findViewById(R.id.registerTextView);
      if (registerTextView == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvThirdPartLogin";
      TextView tvThirdPartLogin = rootView.findViewById(R.id.tv_third_part_login);
      if (tvThirdPartLogin == null) {
        break missingId;
      }

      missingId = "txtTest";
      TextView txtTest = rootView.findViewById(R.id.txt_test);
      if (txtTest == null) {
        break missingId;
      }

      missingId = "viewCount";
      // findViewById searches the whole subtree from the root, so these containers resolve however
      // deeply they are nested, and a duplicate id resolves to whichever match the search reaches
      // first.
      ConstraintLayout viewCount = rootView.findViewById(R.id.view_count);
      if (viewCount == null) {
        break missingId;
      }

      missingId = "viewPwd";
      ConstraintLayout viewPwd = rootView.findViewById(R.id.view_pwd);
      if (viewPwd == null) {
        break missingId;
      }

      missingId = "viewSelectNum";
      ConstraintLayout viewSelectNum = rootView.findViewById(R.id.view_select_num);
      if (viewSelectNum == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, btnFacebookLoginNew, btnLogin,
          edEmail, edPwd, forgetPasswordTextView, guideline02, guideline03, guideline04, guideline07,
          guideline2, guideline3, imgAccount, imgClear, imgFacebookLogin, imgGoogleLogin, imgLogo,
          imgLogoFaker, imgPwd, imgVisible, line01, line02, line03, mShadowLayout, registerTextView,
          tvNum, tvThirdPartLogin, txtTest, viewCount, viewPwd, viewSelectNum);
    }
    // Throwing instead of returning null keeps bind's @NonNull result; e.g. a layout lacking both
    // ed_email and ed_pwd reports only "edEmail", since that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
