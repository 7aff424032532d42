/*
 * Tip dialog with one description text view and a close button. Closing dismisses and then calls
 * onTipClosed, an empty hook that subclasses or anonymous instances can override to act after the
 * tip closes.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;

import app.ui.dialog.LayoutDialog;

public class LearningTipDialog extends LayoutDialog {

    @BindView(R.id.tvTipDes)
    public TextView tvTipDes;


    public LearningTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_learning_tip;
    }

    @Override
    public void onViewInflated(View view) {

    }

    @OnClick(R.id.btnClose)
    public void onViewClick(View v) {
        dismiss();
        onTipClosed();
    }

    /**
     * Called after dismiss on every close-button tap; it does nothing by default.
     */
    public void onTipClosed() {

    }
}
