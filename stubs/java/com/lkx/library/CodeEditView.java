// Stand-in for the com.lkx CodeEditView library (not served by Maven Central): only the members this app calls.
package com.lkx.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification-code input: a row of boxes, one per digit, fed by a hidden EditText child. Each
 * change is reported through afterTextChanged, and input is called once all boxes are filled.
 */
public class CodeEditView extends LinearLayout {
    private static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private EditText editText;
    private inputEndListener listener;

    public interface inputEndListener {
        /** The whole code has been typed. */
        void input(String text);

        /** The typed text changed. */
        void afterTextChanged(String text);
    }

    public CodeEditView(Context context) {
        this(context, null);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(40);
        int margin = dp(6);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.GRAY);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(i == 0 ? 0 : margin, 0, 0, 0);
            addView(box, lp);
            boxes[i] = box;
        }

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(1, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    private void onCodeChanged(String text) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        if (listener != null) {
            listener.afterTextChanged(text);
            if (text.length() == CODE_LENGTH) {
                listener.input(text);
            }
        }
    }

    private void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOnInputEndCallBack(inputEndListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
