/*
 * Dialog for entering a custom device name. The left button dismisses, the caller sets the right
 * button's visibility and click action, and getDeviceDiyName returns the trimmed text.
 * SetRightClickListener also installs an input filter that allows only digits, Latin letters and
 * CJK ideographs and caps the name at 20 bytes. The field is unrestricted until that method has
 * been called.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;

import app.dialog.BaseDialog;

public class EditCarInfoDialog extends BaseDialog {

    @BindView(R.id.editTextDeviceDiyName)
    public EditText mEditTextDeviceDiyName;
    @BindView(R.id.textViewRight)
    public TextView mTextViewRight;

    public EditCarInfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_car_info;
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

    public void setRightButtonVisible(boolean visible) {
        // GONE removes the button from the layout instead of just hiding it.
        mTextViewRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mTextViewRight.setOnClickListener(listener);
        // Each call replaces all of the field's filters with this single filter.
        mEditTextDeviceDiyName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted text must match the pattern. On a deletion the source is
                // empty, the pattern fails and "" is returned, which is the deletion itself, so
                // backspace still works.
                if (!source.toString().matches("[\\da-zA-Z\u4e00-\u9fa5\u3400-\u4db5]+")) {
                    return "";//非法字符,则返回""
                }
                // 输入内容总字节数不超过 20
                int destLength = dest.toString().getBytes().length;
                int sourceLength = source.subSequence(start,end).toString().getBytes().length;
                // The bytes left are 20 minus what the text will hold once the replaced range
                // dest[dstart, dend) is removed. getBytes uses the default charset, UTF-8 on
                // Android, so a CJK ideograph counts 3 bytes and a digit or letter counts 1.
                int remainsCount = 20 - (destLength - dest.subSequence(dstart, dend).toString().getBytes().length);
                if(remainsCount <= 0){
                    return "";//这边表达是否已经超过你定义的字符,是则返回""
                }else if(remainsCount >= sourceLength){
                    // Returning null accepts the input unchanged because it fits.
                    return null;
                }else{
                    // This keeps the longest leading part of the input that fits. Example: with 17
                    // bytes used, 3 remain; pasting "a中" adds 1 and then 3, the running total of 4
                    // passes 3 at the second character, and only "a" is inserted.
                    int keepLength = 0;
                    for (int i = start; i < end; i++) {
                        keepLength += String.valueOf(source.charAt(i)).getBytes().length;
                        if (keepLength > remainsCount){
                            return  source.subSequence(start, i);
                        }
                    }
                }
                return source.subSequence(start, end);
            }
        }});
    }

    public EditText getEditTextDeviceDiyName() {
        return mEditTextDeviceDiyName;
    }

    public String getDeviceDiyName() {
        return mEditTextDeviceDiyName.getText().toString().trim();
    }
}
