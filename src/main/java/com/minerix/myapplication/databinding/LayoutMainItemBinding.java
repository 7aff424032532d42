/*
 * Inflates the layout_main_item resource and checks that it holds four required child views: the
 * auto-sizing devName text, the devNameDes and devType texts and the imgDevIcon image. Both
 * inflate overloads end in bind. bind looks the children up in a fixed order, then either wraps
 * the ConstraintLayout root or throws, naming the first child it could not find.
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

import com.valratix.lib.utils.app.ui.AutoSizeTextView;
import com.minerix.myapplication.R;

public final class LayoutMainItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutMainItemBinding(@NonNull ConstraintLayout rootView, @NonNull AutoSizeTextView devName,
            @NonNull TextView devNameDes, @NonNull TextView devType, @NonNull ImageView imgDevIcon) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the next step, so when attachToParent is true the parent must not
        // be null.
        View root = inflater.inflate(R.layout.layout_main_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup breaks out of this labelled block on its first miss, so exactly one name
        // reaches the throw below; if devName and imgDevIcon were both absent, the message would
        // name devName because it is checked first.
        missingId: {
            AutoSizeTextView devName = rootView.findViewById(R.id.devName);
            if (devName == null) {
                missingId = "devName";
                break missingId;
            }

            TextView devNameDes = rootView.findViewById(R.id.devNameDes);
            if (devNameDes == null) {
                missingId = "devNameDes";
                break missingId;
            }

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

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new LayoutMainItemBinding((ConstraintLayout) rootView, devName, devNameDes,
                    devType, imgDevIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
