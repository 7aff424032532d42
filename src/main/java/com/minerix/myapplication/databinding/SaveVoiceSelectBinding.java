/*
 * Inflates the save_voice_select resource and checks for a title EditText, a dismiss image, a
 * RecyclerView and a voice title text before wrapping the ConstraintLayout root. The resource IDs
 * here are snake_case, while the names reported on failure are the camelCase field names, so an
 * error about edTitle refers to the ed_title ID.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class SaveVoiceSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SaveVoiceSelectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edTitle,
            @NonNull ImageView imgDismiss, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvVoiceTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.save_voice_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveVoiceSelectBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order is ed_title, img_dismiss, recyclerView, tv_voice_title; the first missing
        // one ends the search and becomes the reported name.
        missingId: {
            EditText edTitle = rootView.findViewById(R.id.ed_title);
            if (edTitle == null) {
                missingId = "edTitle";
                break missingId;
            }

            ImageView imgDismiss = rootView.findViewById(R.id.img_dismiss);
            if (imgDismiss == null) {
                missingId = "imgDismiss";
                break missingId;
            }

            // recyclerView uses the same spelling for the ID and the field, so its message matches
            // the layout ID exactly.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            TextView tvVoiceTitle = rootView.findViewById(R.id.tv_voice_title);
            if (tvVoiceTitle == null) {
                missingId = "tvVoiceTitle";
                break missingId;
            }

            // All four lookups have succeeded by this point; the root must be a ConstraintLayout
            // or the cast throws.
            return new SaveVoiceSelectBinding((ConstraintLayout) rootView, edTitle, imgDismiss,
                    recyclerView, tvVoiceTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
