/*
 * Binds the views of the fragment_plus916_home layout to an object whose getRoot returns the root
 * ConstraintLayout. inflate creates the tree from the layout resource, attaches it to a parent on
 * request, and passes it to bind; bind can also be given a tree inflated elsewhere. bind resolves
 * each required child by id, in the alphabetical order of the binding names. It builds the binding
 * only if none is missing; otherwise it throws a NullPointerException naming the first absent one.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.CircleGearView2;
import com.minerix.myapplication.view.RotateButtom;
import com.minerix.myapplication.view.RotateImageView;

/**
 * Final ViewBinding with no mutable state; instances come from inflate, bind or the constructor.
 */
public final class FragmentPlus916HomeBinding implements ViewBinding {
  /**
   * The layout's top view, fixed at construction and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentPlus916HomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTest,
      @NonNull Guideline guideline01, @NonNull Guideline guideline02,
      @NonNull Guideline guideline03, @NonNull RotateImageView iconCdSilver,
      @NonNull ImageView iconSound01, @NonNull ImageView iconSound02, @NonNull ImageView iconSound03,
      @NonNull ImageView iconSound04, @NonNull ImageView iconSound05, @NonNull ImageView iconSound06,
      @NonNull ConstraintLayout imgCircle, @NonNull RotateButtom imgSoundAdd,
      @NonNull RotateButtom imgSoundReduce, @NonNull ImageView imgWhiteCircle,
      @NonNull TextView tvDevName, @NonNull TextView tvMainVolume, @NonNull TextView tvNum,
      @NonNull TextView tvSound01, @NonNull TextView tvSound02, @NonNull TextView tvSound03,
      @NonNull TextView tvSound04, @NonNull TextView tvSound05, @NonNull TextView tvSound06,
      @NonNull CircleGearView2 viewCircle) {
    this.rootView = rootView;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentPlus916HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlus916HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes LayoutParams and the returned view is
    // the layout root. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_plus916_home, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it. The
    // view is attached before bind runs, so a later missing-view failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child from rootView's subtree; rootView must be the layout's ConstraintLayout
   * root. A view of the wrong class under a required id raises ClassCastException at its
   * assignment rather than the missing-view exception.
   */
  @NonNull
  public static FragmentPlus916HomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      // Each step records the id and the name before the lookup, so a break reports the view that
      // failed.
      id = R.id.btnTest;
      missingId = "btnTest";
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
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

      id = R.id.icon_cd_silver;
      missingId = "iconCdSilver";
      RotateImageView iconCdSilver = rootView.findViewById(id);
      if (iconCdSilver == null) {
        break missingId;
      }

      id = R.id.icon_sound_01;
      missingId = "iconSound01";
      ImageView iconSound01 = rootView.findViewById(id);
      if (iconSound01 == null) {
        break missingId;
      }

      id = R.id.icon_sound_02;
      missingId = "iconSound02";
      ImageView iconSound02 = rootView.findViewById(id);
      if (iconSound02 == null) {
        break missingId;
      }

      id = R.id.icon_sound_03;
      missingId = "iconSound03";
      ImageView iconSound03 = rootView.findViewById(id);
      if (iconSound03 == null) {
        break missingId;
      }

      id = R.id.icon_sound_04;
      missingId = "iconSound04";
      ImageView iconSound04 = rootView.findViewById(id);
      if (iconSound04 == null) {
        break missingId;
      }

      id = R.id.icon_sound_05;
      missingId = "iconSound05";
      ImageView iconSound05 = rootView.findViewById(id);
      if (iconSound05 == null) {
        break missingId;
      }

      id = R.id.icon_sound_06;
      missingId = "iconSound06";
      ImageView iconSound06 = rootView.findViewById(id);
      if (iconSound06 == null) {
        break missingId;
      }

      id = R.id.img_circle;
      missingId = "imgCircle";
      // Typed as a ConstraintLayout container, so the layout must use that class, or a subclass,
      // for img_circle.
      ConstraintLayout imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.img_sound_add;
      missingId = "imgSoundAdd";
      RotateButtom imgSoundAdd = rootView.findViewById(id);
      if (imgSoundAdd == null) {
        break missingId;
      }

      id = R.id.img_sound_reduce;
      missingId = "imgSoundReduce";
      RotateButtom imgSoundReduce = rootView.findViewById(id);
      if (imgSoundReduce == null) {
        break missingId;
      }

      id = R.id.img_white_circle;
      missingId = "imgWhiteCircle";
      ImageView imgWhiteCircle = rootView.findViewById(id);
      if (imgWhiteCircle == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      missingId = "tvDevName";
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_main_volume;
      missingId = "tvMainVolume";
      TextView tvMainVolume = rootView.findViewById(id);
      if (tvMainVolume == null) {
        break missingId;
      }

      id = R.id.tv_num;
      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sound_01;
      missingId = "tvSound01";
      TextView tvSound01 = rootView.findViewById(id);
      if (tvSound01 == null) {
        break missingId;
      }

      id = R.id.tv_sound_02;
      missingId = "tvSound02";
      TextView tvSound02 = rootView.findViewById(id);
      if (tvSound02 == null) {
        break missingId;
      }

      id = R.id.tv_sound_03;
      missingId = "tvSound03";
      TextView tvSound03 = rootView.findViewById(id);
      if (tvSound03 == null) {
        break missingId;
      }

      id = R.id.tv_sound_04;
      missingId = "tvSound04";
      TextView tvSound04 = rootView.findViewById(id);
      if (tvSound04 == null) {
        break missingId;
      }

      id = R.id.tv_sound_05;
      missingId = "tvSound05";
      TextView tvSound05 = rootView.findViewById(id);
      if (tvSound05 == null) {
        break missingId;
      }

      id = R.id.tv_sound_06;
      missingId = "tvSound06";
      TextView tvSound06 = rootView.findViewById(id);
      if (tvSound06 == null) {
        break missingId;
      }

      id = R.id.view_circle;
      missingId = "viewCircle";
      CircleGearView2 viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      // Runs only when no lookup left the labeled block. The unchecked cast of rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPlus916HomeBinding((ConstraintLayout) rootView, btnTest, guideline01,
          guideline02, guideline03, iconCdSilver, iconSound01, iconSound02, iconSound03, iconSound04,
          iconSound05, iconSound06, imgCircle, imgSoundAdd, imgSoundReduce, imgWhiteCircle,
          tvDevName, tvMainVolume, tvNum, tvSound01, tvSound02, tvSound03, tvSound04, tvSound05,
          tvSound06, viewCircle);
    }
    // Reached by break only. For example, with btnTest present and both tv_main_volume and
    // view_circle absent, tvMainVolume is checked first, so the message ends in tvMainVolume.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
