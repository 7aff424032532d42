/*
 * Two-choice dialog on the dialog_tire_swap layout: the left view dismisses it, while the right
 * view does nothing until a caller installs a listener.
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

public class TireSwapDialog extends BaseDialog {
    @BindView(R.id.textViewRight)
    public TextView mTextViewRight;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;

    public TireSwapDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Needs the views to be bound first, or mTextViewRight is null. The given listener replaces
     * any earlier one and does not dismiss on its own.
     */
    public void setRightClickListener(View.OnClickListener clickListener){
        mTextViewRight.setOnClickListener(clickListener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_tire_swap;
    }

    @Override
    public void onViewInflated(View view) {

    }

    @OnClick(R.id.textViewLeft)
    public void onLeftClick() {
        dismiss();
    }
}
