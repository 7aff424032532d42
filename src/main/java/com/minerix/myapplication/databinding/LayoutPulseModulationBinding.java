/*
 * Inflates the layout_pulse_modulation resource and verifies five required children: the btnAnole
 * and btnConfirm buttons, the app's color picker view, the guideLine view and the tvRgbValue text.
 * The short inflate overload delegates with no parent, and the long one inflates and optionally
 * attaches. Both end in bind, which can also be called on a view that was inflated elsewhere.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyColorPickerView;

public final class LayoutPulseModulationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutPulseModulationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnAnole, @NonNull AppCompatButton btnConfirm,
            @NonNull MyColorPickerView colorPickerView, @NonNull View guideLine,
            @NonNull TextView tvRgbValue) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPulseModulationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to generate layout params from, so the root's
        // layout_ attributes are not applied until some parent sets them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPulseModulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pulse_modulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPulseModulationBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order btnAnole, btnConfirm, colorPickerView, guideLine, tvRgbValue;
        // the first one that returns null sets missingId and leaves the block, skipping the
        // remaining searches.
        missingId: {
            AppCompatButton btnAnole = rootView.findViewById(R.id.btnAnole);
            if (btnAnole == null) {
                missingId = "btnAnole";
                break missingId;
            }

            AppCompatButton btnConfirm = rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm == null) {
                missingId = "btnConfirm";
                break missingId;
            }

            MyColorPickerView colorPickerView = rootView.findViewById(R.id.colorPickerView);
            if (colorPickerView == null) {
                missingId = "colorPickerView";
                break missingId;
            }

            // guideLine is typed as a plain View, so any widget carrying that ID satisfies the
            // check.
            View guideLine = rootView.findViewById(R.id.guideLine);
            if (guideLine == null) {
                missingId = "guideLine";
                break missingId;
            }

            TextView tvRgbValue = rootView.findViewById(R.id.tvRgbValue);
            if (tvRgbValue == null) {
                missingId = "tvRgbValue";
                break missingId;
            }

            return new LayoutPulseModulationBinding((ConstraintLayout) rootView, btnAnole,
                    btnConfirm, colorPickerView, guideLine, tvRgbValue);
        }
        // Reached only through a break, so missingId is always assigned here; the message carries
        // the name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
