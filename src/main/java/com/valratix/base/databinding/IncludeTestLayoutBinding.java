/*
 * Binds the include_test_layout layout: the inflate methods create the view tree, and bind checks
 * that it has the required child. bind looks up innerPanel under the given root and throws a
 * NullPointerException naming the resource if it is absent. The root must be a ConstraintLayout.
 * Only the root is kept as a field.
 */
package com.valratix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.base.R;

public final class IncludeTestLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public IncludeTestLayoutBinding(@NonNull ConstraintLayout root,
                                    @NonNull LinearLayout innerPanel) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludeTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.include_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTestLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id, which the error message below reports.
        missingId:
        {
            id = R.id.innerPanel;
            LinearLayout innerPanel = rootView.findViewById(id);
            if (innerPanel == null) {
                break missingId;
            }

            return new IncludeTestLayoutBinding((ConstraintLayout) rootView, innerPanel);
        }
        // getResourceName returns the full "package:type/entry" form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
