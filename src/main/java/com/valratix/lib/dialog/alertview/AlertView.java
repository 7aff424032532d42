/*
 * Builds a Dialog holding a vertical column of TextViews. It places the title and message rows
 * first, which ignore taps, then one row per choice, then a cancel row. Tapping a choice or the
 * cancel row closes the dialog first and then reports that row's position to the listener. show()
 * gives the window a transparent background and full width, and sets its gravity from style.
 * setCancelable and dismiss act directly on the same Dialog.
 */
package com.valratix.lib.dialog.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;

import app.lib.ui.dialog.alert.OnAlertItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of choices under an optional title and message, with a cancel entry. As an action sheet
 * it sits at the bottom of the screen, as an alert in its middle. Entries are numbered from 0,
 * destructive ones first; cancel gives -1.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    public final Context context;
    public final Style style;
    public final Dialog dialog;
    public final OnAlertItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnAlertItemClickListener onItemClickListener,
                     int titleColorRes, int itemColorRes, int cancelColorRes) {
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
        this.dialog = new Dialog(context);

        // Destructive labels come first. With destructive {"Delete"} and others {"Copy", "Share"},
        // the positions are Delete 0, Copy 1, Share 2.
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            // -2 marks a row that gets no click listener; the title and the message both use
            // titleColorRes.
            content.addView(createEntry(title, titleColorRes, -2));
        }
        if (msg != null) {
            content.addView(createEntry(msg, titleColorRes, -2));
        }
        for (int i = 0; i < items.size(); i++) {
            content.addView(createEntry(items.get(i), itemColorRes, i));
        }
        if (cancel != null) {
            // Cancel reports -1, which cannot clash with the choice positions counted from 0.
            content.addView(createEntry(cancel, cancelColorRes, -1));
        }
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
    }

    public final TextView createEntry(String text, int colorRes, final int position) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels for the current screen and applied on all four sides.
        int padding = ConvertUtils.dp2px(14);
        textView.setPadding(padding, padding, padding, padding);
        // A colorRes of 0 keeps the TextView's default text colour.
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (position != -2) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closed and can open another one.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, position);
                    }
                }
            });
        }
        return textView;
    }

    /**
     * Space in pixels left between the sheet and the screen edges.
     */
    public int getMargin() {
        // show() uses this value as padding on all four sides of the decor view.
        return 0;
    }

    public void setCancelable(boolean cancelable) {
        // Covers both the back key and taps outside the window.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the white content column visible, with
            // the decor padding around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int margin = getMargin();
            window.getDecorView().setPadding(margin, margin, margin, margin);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // ActionSheet anchors the window to the bottom of the screen, and Alert centres it.
            params.gravity = style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER;
            // The attributes are reapplied each time show runs, before the dialog becomes visible.
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
