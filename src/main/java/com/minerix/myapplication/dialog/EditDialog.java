/*
 * Configurable text-entry dialog. Callers set the title, hint and button-text resource ids and two
 * click listeners, either on the public fields or through setup. Show applies them to the views
 * each time it runs. Both buttons dismiss the dialog and then call the matching listener, which
 * can read the entry through getContent.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.minerix.myapplication.R;

import app.ui.dialog.LayoutDialog;

public class EditDialog extends LayoutDialog {

    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.editContent)
    public EditText editContent;
    @BindView(R.id.textViewLeft)
    public TextView mTextViewLeft;
    @BindView(R.id.textViewRight)
    public TextView mTextViewRight;

    /**
     * A null id keeps the text already in the layout.
     */
    public Integer titleResId;
    public Integer hintResId;
    public String hintText;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    public Integer leftTextResId;
    public Integer rightTextResId;

    public EditDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    public String getContent() {
        String content = editContent.getText().toString().trim();
        // Never returns null; trimming already turns blank input into "".
        return TextUtils.isEmpty(content) ? "" : content;
    }

    @Override
    public void onViewInflated(View view) {

    }

    @Override
    public void show() {
        super.show();
        // Values are applied after super.show() on every call, so field changes made between shows
        // take effect on the next show.
        if (titleResId != null)
            mTextViewTitle.setText(titleResId);
        // hintResId takes priority over hintText; when both are null the hint is cleared.
        if (hintResId != null)
            editContent.setHint(hintResId);
        else
            editContent.setHint(hintText);
        if (leftTextResId != null)
            mTextViewLeft.setText(leftTextResId);
        if (rightTextResId != null)
            mTextViewRight.setText(rightTextResId);
        mTextViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the caller's listener, so the listener runs while the dialog
                // is already closing.
                dismiss();
                if (leftClickListener != null)
                    leftClickListener.onClick(v);
            }
        });
        mTextViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightClickListener != null)
                    rightClickListener.onClick(v);
            }
        });
    }

    /**
     * Sets only these four fields and leaves hintText and the button texts as they were. It
     * returns this, so a call to show can be chained on.
     */
    public EditDialog setup(Integer titleResId, Integer hintResId, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        this.titleResId = titleResId;
        this.hintResId = hintResId;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
        return this;
    }
}
