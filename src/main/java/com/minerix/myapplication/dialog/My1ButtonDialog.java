/*
 * One-button message dialog on the dialog_enter_match layout, whose content and OK text are set by
 * callers through the getters and which closes only through its OK handler.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;

import app.dialog.BaseDialog;

public class My1ButtonDialog extends BaseDialog {
    @BindView(R.id.textViewContent)
    public TextView mTextViewContent;
    @BindView(R.id.textViewOk)
    public TextView mTextViewOk;

    public My1ButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_enter_match;
    }


    @Override
    public void onViewInflated(View view) {
        // Passes false here, where My2ButtonDialog passes true; closing is left to onclick.
        setDismissOnClick(false);
    }

    public TextView getTextViewContent() {
        return mTextViewContent;
    }

    public TextView getTextViewOk() {
        return mTextViewOk;
    }

    /**
     * Bound to the OK view by annotation; it only dismisses.
     */
    @OnClick(R.id.textViewOk)
    public void onclick() {
        dismiss();
    }
}
