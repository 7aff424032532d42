/*
 * Inflates the layout_top_bar_set resource and checks for nine child IDs: four images, three
 * texts, a topBarLayout ConstraintLayout and the viewGuideVH guide view. bind validates against
 * the ID list written out here, so removing one of these IDs from the layout makes every path
 * through bind throw. Both inflate overloads delegate to bind after inflating.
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

public final class LayoutTopBarSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutTopBarSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewBack, @NonNull ImageView ivLogo, @NonNull ImageView ivRight,
            @NonNull ImageView ivRight1, @NonNull TextView textViewEffortsToSetUp,
            @NonNull TextView textViewRight, @NonNull TextView textViewTitle,
            @NonNull ConstraintLayout topBarLayout, @NonNull View viewGuideVH) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopBarSetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is unattached and carries no parent-derived layout
        // params; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopBarSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root from the parent
        // type, while false keeps the inflater from attaching it.
        View root = inflater.inflate(R.layout.layout_top_bar_set, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopBarSetBinding bind(@NonNull View rootView) {
        String missingId;
        // Each find below is tried in order; the first null result records its name and exits, and
        // no further IDs are searched after a miss.
        missingId: {
            ImageView imageViewBack = rootView.findViewById(R.id.imageViewBack);
            if (imageViewBack == null) {
                missingId = "imageViewBack";
                break missingId;
            }

            ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
            if (ivLogo == null) {
                missingId = "ivLogo";
                break missingId;
            }

            ImageView ivRight = rootView.findViewById(R.id.ivRight);
            if (ivRight == null) {
                missingId = "ivRight";
                break missingId;
            }

            ImageView ivRight1 = rootView.findViewById(R.id.ivRight1);
            if (ivRight1 == null) {
                missingId = "ivRight1";
                break missingId;
            }

            // The text view lookups come after the four images, so a layout missing an image is
            // reported before any missing text view.
            TextView textViewEffortsToSetUp = rootView.findViewById(R.id.textViewEffortsToSetUp);
            if (textViewEffortsToSetUp == null) {
                missingId = "textViewEffortsToSetUp";
                break missingId;
            }

            TextView textViewRight = rootView.findViewById(R.id.textViewRight);
            if (textViewRight == null) {
                missingId = "textViewRight";
                break missingId;
            }

            TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
            if (textViewTitle == null) {
                missingId = "textViewTitle";
                break missingId;
            }

            ConstraintLayout topBarLayout = rootView.findViewById(R.id.topBarLayout);
            if (topBarLayout == null) {
                missingId = "topBarLayout";
                break missingId;
            }

            // viewGuideVH is typed as a plain View; any widget with this ID passes.
            View viewGuideVH = rootView.findViewById(R.id.viewGuideVH);
            if (viewGuideVH == null) {
                missingId = "viewGuideVH";
                break missingId;
            }

            return new LayoutTopBarSetBinding((ConstraintLayout) rootView, imageViewBack, ivLogo,
                    ivRight, ivRight1, textViewEffortsToSetUp, textViewRight, textViewTitle,
                    topBarLayout, viewGuideVH);
        }
        // Only a break can reach this line, so missingId is always set before it is concatenated
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
