/*
 * Inflates the select_country resource straight into a required parent and binds against that
 * parent, so the binding's root is the parent view rather than a view created by the inflation.
 * There is no overload without a parent and no attach flag, because inflation always attaches.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class SelectCountryBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public SelectCountryBinding(@NonNull View rootView, @NonNull View selectCountryClickView,
            @NonNull TextView selectCountryTextView, @NonNull View viewLinePosition) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so this explicit test turns a null parent
        // into a NullPointerException named "parent" before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the content and returns the
        // parent itself, so its result is not needed.
        inflater.inflate(R.layout.select_country, parent);
        // Binding the parent means findViewById searches all of its children, not only the ones
        // just inflated; a parent that already held views with these IDs could yield those
        // instead.
        return bind(parent);
    }

    @NonNull
    public static SelectCountryBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            View selectCountryClickView = rootView.findViewById(R.id.selectCountryClickView);
            if (selectCountryClickView == null) {
                missingId = "selectCountryClickView";
                break missingId;
            }

            TextView selectCountryTextView = rootView.findViewById(R.id.selectCountryTextView);
            if (selectCountryTextView == null) {
                missingId = "selectCountryTextView";
                break missingId;
            }

            View viewLinePosition = rootView.findViewById(R.id.viewLinePosition);
            if (viewLinePosition == null) {
                missingId = "viewLinePosition";
                break missingId;
            }

            return new SelectCountryBinding(rootView, selectCountryClickView, selectCountryTextView,
                    viewLinePosition);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
