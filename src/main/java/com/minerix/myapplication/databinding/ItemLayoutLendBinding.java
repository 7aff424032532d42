/*
 * Wraps the item_layout_lend layout, a ConstraintLayout root with an ImageView imageViewMore, four
 * TextViews (textView1 to textView3 and textViewCurrentState) and two plain Views, viewGuideH and
 * viewGuideV. The one-argument inflate passes a null parent to the three-argument one, which
 * inflates, attaches when asked and calls bind. bind resolves seven ids in a fixed order and
 * returns a binding only if every one is found; otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class ItemLayoutLendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLayoutLendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMore, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textViewCurrentState,
      @NonNull View viewGuideH, @NonNull View viewGuideV) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the flag, and a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_layout_lend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLendBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // An id present on a view of another class, such as a TextView with id imageViewMore, throws
      // ClassCastException at this assignment instead of the missing-view message.
      ImageView imageViewMore = rootView.findViewById(R.id.imageViewMore);
      if (imageViewMore == null) {
        missingId = "imageViewMore";
        break missingId;
      }

      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        missingId = "textView1";
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missingId;
      }

      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        missingId = "textView3";
        break missingId;
      }

      TextView textViewCurrentState = rootView.findViewById(R.id.textViewCurrentState);
      if (textViewCurrentState == null) {
        missingId = "textViewCurrentState";
        break missingId;
      }

      // The two guide views are typed as View, so any widget class satisfies them; only their
      // presence is checked.
      View viewGuideH = rootView.findViewById(R.id.viewGuideH);
      if (viewGuideH == null) {
        missingId = "viewGuideH";
        break missingId;
      }

      View viewGuideV = rootView.findViewById(R.id.viewGuideV);
      if (viewGuideV == null) {
        missingId = "viewGuideV";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLayoutLendBinding((ConstraintLayout) rootView, imageViewMore, textView1,
          textView2, textView3, textViewCurrentState, viewGuideH, viewGuideV);
    }
    // With seven checks in order, a layout lacking both textView3 and viewGuideV yields a message
    // ending in textView3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
