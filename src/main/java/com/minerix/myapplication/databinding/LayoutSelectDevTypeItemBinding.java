/*
 * Inflates the layout_select_dev_type_item resource and confirms it contains the devType text and
 * the imgDevIcon image before wrapping its ConstraintLayout root. Callers can use either inflate
 * overload or call bind on an existing view; every path validates through bind.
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

public final class LayoutSelectDevTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutSelectDevTypeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView devType, @NonNull ImageView imgDevIcon) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectDevTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectDevTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_select_dev_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectDevTypeItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Checked in order devType then imgDevIcon; if both are missing, only devType is reported.
        missingId: {
            TextView devType = rootView.findViewById(R.id.devType);
            if (devType == null) {
                missingId = "devType";
                break missingId;
            }

            ImageView imgDevIcon = rootView.findViewById(R.id.imgDevIcon);
            if (imgDevIcon == null) {
                missingId = "imgDevIcon";
                break missingId;
            }

            // Only reached when both lookups succeeded, so neither argument is null here.
            return new LayoutSelectDevTypeItemBinding((ConstraintLayout) rootView, devType,
                    imgDevIcon);
        }
        // A missing child is reported as a NullPointerException rather than an inflation error, so
        // a layout without one of these IDs fails only when the binding is made.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
