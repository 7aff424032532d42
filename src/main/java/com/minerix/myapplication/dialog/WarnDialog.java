/*
 * Warning dialog with a title and a close icon; both setters need the views to be bound already.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.minerix.myapplication.R;

import app.dialog.BaseDialog;

public class WarnDialog extends BaseDialog {
    @BindView(R.id.img_close)
    public ImageView mImgClose;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;

    public WarnDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces any listener on the icon; nothing here dismisses the dialog on that click, so the
     * listener must do it.
     */
    public void setCloseListener(View.OnClickListener listener) {
        mImgClose.setOnClickListener(listener);
    }

    public void setTitleText(String text) {
        mTextViewTitle.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_warn;
    }

    @Override
    public void onViewInflated(View view) {

    }


}
