package com.minerix.myapplication.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.circleprogress.CircleProgressView;

import app.ui.dialog.LayoutDialog;

/**
 * Update dialog with a message, two buttons, an update label, a progress ring and a group view.
 * onViewInflated sets nothing, so callers drive these bound views directly.
 */
public class NewUpdateDialog extends LayoutDialog {
    @BindView(R.id.textViewContent)
    public TextView textViewContent;
    @BindView(R.id.textViewLeft)
    public TextView textViewLeft;
    @BindView(R.id.textViewRight)
    public TextView textViewRight;
    @BindView(R.id.textViewUpdate)
    public TextView textViewUpdate;
    @BindView(R.id.textViewProgress)
    public TextView textViewProgress;
    @BindView(R.id.progressView)
    public CircleProgressView progressView;
    @BindView(R.id.group)
    public View group;

    public NewUpdateDialog(@NonNull Context context) {
        super(context);
        // Both callers build it when the update is to be offered and then set its views: it shows
        // itself, so the bound views exist from here on.
        show();
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_update;
    }

    @Override
    public void onViewInflated(View contentView) {

    }
}
