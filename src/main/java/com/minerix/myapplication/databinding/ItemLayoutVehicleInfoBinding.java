/*
 * Inflates a vehicle-info item layout under a ConstraintLayout root and verifies that eight
 * children exist. Among them are an IndicatorSeekBar and the IndicatorStayLayout panel from the
 * warkiz widget library. The inflate overloads build the root without attaching, attach it to
 * parent only on request, and pass it to bind. bind searches in a fixed order, names the first
 * missing child in a NullPointerException, and otherwise returns a binding over the root.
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

import com.minerix.myapplication.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public final class ItemLayoutVehicleInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideViewItem1, @NonNull ImageView itemImageToggle,
      @NonNull ImageView itemImageViewMore, @NonNull TextView itemTextView1,
      @NonNull TextView itemTextView2, @NonNull IndicatorSeekBar seekBar,
      @NonNull IndicatorStayLayout seekBarPanel, @NonNull TextView tvRangeMinValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place the returned root into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater produce layout params that fit
    // parent, keeping the attach step separate.
    View root = inflater.inflate(R.layout.item_layout_vehicle_info, parent, false);
    // A true attachToParent combined with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVehicleInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    // A break from this labeled block jumps to the throw with idName still holding the name of the
    // lookup that failed.
    missingId: {
      idName = "guideViewItem1";
      View guideViewItem1 = rootView.findViewById(R.id.guideViewItem1);
      if (guideViewItem1 == null) {
        break missingId;
      }

      idName = "itemImageToggle";
      ImageView itemImageToggle = (ImageView) rootView.findViewById(R.id.itemImageToggle);
      if (itemImageToggle == null) {
        break missingId;
      }

      idName = "itemImageViewMore";
      ImageView itemImageViewMore = (ImageView) rootView.findViewById(R.id.itemImageViewMore);
      if (itemImageViewMore == null) {
        break missingId;
      }

      idName = "itemTextView1";
      TextView itemTextView1 = (TextView) rootView.findViewById(R.id.itemTextView1);
      if (itemTextView1 == null) {
        break missingId;
      }

      idName = "itemTextView2";
      TextView itemTextView2 = (TextView) rootView.findViewById(R.id.itemTextView2);
      if (itemTextView2 == null) {
        break missingId;
      }

      idName = "seekBar";
      // The cast requires the view with this id to be an IndicatorSeekBar. A plain SeekBar or
      // other view throws ClassCastException rather than being reported missing.
      IndicatorSeekBar seekBar = (IndicatorSeekBar) rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      idName = "seekBarPanel";
      // The panel must be an IndicatorStayLayout for this cast to succeed. It is looked up
      // independently of seekBar, so each is checked on its own.
      IndicatorStayLayout seekBarPanel = (IndicatorStayLayout) rootView.findViewById(R.id.seekBarPanel);
      if (seekBarPanel == null) {
        break missingId;
      }

      idName = "tvRangeMinValue";
      TextView tvRangeMinValue = (TextView) rootView.findViewById(R.id.tvRangeMinValue);
      if (tvRangeMinValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ItemLayoutVehicleInfoBinding((ConstraintLayout) rootView, guideViewItem1,
          itemImageToggle, itemImageViewMore, itemTextView1, itemTextView2, seekBar, seekBarPanel,
          tvRangeMinValue);
    }
    // For example, if tvRangeMinValue is the only absent child, the message ends in
    // "tvRangeMinValue" after all seven earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
