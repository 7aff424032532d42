/*
 * Turns the fragment_plus916_aisle layout into a typed binding. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up every required child
 * by ID in a fixed order and throws as soon as one is absent. Only after every lookup succeeds
 * does bind call the constructor with the root and the found views. Callers reach the tree through
 * getRoot or the public rootView field.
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
import com.minerix.myapplication.view.StrokeView;

/**
 * Implementing ViewBinding lets generic callers get the inflated tree through getRoot without
 * knowing this layout's children.
 */
public final class FragmentPlus916AisleBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameters come in the same order that bind looks the views up. The call at the end of
   * bind passes them positionally, so adding, removing or reordering a parameter means changing
   * that call to match.
   */
  public FragmentPlus916AisleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyGroup groupBottom, @NonNull MyGroup groupLeft1, @NonNull MyGroup groupLeft2,
      @NonNull MyGroup groupLeft3, @NonNull MyGroup groupRight1, @NonNull MyGroup groupRight2,
      @NonNull MyGroup groupRight3, @NonNull MyGroup groupTop, @NonNull ImageView ivBugleBottom,
      @NonNull ImageView ivBugleLeft1, @NonNull ImageView ivBugleLeft2,
      @NonNull ImageView ivBugleLeft3, @NonNull ImageView ivBugleRight1,
      @NonNull ImageView ivBugleRight2, @NonNull ImageView ivBugleRight3,
      @NonNull ImageView ivBugleTop, @NonNull ImageView ivForward, @NonNull ImageView ivPlay,
      @NonNull StrokeView strokeViewHigh, @NonNull StrokeView strokeViewLow,
      @NonNull TextView tvBottomValue, @NonNull ImageView tvCar, @NonNull TextView tvForwardDes,
      @NonNull IconTextView tvHighDB, @NonNull TextView tvHighDes, @NonNull IconTextView tvHighHz,
      @NonNull IconTextView tvHighName, @NonNull IconTextView tvLeftCombination,
      @NonNull TextView tvLeftValue1, @NonNull TextView tvLeftValue2,
      @NonNull TextView tvLeftValue3, @NonNull IconTextView tvLowDB, @NonNull TextView tvLowDes,
      @NonNull IconTextView tvLowHz, @NonNull IconTextView tvLowName,
      @NonNull IconTextView tvMidCombination, @NonNull TextView tvPlayDes,
      @NonNull IconTextView tvRightCombination, @NonNull TextView tvRightValue1,
      @NonNull TextView tvRightValue2, @NonNull TextView tvRightValue3,
      @NonNull TextView tvTopValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlus916AisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlus916AisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when a parent is given. A non-null parent
    // still lets the inflater build layout params for the root, while the actual add is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_plus916_aisle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPlus916AisleBinding bind(@NonNull View rootView) {
    // missingId is set to a view's name just before that view is looked up. When a lookup breaks
    // out of the block, it therefore names exactly the view that was not found.
    String missingId;
    // A break from this labeled block skips the return and lands on the throw. Only a complete set
    // of lookups reaches the constructor.
    missingIdBlock: {
      missingId = "groupBottom";
      // findViewById searches the root and its descendants. The variable's type fixes the generic
      // result, so a view of another class under this ID raises ClassCastException instead of
      // hitting the null check.
      MyGroup groupBottom = rootView.findViewById(R.id.groupBottom);
      if (groupBottom == null) {
        // Lookups stop at the first miss. For example, if groupBottom exists but groupLeft1 does
        // not, the exception reads "Missing required view with ID: groupLeft1" and no later IDs
        // are checked.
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

      missingId = "ivForward";
      ImageView ivForward = rootView.findViewById(R.id.ivForward);
      if (ivForward == null) {
        break missingIdBlock;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingIdBlock;
      }

      missingId = "strokeViewHigh";
      // StrokeView comes from the app's own view package, so the layout must declare this ID with
      // that class or a subclass of it.
      StrokeView strokeViewHigh = rootView.findViewById(R.id.strokeViewHigh);
      if (strokeViewHigh == null) {
        break missingIdBlock;
      }

      missingId = "strokeViewLow";
      StrokeView strokeViewLow = rootView.findViewById(R.id.strokeViewLow);
      if (strokeViewLow == null) {
        break missingIdBlock;
      }

      missingId = "tvBottomValue";
      TextView tvBottomValue = rootView.findViewById(R.id.tvBottomValue);
      if (tvBottomValue == null) {
        break missingIdBlock;
      }

      missingId = "tvCar";
      // Although its name starts with tv, this ID is looked up as an ImageView, and the layout
      // must match that type.
      ImageView tvCar = rootView.findViewById(R.id.tvCar);
      if (tvCar == null) {
        break missingIdBlock;
      }

      missingId = "tvForwardDes";
      TextView tvForwardDes = rootView.findViewById(R.id.tvForwardDes);
      if (tvForwardDes == null) {
        break missingIdBlock;
      }

      missingId = "tvHighDB";
      // IconTextView comes from an external library. The null check alone does not verify its
      // type, so the cast described above applies here too.
      IconTextView tvHighDB = rootView.findViewById(R.id.tvHighDB);
      if (tvHighDB == null) {
        break missingIdBlock;
      }

      missingId = "tvHighDes";
      TextView tvHighDes = rootView.findViewById(R.id.tvHighDes);
      if (tvHighDes == null) {
        break missingIdBlock;
      }

      missingId = "tvHighHz";
      IconTextView tvHighHz = rootView.findViewById(R.id.tvHighHz);
      if (tvHighHz == null) {
        break missingIdBlock;
      }

      missingId = "tvHighName";
      IconTextView tvHighName = rootView.findViewById(R.id.tvHighName);
      if (tvHighName == null) {
        break missingIdBlock;
      }

      missingId = "tvLeftCombination";
      IconTextView tvLeftCombination = rootView.findViewById(R.id.tvLeftCombination);
      if (tvLeftCombination == null) {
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

      missingId = "tvLowDB";
      IconTextView tvLowDB = rootView.findViewById(R.id.tvLowDB);
      if (tvLowDB == null) {
        break missingIdBlock;
      }

      missingId = "tvLowDes";
      TextView tvLowDes = rootView.findViewById(R.id.tvLowDes);
      if (tvLowDes == null) {
        break missingIdBlock;
      }

      missingId = "tvLowHz";
      IconTextView tvLowHz = rootView.findViewById(R.id.tvLowHz);
      if (tvLowHz == null) {
        break missingIdBlock;
      }

      missingId = "tvLowName";
      IconTextView tvLowName = rootView.findViewById(R.id.tvLowName);
      if (tvLowName == null) {
        break missingIdBlock;
      }

      missingId = "tvMidCombination";
      IconTextView tvMidCombination = rootView.findViewById(R.id.tvMidCombination);
      if (tvMidCombination == null) {
        break missingIdBlock;
      }

      missingId = "tvPlayDes";
      TextView tvPlayDes = rootView.findViewById(R.id.tvPlayDes);
      if (tvPlayDes == null) {
        break missingIdBlock;
      }

      missingId = "tvRightCombination";
      IconTextView tvRightCombination = rootView.findViewById(R.id.tvRightCombination);
      if (tvRightCombination == null) {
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

      // Reaching this line means every lookup returned non-null, which keeps the constructor's
      // @NonNull contract. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentPlus916AisleBinding((ConstraintLayout) rootView, groupBottom, groupLeft1,
          groupLeft2, groupLeft3, groupRight1, groupRight2, groupRight3, groupTop, ivBugleBottom,
          ivBugleLeft1, ivBugleLeft2, ivBugleLeft3, ivBugleRight1, ivBugleRight2, ivBugleRight3,
          ivBugleTop, ivForward, ivPlay, strokeViewHigh, strokeViewLow, tvBottomValue, tvCar,
          tvForwardDes, tvHighDB, tvHighDes, tvHighHz, tvHighName, tvLeftCombination, tvLeftValue1,
          tvLeftValue2, tvLeftValue3, tvLowDB, tvLowDes, tvLowHz, tvLowName, tvMidCombination,
          tvPlayDes, tvRightCombination, tvRightValue1, tvRightValue2, tvRightValue3, tvTopValue);
    }
    // The throw is reached only through a break, and missingId was always assigned just before
    // that break. The message therefore names a real ID and never contains "null".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
