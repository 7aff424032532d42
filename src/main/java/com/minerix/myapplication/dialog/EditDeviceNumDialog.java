/*
 * Dialog with a title and one text field for a device number. The left button dismisses, the clear
 * icon empties the field, and the right button runs a listener supplied by the caller without
 * dismissing. Callers can switch the field between digit-only and free-text input and read the
 * trimmed entry with getDeviceNum. EditDeviceNumDialog_ViewBinding fills the view fields and wires
 * the click methods.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;

import app.dialog.BaseDialog;

public class EditDeviceNumDialog extends BaseDialog {

    @BindView(R.id.editTextDeviceNum)
    public EditText mEditTextDeviceNum;
    @BindView(R.id.textViewRight)
    public TextView mTextViewRight;
    @BindView(R.id.img_clear)
    public ImageView mImgClear;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;

    public EditDeviceNumDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_device_num;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isNotFocusable() {
        return false;
    }

    @Override
    public boolean hasBackgroundTint() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onViewInflated(View view) {

    }

    @OnClick(R.id.textViewLeft)
    public void onLeftClick() {
        dismiss();
    }

    @OnClick(R.id.img_clear)
    public void onClearClick() {
        mEditTextDeviceNum.setText("");
    }

    /**
     * The listener replaces any earlier one, and this dialog does not dismiss itself on this
     * click.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        mTextViewRight.setOnClickListener(listener);
    }

    /**
     * The text is trimmed, so an entry of only spaces gives an empty string.
     */
    public String getDeviceNum() {
        return mEditTextDeviceNum.getText().toString().trim();
    }

    /**
     * Limits the entry to digits (true) or allows any text (false).
     */
    public void setNumericInput(boolean numeric) {
        // TYPE_CLASS_NUMBER with no flags allows no sign or decimal point, only digits.
        mEditTextDeviceNum.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Has the same effect as setNumericInput(false).
     */
    public void resetInputType() {
        mEditTextDeviceNum.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setTitle(String title){
        mTextViewTitle.setText(title);
    }
}
