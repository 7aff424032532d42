/*
 * Binds the views of the fragment_plus916_eq layout to one object whose getRoot returns the
 * layout's root ConstraintLayout. Control reaches bind in one of two ways. Either inflate builds
 * the view tree from the layout resource, attaches it to a parent on request, and passes it to
 * bind, or bind is handed a tree inflated elsewhere. bind looks up every required child with
 * findViewById in the alphabetical order of their binding names. It builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first absent child.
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
import com.minerix.myapplication.view.EQ_View;
import com.minerix.myapplication.view.EqViewPager;
import com.minerix.myapplication.view.MVSNum_SeekBar_EQ;

/**
 * Implements ViewBinding, so callers treat it like any other binding: get an instance from one of
 * the static factories, then use getRoot as the fragment's content view. The class is final and
 * holds no mutable state.
 */
public final class FragmentPlus916EqBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is set once in the constructor and never reassigned,
   * so every getRoot call on one instance returns the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentPlus916EqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eqInit,
      @NonNull EQ_View eqPage, @NonNull Guideline guideline, @NonNull Guideline guideline01,
      @NonNull Guideline guideline02, @NonNull Guideline guideline03,
      @NonNull Guideline guideline031, @NonNull Guideline guideline033,
      @NonNull Guideline guideline04, @NonNull Guideline guideline1, @NonNull ImageView imgCar,
      @NonNull ImageView imgCircle, @NonNull ImageView imgPage1, @NonNull ImageView imgPage2,
      @NonNull ImageView imgPage3, @NonNull ImageView imgPage4, @NonNull ImageView imgPage5,
      @NonNull ImageView imgPage6, @NonNull ImageView ivBugleBottom,
      @NonNull ImageView ivBugleLeft1, @NonNull ImageView ivBugleLeft2,
      @NonNull ImageView ivBugleLeft3, @NonNull ImageView ivBugleRight1,
      @NonNull ImageView ivBugleRight2, @NonNull ImageView ivBugleRight3,
      @NonNull ImageView ivBugleTop, @NonNull View line01, @NonNull View line02,
      @NonNull View line03, @NonNull ImageView line05, @NonNull MVSNum_SeekBar_EQ seekBar,
      @NonNull TextView tvBalance, @NonNull TextView tvDb, @NonNull TextView tvEqNum,
      @NonNull TextView tvGain, @NonNull TextView tvHz, @NonNull TextView tvNum,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvQData, @NonNull TextView tvQData03,
      @NonNull TextView tvRate, @NonNull ConstraintLayout view08,
      @NonNull ConstraintLayout view09, @NonNull EqViewPager viewpage, @NonNull ImageView whiteLine01,
      @NonNull ImageView whiteLine02, @NonNull ImageView whiteLine03, @NonNull ImageView whiteLine04,
      @NonNull ImageView whiteLine06, @NonNull ImageView whiteLine08, @NonNull ImageView whiteLine09,
      @NonNull ImageView whiteLine10, @NonNull ImageView whiteLine11) {
    this.rootView = rootView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating without a parent. It forwards null and false, so the root
   * is neither attached nor given layout parameters from a parent.
   */
  @NonNull
  public static FragmentPlus916EqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Full factory: inflates the layout, optionally adds it to parent, then binds. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentPlus916EqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to inflate but with attachToRoot false. The parent then only supplies
    // LayoutParams for the root, and the returned view is the layout root itself rather than the
    // parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_plus916_eq, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own top view, which is the
    // view bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. rootView must be the layout's
   * ConstraintLayout root. Each child is searched with findViewById, which checks the view and its
   * descendants and returns null when nothing matches.
   */
  @NonNull
  public static FragmentPlus916EqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Labeled block: a break from any lookup skips the return at its end and falls through to the
    // throw, carrying whatever missingId held at that moment. The label and the String share the
    // name missingId; Java keeps labels and variables in separate namespaces.
    missingId: {
      // id and missingId are set before each lookup, so after a break they still describe the view
      // that failed. The same three steps repeat for every child below.
      id = R.id.eq_init;
      missingId = "eqInit";
      // findViewById is generic, so its result is cast to the declared type here. A view with this
      // id but an incompatible class raises ClassCastException instead of reaching the null check.
      ImageView eqInit = rootView.findViewById(id);
      if (eqInit == null) {
        break missingId;
      }

      id = R.id.eq_page;
      missingId = "eqPage";
      // The same type check applies to this custom class, so the layout must declare eq_page as
      // EQ_View or a subclass.
      EQ_View eqPage = rootView.findViewById(id);
      if (eqPage == null) {
        break missingId;
      }

      id = R.id.guideline;
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline01;
      missingId = "guideline01";
      Guideline guideline01 = rootView.findViewById(id);
      if (guideline01 == null) {
        break missingId;
      }

      id = R.id.guideline02;
      missingId = "guideline02";
      Guideline guideline02 = rootView.findViewById(id);
      if (guideline02 == null) {
        break missingId;
      }

      id = R.id.guideline03;
      missingId = "guideline03";
      Guideline guideline03 = rootView.findViewById(id);
      if (guideline03 == null) {
        break missingId;
      }

      id = R.id.guideline031;
      missingId = "guideline031";
      Guideline guideline031 = rootView.findViewById(id);
      if (guideline031 == null) {
        break missingId;
      }

      id = R.id.guideline033;
      missingId = "guideline033";
      Guideline guideline033 = rootView.findViewById(id);
      if (guideline033 == null) {
        break missingId;
      }

      id = R.id.guideline04;
      missingId = "guideline04";
      Guideline guideline04 = rootView.findViewById(id);
      if (guideline04 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      missingId = "guideline1";
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_car;
      missingId = "imgCar";
      ImageView imgCar = rootView.findViewById(id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_circle;
      missingId = "imgCircle";
      ImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.img_page_1;
      missingId = "imgPage1";
      ImageView imgPage1 = rootView.findViewById(id);
      if (imgPage1 == null) {
        break missingId;
      }

      id = R.id.img_page_2;
      missingId = "imgPage2";
      ImageView imgPage2 = rootView.findViewById(id);
      if (imgPage2 == null) {
        break missingId;
      }

      id = R.id.img_page_3;
      missingId = "imgPage3";
      ImageView imgPage3 = rootView.findViewById(id);
      if (imgPage3 == null) {
        break missingId;
      }

      id = R.id.img_page_4;
      missingId = "imgPage4";
      ImageView imgPage4 = rootView.findViewById(id);
      if (imgPage4 == null) {
        break missingId;
      }

      id = R.id.img_page_5;
      missingId = "imgPage5";
      ImageView imgPage5 = rootView.findViewById(id);
      if (imgPage5 == null) {
        break missingId;
      }

      id = R.id.img_page_6;
      missingId = "imgPage6";
      ImageView imgPage6 = rootView.findViewById(id);
      if (imgPage6 == null) {
        break missingId;
      }

      id = R.id.ivBugleBottom;
      missingId = "ivBugleBottom";
      ImageView ivBugleBottom = rootView.findViewById(id);
      if (ivBugleBottom == null) {
        break missingId;
      }

      id = R.id.ivBugleLeft1;
      missingId = "ivBugleLeft1";
      ImageView ivBugleLeft1 = rootView.findViewById(id);
      if (ivBugleLeft1 == null) {
        break missingId;
      }

      id = R.id.ivBugleLeft2;
      missingId = "ivBugleLeft2";
      ImageView ivBugleLeft2 = rootView.findViewById(id);
      if (ivBugleLeft2 == null) {
        break missingId;
      }

      id = R.id.ivBugleLeft3;
      missingId = "ivBugleLeft3";
      ImageView ivBugleLeft3 = rootView.findViewById(id);
      if (ivBugleLeft3 == null) {
        break missingId;
      }

      id = R.id.ivBugleRight1;
      missingId = "ivBugleRight1";
      ImageView ivBugleRight1 = rootView.findViewById(id);
      if (ivBugleRight1 == null) {
        break missingId;
      }

      id = R.id.ivBugleRight2;
      missingId = "ivBugleRight2";
      ImageView ivBugleRight2 = rootView.findViewById(id);
      if (ivBugleRight2 == null) {
        break missingId;
      }

      id = R.id.ivBugleRight3;
      missingId = "ivBugleRight3";
      ImageView ivBugleRight3 = rootView.findViewById(id);
      if (ivBugleRight3 == null) {
        break missingId;
      }

      id = R.id.ivBugleTop;
      missingId = "ivBugleTop";
      ImageView ivBugleTop = rootView.findViewById(id);
      if (ivBugleTop == null) {
        break missingId;
      }

      id = R.id.line_01;
      missingId = "line01";
      // Declared as plain View, so any widget type with this id passes the lookup; only presence
      // is checked.
      View line01 = rootView.findViewById(id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line_02;
      missingId = "line02";
      View line02 = rootView.findViewById(id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line_03;
      missingId = "line03";
      View line03 = rootView.findViewById(id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.line_05;
      missingId = "line05";
      ImageView line05 = rootView.findViewById(id);
      if (line05 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      missingId = "seekBar";
      MVSNum_SeekBar_EQ seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_db;
      missingId = "tvDb";
      TextView tvDb = rootView.findViewById(id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_eq_num;
      missingId = "tvEqNum";
      TextView tvEqNum = rootView.findViewById(id);
      if (tvEqNum == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      missingId = "tvGain";
      TextView tvGain = rootView.findViewById(id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_hz;
      missingId = "tvHz";
      TextView tvHz = rootView.findViewById(id);
      if (tvHz == null) {
        break missingId;
      }

      id = R.id.tv_num;
      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      missingId = "tvNum1";
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      missingId = "tvNum2";
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      missingId = "tvNum3";
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      missingId = "tvNum4";
      TextView tvNum4 = rootView.findViewById(id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_q_data;
      missingId = "tvQData";
      TextView tvQData = rootView.findViewById(id);
      if (tvQData == null) {
        break missingId;
      }

      id = R.id.tv_q_data_03;
      missingId = "tvQData03";
      TextView tvQData03 = rootView.findViewById(id);
      if (tvQData03 == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      missingId = "tvRate";
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.view_08;
      missingId = "view08";
      // findViewById searches the whole subtree under rootView, so a view's depth in the nesting,
      // including inside containers like this ConstraintLayout, does not affect whether it is
      // found.
      ConstraintLayout view08 = rootView.findViewById(id);
      if (view08 == null) {
        break missingId;
      }

      id = R.id.view_09;
      missingId = "view09";
      ConstraintLayout view09 = rootView.findViewById(id);
      if (view09 == null) {
        break missingId;
      }

      id = R.id.viewpage;
      missingId = "viewpage";
      EqViewPager viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      id = R.id.white_line_01;
      missingId = "whiteLine01";
      ImageView whiteLine01 = rootView.findViewById(id);
      if (whiteLine01 == null) {
        break missingId;
      }

      id = R.id.white_line_02;
      missingId = "whiteLine02";
      ImageView whiteLine02 = rootView.findViewById(id);
      if (whiteLine02 == null) {
        break missingId;
      }

      id = R.id.white_line_03;
      missingId = "whiteLine03";
      ImageView whiteLine03 = rootView.findViewById(id);
      if (whiteLine03 == null) {
        break missingId;
      }

      id = R.id.white_line_04;
      missingId = "whiteLine04";
      ImageView whiteLine04 = rootView.findViewById(id);
      if (whiteLine04 == null) {
        break missingId;
      }

      id = R.id.white_line_06;
      missingId = "whiteLine06";
      ImageView whiteLine06 = rootView.findViewById(id);
      if (whiteLine06 == null) {
        break missingId;
      }

      id = R.id.white_line_08;
      missingId = "whiteLine08";
      ImageView whiteLine08 = rootView.findViewById(id);
      if (whiteLine08 == null) {
        break missingId;
      }

      id = R.id.white_line_09;
      missingId = "whiteLine09";
      ImageView whiteLine09 = rootView.findViewById(id);
      if (whiteLine09 == null) {
        break missingId;
      }

      id = R.id.white_line_10;
      missingId = "whiteLine10";
      ImageView whiteLine10 = rootView.findViewById(id);
      if (whiteLine10 == null) {
        break missingId;
      }

      id = R.id.white_line_11;
      missingId = "whiteLine11";
      // Last lookup; getting past this check means every required child exists.
      ImageView whiteLine11 = rootView.findViewById(id);
      if (whiteLine11 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check. A root of another class raises
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentPlus916EqBinding((ConstraintLayout) rootView, eqInit, eqPage, guideline,
          guideline01, guideline02, guideline03, guideline031, guideline033, guideline04, guideline1,
          imgCar, imgCircle, imgPage1, imgPage2, imgPage3, imgPage4, imgPage5, imgPage6,
          ivBugleBottom, ivBugleLeft1, ivBugleLeft2, ivBugleLeft3, ivBugleRight1, ivBugleRight2,
          ivBugleRight3, ivBugleTop, line01, line02, line03, line05, seekBar, tvBalance, tvDb,
          tvEqNum, tvGain, tvHz, tvNum, tvNum1, tvNum2, tvNum3, tvNum4, tvQData, tvQData03, tvRate,
          view08, view09, viewpage, whiteLine01, whiteLine02, whiteLine03, whiteLine04, whiteLine06,
          whiteLine08, whiteLine09, whiteLine10, whiteLine11);
    }
    // Reached only through a break. The message appends the binding name, not the resource name.
    // For example, if both tv_db and white_line_11 are absent, tvDb is looked up first, so the
    // message reads "Missing required view with ID: tvDb".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
