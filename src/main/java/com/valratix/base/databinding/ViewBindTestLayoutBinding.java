/*
 * Binds the view_bind_test_layout layout: the inflate methods create the tree and bind requires
 * the button and an included layout to be present. The included layout is checked through
 * IncludeTestLayoutBinding.bind, so a missing innerPanel inside it also fails here. Any failure
 * raises a NullPointerException that names the missing id. The root must be a ConstraintLayout,
 * and only the root is kept as a field.
 */
package com.valratix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.base.R;

public final class ViewBindTestLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * button and includeLayout must be passed, but only root is kept as a field.
     */
    public ViewBindTestLayoutBinding(@NonNull ConstraintLayout root,
                                     @NonNull Button button, @NonNull IncludeTestLayoutBinding includeLayout) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewBindTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBindTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand; a null parent with attachToParent true
        // throws when addView is called.
        View root = inflater.inflate(R.layout.view_bind_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBindTestLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // The include tag's id replaces the id of the included root, so the included layout is
            // found under includeLayout and fetched as a plain View before it is bound.
            id = R.id.includeLayout;
            View includeLayout = rootView.findViewById(id);
            if (includeLayout == null) {
                break missingId;
            }
            // This nested bind throws its own missing-view error, naming innerPanel, and needs
            // includeLayout to be a ConstraintLayout.
            IncludeTestLayoutBinding binding_includeLayout = IncludeTestLayoutBinding.bind(includeLayout);

            return new ViewBindTestLayoutBinding((ConstraintLayout) rootView, button,
                    binding_includeLayout);
        }
        // Reports only button or includeLayout, because a missing innerPanel has already thrown
        // inside the nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
