/*
 * Turns the fragment_plus916_delay layout into a typed binding. inflate builds the tree from the
 * layout resource and passes its root to bind. bind fetches each required view by ID in a fixed
 * order and fails on the first one that is absent. After all lookups succeed, bind calls the
 * constructor with the found views, and getRoot then returns the root layout.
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
import androidx.viewbinding.ViewBinding;

import com.valratix.lib.view.IconTextView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyGroup;

/**
 * This class has the same structure as the aisle binding. Its view set is smaller and adds tvUnit,
 * so the two classes cannot be used in place of each other.
 */
public final class FragmentPlus916DelayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The argument order matches the lookup order in bind, and the call at the end of bind depends
   * on it positionally.
   */
  public FragmentPlus916DelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyGroup groupBottom, @NonNull MyGroup groupLeft1, @NonNull MyGroup groupLeft2,
      @NonNull MyGroup groupLeft3, @NonNull MyGroup groupRight1, @NonNull MyGroup groupRight2,
      @NonNull MyGroup groupRight3, @NonNull MyGroup groupTop, @NonNull ImageView ivBugleBottom,
      @NonNull ImageView ivBugleLeft1, @NonNull ImageView ivBugleLeft2,
      @NonNull ImageView ivBugleLeft3, @NonNull ImageView ivBugleRight1,
      @NonNull ImageView ivBugleRight2, @NonNull ImageView ivBugleRight3,
      @NonNull ImageView ivBugleTop, @NonNull TextView tvBottomValue, @NonNull ImageView tvCar,
      @NonNull TextView tvLeftValue1, @NonNull TextView tvLeftValue2, @NonNull TextView tvLeftValue3,
      @NonNull TextView tvRightValue1, @NonNull TextView tvRightValue2,
      @NonNull TextView tvRightValue3, @NonNull TextView tvTopValue, @NonNull IconTextView tvUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlus916DelayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, so whoever later
    // adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlus916DelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and the
    // optional addView does the actual attach. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_plus916_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach. A missing view therefore throws while the root is already
    // a child of the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlus916DelayBinding bind(@NonNull View rootView) {
    // Each step overwrites missingId before its lookup, so the value at a break always names the
    // view that failed.
    String missingId;
    missingIdBlock: {
      missingId = "groupBottom";
      // findViewById checks the root and all of its descendants. A view of the wrong class under
      // this ID causes ClassCastException rather than a break.
      MyGroup groupBottom = rootView.findViewById(R.id.groupBottom);
      if (groupBottom == null) {
        break missingIdBlock;
      }

      missingId = "groupLeft1";
      MyGroup groupLeft1 = rootView.findViewById(R.id.groupLeft1);
      if (groupLeft1 == null) {
        break missingIdBlock;
      }

      missingId = "groupLeft2";
      MyGroup groupLeft2 = rootView.findViewById(R.id.groupLeft2);
      if (groupLeft2 == null) {
        break missingIdBlock;
      }

      missingId = "groupLeft3";
      MyGroup groupLeft3 = rootView.findViewById(R.id.groupLeft3);
      if (groupLeft3 == null) {
        break missingIdBlock;
      }

      missingId = "groupRight1";
      MyGroup groupRight1 = rootView.findViewById(R.id.groupRight1);
      if (groupRight1 == null) {
        break missingIdBlock;
      }

      missingId = "groupRight2";
      MyGroup groupRight2 = rootView.findViewById(R.id.groupRight2);
      if (groupRight2 == null) {
        break missingIdBlock;
      }

      missingId = "groupRight3";
      MyGroup groupRight3 = rootView.findViewById(R.id.groupRight3);
      if (groupRight3 == null) {
        break missingIdBlock;
      }

      missingId = "groupTop";
      MyGroup groupTop = rootView.findViewById(R.id.groupTop);
      if (groupTop == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleBottom";
      ImageView ivBugleBottom = rootView.findViewById(R.id.ivBugleBottom);
      if (ivBugleBottom == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleLeft1";
      ImageView ivBugleLeft1 = rootView.findViewById(R.id.ivBugleLeft1);
      if (ivBugleLeft1 == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleLeft2";
      ImageView ivBugleLeft2 = rootView.findViewById(R.id.ivBugleLeft2);
      if (ivBugleLeft2 == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleLeft3";
      ImageView ivBugleLeft3 = rootView.findViewById(R.id.ivBugleLeft3);
      if (ivBugleLeft3 == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleRight1";
      ImageView ivBugleRight1 = rootView.findViewById(R.id.ivBugleRight1);
      if (ivBugleRight1 == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleRight2";
      ImageView ivBugleRight2 = rootView.findViewById(R.id.ivBugleRight2);
      if (ivBugleRight2 == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleRight3";
      ImageView ivBugleRight3 = rootView.findViewById(R.id.ivBugleRight3);
      if (ivBugleRight3 == null) {
        break missingIdBlock;
      }

      missingId = "ivBugleTop";
      ImageView ivBugleTop = rootView.findViewById(R.id.ivBugleTop);
      if (ivBugleTop == null) {
        break missingIdBlock;
      }

      missingId = "tvBottomValue";
      TextView tvBottomValue = rootView.findViewById(R.id.tvBottomValue);
      if (tvBottomValue == null) {
        break missingIdBlock;
      }

      missingId = "tvCar";
      // The tvCar ID is fetched as an ImageView here, just as in the aisle binding, so both
      // layouts must declare it with a compatible type.
      ImageView tvCar = rootView.findViewById(R.id.tvCar);
      if (tvCar == null) {
        break missingIdBlock;
      }

      missingId = "tvLeftValue1";
      TextView tvLeftValue1 = rootView.findViewById(R.id.tvLeftValue1);
      if (tvLeftValue1 == null) {
        break missingIdBlock;
      }

      missingId = "tvLeftValue2";
      TextView tvLeftValue2 = rootView.findViewById(R.id.tvLeftValue2);
      if (tvLeftValue2 == null) {
        break missingIdBlock;
      }

      missingId = "tvLeftValue3";
      TextView tvLeftValue3 = rootView.findViewById(R.id.tvLeftValue3);
      if (tvLeftValue3 == null) {
        break missingIdBlock;
      }

      missingId = "tvRightValue1";
      TextView tvRightValue1 = rootView.findViewById(R.id.tvRightValue1);
      if (tvRightValue1 == null) {
        break missingIdBlock;
      }

      missingId = "tvRightValue2";
      TextView tvRightValue2 = rootView.findViewById(R.id.tvRightValue2);
      if (tvRightValue2 == null) {
        break missingIdBlock;
      }

      missingId = "tvRightValue3";
      TextView tvRightValue3 = rootView.findViewById(R.id.tvRightValue3);
      if (tvRightValue3 == null) {
        break missingIdBlock;
      }

      missingId = "tvTopValue";
      TextView tvTopValue = rootView.findViewById(R.id.tvTopValue);
      if (tvTopValue == null) {
        break missingIdBlock;
      }

      missingId = "tvUnit";
      // tvUnit is the last lookup. If it is missing, every earlier view has already been found,
      // and the message names tvUnit.
      IconTextView tvUnit = rootView.findViewById(R.id.tvUnit);
      if (tvUnit == null) {
        break missingIdBlock;
      }

      // Reaching this line means no lookup broke out of the block. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentPlus916DelayBinding((ConstraintLayout) rootView, groupBottom, groupLeft1,
          groupLeft2, groupLeft3, groupRight1, groupRight2, groupRight3, groupTop, ivBugleBottom,
          ivBugleLeft1, ivBugleLeft2, ivBugleLeft3, ivBugleRight1, ivBugleRight2, ivBugleRight3,
          ivBugleTop, tvBottomValue, tvCar, tvLeftValue1, tvLeftValue2, tvLeftValue3, tvRightValue1,
          tvRightValue2, tvRightValue3, tvTopValue, tvUnit);
    }
    // This line runs only after a break. For example, a layout without tvTopValue produces
    // "Missing required view with ID: tvTopValue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
