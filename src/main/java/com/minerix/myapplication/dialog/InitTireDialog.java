/*
 * Confirmation dialog whose left button dismisses and whose right button runs a listener supplied
 * by the caller. InitTireDialog_ViewBinding fills mTextViewRight and mTextViewTitle and wires
 * onLeftClick.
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

public class InitTireDialog extends BaseDialog {

    @BindView(R.id.textViewRight)
    public TextView mTextViewRight;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;

    public InitTireDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_init_tire;
    }

    @Override
    public void onViewInflated(View view) {

    }

    @OnClick(R.id.textViewLeft)
    public void onLeftClick() {
        dismiss();
    }

    /**
     * Requires mTextViewRight to be bound already. The listener replaces any earlier one, and the
     * dialog does not dismiss itself on this click.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        mTextViewRight.setOnClickListener(listener);
    }
}
