// Stand-in for the KProgressHUD library (not served by Maven Central): only the members this app calls.
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Simple progress HUD: a small undecorated dialog holding a spinning progress bar and an
 * optional label.
 */
public class KProgressHUD {
    private final Context context;
    private Dialog dialog;
    private TextView labelView;
    private String label;
    private boolean cancellable = true;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            applyLabel();
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        this.cancellable = isCancellable;
        if (dialog != null) {
            dialog.setCancelable(isCancellable);
        }
        return this;
    }

    public KProgressHUD show() {
        if (isShowing()) {
            return this;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        applyLabel();
        dialog.setCancelable(cancellable);
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = dp(16);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(padding, padding, padding, padding);
        container.setMinimumWidth(dp(100));
        container.setMinimumHeight(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(dp(10));
        container.setBackground(background);

        // The spinner here is the platform's indeterminate ProgressBar, unlike KProgressHUD, whose
        // default spin style draws its own rotating spinner image.
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        container.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(8);
        container.addView(labelView, labelParams);

        d.setContentView(container);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            window.setGravity(Gravity.CENTER);
        }
        return d;
    }

    private void applyLabel() {
        if (labelView == null) {
            return;
        }
        if (TextUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
