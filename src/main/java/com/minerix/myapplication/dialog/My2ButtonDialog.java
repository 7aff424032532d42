/*
 * Two-button confirm dialog. create stores a title and content resource id plus two optional
 * listeners, and show() applies them to the bound views. Either button first dismisses the dialog
 * and then forwards the click to its listener, if any.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.minerix.myapplication.R;

import app.dialog.BaseDialog;

public class My2ButtonDialog extends BaseDialog {
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.textViewContent)
    public TextView mTextViewContent;
    @BindView(R.id.textViewLeft)
    public TextView mTextViewLeft;
    @BindView(R.id.textViewRight)
    public TextView mTextViewRight;


    /**
     * These stay 0 unless create sets them, and TextView.setText(int) with 0 throws
     * Resources.NotFoundException, so build through create with real ids.
     */
    public int titleRes;
    public int contentRes;
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;

    public My2ButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_my2button;
    }

    @Override
    public void show() {
        // The text and listeners are set after super.show(), so they are applied again on every
        // show.
        super.show();
        mTextViewTitle.setText(titleRes);
        mTextViewContent.setText(contentRes);
        mTextViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so a listener that opens another dialog does so
                // after this one has closed; a null listener just closes.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        mTextViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    /**
     * Returns the dialog without showing it; the caller calls show().
     */
    public static My2ButtonDialog create(Context context, int titleRes, int infoRes, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        My2ButtonDialog dialog = new My2ButtonDialog(context);
        dialog.titleRes = titleRes;
        dialog.contentRes = infoRes;
        dialog.leftListener = leftListener;
        dialog.rightListener = rightListener;
        return dialog;
    }

    @Override
    public void onViewInflated(View view) {
        setDismissOnClick(true);
    }
}
