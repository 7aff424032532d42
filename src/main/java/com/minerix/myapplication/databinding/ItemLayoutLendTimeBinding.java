/*
 * Binds a lend-time item layout whose views are inflated straight into a parent supplied by the
 * caller, instead of under a root view of their own. inflate adds the layout's views to that
 * parent and then passes the same parent to bind. bind checks that each of twenty child ids can be
 * found beneath it before it builds the binding. The first child that cannot be found stops the
 * process with a NullPointerException that names it. getRoot then returns the view that was
 * searched.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

/**
 * Implements ViewBinding so callers can use it like any generated binding. getRoot yields the view
 * that bind searched, which after inflate is the parent container itself.
 */
public final class ItemLayoutLendTimeBinding implements ViewBinding {
  /**
   * Set once in the constructor. When the binding is built through inflate, this is the caller's
   * parent ViewGroup, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  public ItemLayoutLendTimeBinding(@NonNull View rootView, @NonNull View endTimeLine,
      @NonNull TextView endTimeTextView, @NonNull TextView endTimeTextView1,
      @NonNull View itemLendTime, @NonNull TextView itemLendTimeTextView1,
      @NonNull TextView itemLendTimeTextView2, @NonNull View lendTimeSelectorBg,
      @NonNull View lendTimeSelectorDivider1, @NonNull View lendTimeSelectorDivider2,
      @NonNull View lendTimeSelectorDivider3,
      @NonNull TextView lendTimeSelectorTextViewLastMonth,
      @NonNull TextView lendTimeSelectorTextViewLastWeek,
      @NonNull TextView lendTimeSelectorTextViewToday,
      @NonNull TextView lendTimeSelectorTextViewTomorrow, @NonNull Group startEndTimeGroup,
      @NonNull View startTimeLine, @NonNull TextView startTimeTextView,
      @NonNull TextView startTimeTextView1, @NonNull Group timeSelectorGroup) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because it is where the layout's views are placed. No overload inflates
   * without one, and there is no attach flag: attaching always happens.
   */
  @NonNull
  public static ItemLayoutLendTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail here,
    // with the message "parent", rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored,
    // because bind searches parent directly.
    inflater.inflate(R.layout.item_layout_lend_time, parent);
    // Binding the parent works because findViewById searches a view and all of its descendants.
    // Any earlier child of parent that carries one of these ids could be matched instead of the
    // newly inflated one.
    return bind(parent);
  }

  /**
   * No inflation happens here. This can be called on any view that already contains these
   * children, for example a parent the layout was inflated into elsewhere.
   */
  @NonNull
  public static ItemLayoutLendTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    String idName;
    // break missingId leaves this labeled block and skips the return. Control then reaches the
    // throw with idName still naming the lookup that just failed.
    missingId: {
      // idName is assigned before each lookup. For example, if endTimeLine exists but
      // endTimeTextView does not, the message ends in "endTimeTextView".
      idName = "endTimeLine";
      View endTimeLine = rootView.findViewById(R.id.endTimeLine);
      if (endTimeLine == null) {
        break missingId;
      }

      idName = "endTimeTextView";
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // instead of the missing-id NullPointerException.
      TextView endTimeTextView = (TextView) rootView.findViewById(R.id.endTimeTextView);
      if (endTimeTextView == null) {
        break missingId;
      }

      idName = "endTimeTextView1";
      TextView endTimeTextView1 = (TextView) rootView.findViewById(R.id.endTimeTextView1);
      if (endTimeTextView1 == null) {
        break missingId;
      }

      idName = "itemLendTime";
      View itemLendTime = rootView.findViewById(R.id.itemLendTime);
      if (itemLendTime == null) {
        break missingId;
      }

      idName = "itemLendTimeTextView1";
      TextView itemLendTimeTextView1 = (TextView) rootView.findViewById(R.id.itemLendTimeTextView1);
      if (itemLendTimeTextView1 == null) {
        break missingId;
      }

      idName = "itemLendTimeTextView2";
      TextView itemLendTimeTextView2 = (TextView) rootView.findViewById(R.id.itemLendTimeTextView2);
      if (itemLendTimeTextView2 == null) {
        break missingId;
      }

      idName = "lendTimeSelectorBg";
      View lendTimeSelectorBg = rootView.findViewById(R.id.lendTimeSelectorBg);
      if (lendTimeSelectorBg == null) {
        break missingId;
      }

      idName = "lendTimeSelectorDivider1";
      View lendTimeSelectorDivider1 = rootView.findViewById(R.id.lendTimeSelectorDivider1);
      if (lendTimeSelectorDivider1 == null) {
        break missingId;
      }

      idName = "lendTimeSelectorDivider2";
      View lendTimeSelectorDivider2 = rootView.findViewById(R.id.lendTimeSelectorDivider2);
      if (lendTimeSelectorDivider2 == null) {
        break missingId;
      }

      idName = "lendTimeSelectorDivider3";
      View lendTimeSelectorDivider3 = rootView.findViewById(R.id.lendTimeSelectorDivider3);
      if (lendTimeSelectorDivider3 == null) {
        break missingId;
      }

      idName = "lendTimeSelectorTextViewLastMonth";
      TextView lendTimeSelectorTextViewLastMonth =
          (TextView) rootView.findViewById(R.id.lendTimeSelectorTextViewLastMonth);
      if (lendTimeSelectorTextViewLastMonth == null) {
        break missingId;
      }

      idName = "lendTimeSelectorTextViewLastWeek";
      TextView lendTimeSelectorTextViewLastWeek =
          (TextView) rootView.findViewById(R.id.lendTimeSelectorTextViewLastWeek);
      if (lendTimeSelectorTextViewLastWeek == null) {
        break missingId;
      }

      idName = "lendTimeSelectorTextViewToday";
      TextView lendTimeSelectorTextViewToday =
          (TextView) rootView.findViewById(R.id.lendTimeSelectorTextViewToday);
      if (lendTimeSelectorTextViewToday == null) {
        break missingId;
      }

      idName = "lendTimeSelectorTextViewTomorrow";
      TextView lendTimeSelectorTextViewTomorrow =
          (TextView) rootView.findViewById(R.id.lendTimeSelectorTextViewTomorrow);
      if (lendTimeSelectorTextViewTomorrow == null) {
        break missingId;
      }

      idName = "startEndTimeGroup";
      // Group is a ConstraintLayout helper that sits in the view tree like any other child, so it
      // is found the same way. A non-Group view with this id throws ClassCastException.
      Group startEndTimeGroup = (Group) rootView.findViewById(R.id.startEndTimeGroup);
      if (startEndTimeGroup == null) {
        break missingId;
      }

      idName = "startTimeLine";
      View startTimeLine = rootView.findViewById(R.id.startTimeLine);
      if (startTimeLine == null) {
        break missingId;
      }

      idName = "startTimeTextView";
      TextView startTimeTextView = (TextView) rootView.findViewById(R.id.startTimeTextView);
      if (startTimeTextView == null) {
        break missingId;
      }

      idName = "startTimeTextView1";
      TextView startTimeTextView1 = (TextView) rootView.findViewById(R.id.startTimeTextView1);
      if (startTimeTextView1 == null) {
        break missingId;
      }

      idName = "timeSelectorGroup";
      Group timeSelectorGroup = (Group) rootView.findViewById(R.id.timeSelectorGroup);
      if (timeSelectorGroup == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so every argument meets the
      // constructor's @NonNull contract.
      return new ItemLayoutLendTimeBinding(rootView, endTimeLine, endTimeTextView, endTimeTextView1,
          itemLendTime, itemLendTimeTextView1, itemLendTimeTextView2, lendTimeSelectorBg,
          lendTimeSelectorDivider1, lendTimeSelectorDivider2, lendTimeSelectorDivider3,
          lendTimeSelectorTextViewLastMonth, lendTimeSelectorTextViewLastWeek,
          lendTimeSelectorTextViewToday, lendTimeSelectorTextViewTomorrow, startEndTimeGroup,
          startTimeLine, startTimeTextView, startTimeTextView1, timeSelectorGroup);
    }
    // Reachable only through a break. concat appends the name to the fixed prefix, giving for
    // example "Missing required view with ID: timeSelectorGroup" when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
