/*
 * Binds the fragment_loacl_effect layout, requiring an IconTextView btnMultiSel, a TextView
 * btnSort and a RecyclerView under a ConstraintLayout root. The binding exposes the root and the
 * RecyclerView as public fields. inflate builds the tree, and bind validates it before
 * construction.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.lib.view.IconTextView;
import com.minerix.myapplication.R;

public final class FragmentLoaclEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Non-null once bind succeeds, because the lookup that supplies it is checked before the
   * constructor runs.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentLoaclEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView btnMultiSel, @NonNull TextView btnSort,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoaclEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes from the XML are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoaclEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loacl_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoaclEffectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Checked first, so a missing btnMultiSel is reported even when btnSort or recyclerView are
      // missing too. A view with this id that is not an IconTextView fails with ClassCastException
      // instead.
      IconTextView btnMultiSel = rootView.findViewById(R.id.btnMultiSel);
      if (btnMultiSel == null) {
        missingId = "btnMultiSel";
        break missingId;
      }

      TextView btnSort = rootView.findViewById(R.id.btnSort);
      if (btnSort == null) {
        missingId = "btnSort";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // All three lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException in the cast.
      return new FragmentLoaclEffectBinding((ConstraintLayout) rootView, btnMultiSel, btnSort,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
