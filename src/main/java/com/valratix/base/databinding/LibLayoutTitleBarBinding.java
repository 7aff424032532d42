/*
 * Binds the lib_layout_title_bar layout, the title bar that AbstractBaseActivity obtains through
 * TitleBarBinder. bind requires all nine child views to be present and looks them up in a fixed
 * order. The first one missing stops the check and is reported by resource name in a
 * NullPointerException. The binding holds the root and five children: divider, ivLeft, ivRight,
 * tvTitle and viewFakeStatusBar. The two inflate overloads both finish by calling bind, so they
 * share that check.
 */
package com.valratix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valratix.base.R;
import com.valratix.commonlib.views.ContentOffsetLayout;
import com.valratix.commonlib.views.SupportToolbar;
import com.valratix.lib.view.IconTextView;

public final class LibLayoutTitleBarBinding implements ViewBinding {
    @NonNull
    public final ContentOffsetLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final IconTextView tvTitle;

    @NonNull
    public final ImageView viewFakeStatusBar;

    /**
     * Takes every view that bind verifies; innerTopbarLayout, ivLogo, tvLeft and tvRight are
     * checked for presence but are not kept as fields.
     */
    public LibLayoutTitleBarBinding(@NonNull ContentOffsetLayout root, @NonNull View divider,
                                    @NonNull SupportToolbar innerTopbarLayout, @NonNull ImageView ivLeft,
                                    @NonNull ImageView ivLogo, @NonNull ImageView ivRight,
                                    @NonNull IconTextView tvLeft, @NonNull IconTextView tvRight,
                                    @NonNull IconTextView tvTitle, @NonNull ImageView viewFakeStatusBar) {
        this.root = root;
        this.divider = divider;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.viewFakeStatusBar = viewFakeStatusBar;
    }

    @Override
    @NonNull
    public ContentOffsetLayout getRoot() {
        return root;
    }

    @NonNull
    public static LibLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the parent's layout params still apply; with
        // attachToParent true, a null parent throws when addView is called.
        View root = inflater.inflate(R.layout.lib_layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibLayoutTitleBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order listed, so if both ivLogo and tvTitle are missing, only ivLogo
        // is reported.
        missingId:
        {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Matched as SupportToolbar by assignment, so a view of another class under this id
            // fails with ClassCastException rather than the missing-view error.
            id = R.id.innerTopbarLayout;
            SupportToolbar innerTopbarLayout = rootView.findViewById(id);
            if (innerTopbarLayout == null) {
                break missingId;
            }

            id = R.id.ivLeft;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            IconTextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            IconTextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IconTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewFakeStatusBar;
            ImageView viewFakeStatusBar = rootView.findViewById(id);
            if (viewFakeStatusBar == null) {
                break missingId;
            }

            // All nine views were found at this point; this is the only successful exit from bind.
            return new LibLayoutTitleBarBinding((ContentOffsetLayout) rootView,
                    divider, innerTopbarLayout, ivLeft, ivLogo, ivRight, tvLeft, tvRight, tvTitle,
                    viewFakeStatusBar);
        }
        // Reached only through a break, with id holding the resource that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
