/*
 * Binds the activity_search_lender layout around a ConstraintLayout root. bind requires seven
 * children and looks them up in this order: an EditText editText, a View guideViewW322, a
 * RecyclerView recyclerView, and TextViews textView1, textView2, textViewNext and textViewSearch.
 * Each lookup first records its name in missingId, so the first absent child ends the search and
 * is named in the exception. inflate only builds the view tree and delegates to bind.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ActivitySearchLenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySearchLenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull View guideViewW322, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textViewNext,
      @NonNull TextView textViewSearch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; parent can still provide layout params,
    // and attachment happens through addView only when attachToParent is true, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_search_lender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLenderBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      // Lookup order decides which id is reported when several are absent, since the block leaves
      // at the first null.
      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      missingId = "guideViewW322";
      // guideViewW322 is only required as a generic View, so any view type with this id passes.
      View guideViewW322 = rootView.findViewById(R.id.guideViewW322);
      if (guideViewW322 == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // findViewById is searched from rootView downward, so each id must exist somewhere in the
      // inflated tree.
      missingId = "textViewNext";
      TextView textViewNext = rootView.findViewById(R.id.textViewNext);
      if (textViewNext == null) {
        break missingId;
      }

      missingId = "textViewSearch";
      TextView textViewSearch = rootView.findViewById(R.id.textViewSearch);
      if (textViewSearch == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a layout whose root is another type fails here after
      // all seven lookups succeed.
      return new ActivitySearchLenderBinding((ConstraintLayout) rootView, editText, guideViewW322,
          recyclerView, textView1, textView2, textViewNext, textViewSearch);
    }
    // The message carries the id of the failed step: with editText and guideViewW322 found but
    // recyclerView absent, it reads "Missing required view with ID: recyclerView" and the
    // remaining TextViews are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
