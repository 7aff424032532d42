/*
 * Inflates the layout_textview resource, whose root is itself an AppCompatTextView, and requires a
 * view with the tvValue ID. Because the root is a text view rather than a layout, getRoot is typed
 * to return an AppCompatTextView.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class LayoutTextviewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public LayoutTextviewBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextviewBinding bind(@NonNull View rootView) {
        // findViewById also tests the view it is called on, so this lookup succeeds when the root
        // text view itself carries the tvValue ID.
        AppCompatTextView tvValue = rootView.findViewById(R.id.tvValue);
        if (tvValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvValue"));
        }

        // The cast fails with ClassCastException if the root is not an AppCompatTextView.
        return new LayoutTextviewBinding((AppCompatTextView) rootView, tvValue);
    }
}
