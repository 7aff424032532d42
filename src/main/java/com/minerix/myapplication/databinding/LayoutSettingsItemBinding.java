/*
 * Inflates the layout_settings_item resource and checks for its seven required children: a guide
 * view, four images (a toggle, two plain images and a "more" image) and two text views. The
 * inflate overloads and bind share one path that ends in bind. bind stops at the first absent ID
 * and reports it by name, or else wraps the ConstraintLayout root.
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

public final class LayoutSettingsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutSettingsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View itemGuideView, @NonNull ImageView itemImageToggle,
            @NonNull ImageView itemImageView, @NonNull ImageView itemImageView1,
            @NonNull ImageView itemImageViewMore, @NonNull TextView itemTextView1,
            @NonNull TextView itemTextView2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Seven lookups share this labelled block; whichever child is first found missing in the
        // listed order is the one named in the exception, and later children are not searched at
        // all.
        missingId: {
            // Typed as a plain View, so the check accepts any widget carrying this ID.
            View itemGuideView = rootView.findViewById(R.id.itemGuideView);
            if (itemGuideView == null) {
                missingId = "itemGuideView";
                break missingId;
            }

            ImageView itemImageToggle = rootView.findViewById(R.id.itemImageToggle);
            if (itemImageToggle == null) {
                missingId = "itemImageToggle";
                break missingId;
            }

            ImageView itemImageView = rootView.findViewById(R.id.itemImageView);
            if (itemImageView == null) {
                missingId = "itemImageView";
                break missingId;
            }

            // itemImageView and itemImageView1 are distinct IDs, so both must be present; a layout
            // holding only one of them fails at one of these two checks.
            ImageView itemImageView1 = rootView.findViewById(R.id.itemImageView1);
            if (itemImageView1 == null) {
                missingId = "itemImageView1";
                break missingId;
            }

            ImageView itemImageViewMore = rootView.findViewById(R.id.itemImageViewMore);
            if (itemImageViewMore == null) {
                missingId = "itemImageViewMore";
                break missingId;
            }

            TextView itemTextView1 = rootView.findViewById(R.id.itemTextView1);
            if (itemTextView1 == null) {
                missingId = "itemTextView1";
                break missingId;
            }

            TextView itemTextView2 = rootView.findViewById(R.id.itemTextView2);
            if (itemTextView2 == null) {
                missingId = "itemTextView2";
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a different root type makes
            // bind throw ClassCastException rather than the NullPointerException below.
            return new LayoutSettingsItemBinding((ConstraintLayout) rootView, itemGuideView,
                    itemImageToggle, itemImageView, itemImageView1, itemImageViewMore, itemTextView1,
                    itemTextView2);
        }
        // missingId is definitely assigned here because every exit from the block other than the
        // return is a break that sets it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
