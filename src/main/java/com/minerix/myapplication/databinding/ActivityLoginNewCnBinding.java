/*
 * Binds the activity_login_new_cn layout, a phone-number and check-code variant with its own
 * required ids such as ed_num, img_phone, img_code, tv_get_check_code and img_wecheat_login
 * alongside the shared guidelines and containers. inflate creates the tree and passes the root to
 * bind, which resolves each id in a fixed order and constructs the binding only if all are
 * present. Any missing id raises an exception naming the first one in that order.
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

import com.lihang.ShadowLayout;
import com.minerix.myapplication.R;

public final class ActivityLoginNewCnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Invoked only from bind after every lookup succeeded, so none of these arguments is null when
   * it runs.
   */
  public ActivityLoginNewCnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edNum, @NonNull EditText edPwd, @NonNull TextView forgetPasswordTextView,
      @NonNull Guideline guideline02, @NonNull Guideline guideline03,
      @NonNull Guideline guideline04, @NonNull Guideline guideline07, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView imgCode, @NonNull ImageView imgLogo,
      @NonNull ImageView imgLogoFaker, @NonNull ImageView imgPhone,
      @NonNull ImageView imgWecheatLogin, @NonNull View line01, @NonNull View line02,
      @NonNull View line03, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvNum,
      @NonNull TextView tvThirdPartLogin, @NonNull TextView txtTest,
      @NonNull ConstraintLayout viewCount, @NonNull ConstraintLayout viewPwd,
      @NonNull ConstraintLayout viewSelectNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root view bind received; it is the view the caller attaches to the screen.
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only shapes its layout params; the explicit
    // addView below attaches it, and that step requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login_new_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewCnBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated just before each search, so a break exits with the name of the first
    // absent view; e.g. without ed_num the message ends in "edNum" and no later id is checked.
    missingId: {
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "edNum";
      // Error names use the field form (edNum), while the layout id is snake_case (ed_num); search
      // the XML for the underscored id when tracing a failure.
      EditText edNum = rootView.findViewById(R.id.ed_num);
      if (edNum == null) {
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

      // Guidelines must exist in the layout like any widget; removing one makes bind throw with
      // its name even though it draws nothing.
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

      missingId = "imgCode";
      ImageView imgCode = rootView.findViewById(R.id.img_code);
      if (imgCode == null) {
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

      missingId = "imgPhone";
      ImageView imgPhone = rootView.findViewById(R.id.img_phone);
      if (imgPhone == null) {
        break missingId;
      }

      missingId = "imgWecheatLogin";
      ImageView imgWecheatLogin = rootView.findViewById(R.id.img_wecheat_login);
      if (imgWecheatLogin == null) {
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

      // findViewById searches the entire subtree, so this id resolves even when the view sits
      // inside one of the nested containers.
      missingId = "tvGetCheckCode";
      TextView tvGetCheckCode = rootView.findViewById(R.id.tv_get_check_code);
      if (tvGetCheckCode == null) {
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

      // Requires the layout's root element to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the exception below.
      return new ActivityLoginNewCnBinding((ConstraintLayout) rootView, btnLogin, edNum, edPwd,
          forgetPasswordTextView, guideline02, guideline03, guideline04, guideline07, guideline2,
          guideline3, imgCode, imgLogo, imgLogoFaker, imgPhone, imgWecheatLogin, line01, line02,
          line03, mShadowLayout, tvGetCheckCode, tvNum, tvThirdPartLogin, txtTest, viewCount,
          viewPwd, viewSelectNum);
    }
    // bind never returns null: a failed lookup ends here with the first missing id's field name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
