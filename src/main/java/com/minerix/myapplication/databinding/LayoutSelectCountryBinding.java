/*
 * Inflates the layout_select_country resource, whose only required child is a RecyclerView, and
 * wraps its ConstraintLayout root. With a single view to check, bind throws directly instead of
 * using the labelled-block pattern needed for several lookups.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class LayoutSelectCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutSelectCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_select_country, parent, false);
        // Attachment happens after inflation, so the binding is built the same way whether or not
        // it ends up in the parent; a null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectCountryBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
        }
        // The RecyclerView found above must sit in this root or beneath it, since findViewById
        // searches the view and its descendants.
        return new LayoutSelectCountryBinding((ConstraintLayout) rootView, recyclerView);
    }
}
