/*
 * Extends the color picker so that an ImageView child drawn with a StateListDrawable shows its
 * pressed look while the picker is touched. addView remembers that child. onTouchEvent lets the
 * picker handle the event first, then copies down onto the child's pressed flag, and clears it on
 * up and cancel.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.skydoves.colorpickerview.ColorPickerView;

public class MyColorPickerView extends ColorPickerView {

    public View pressedView;

    public MyColorPickerView(Context context) {
        this(context, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Only children added through this two-argument overload are checked, and a later match
        // replaces an earlier one.
        if (child instanceof ImageView && ((ImageView) child).getDrawable() instanceof StateListDrawable) {
            pressedView = child;
        }
        super.addView(child, params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touch = super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedView.setPressed(false);
                break;
        }
        // The picker's own result is returned unchanged, so this class does not change which
        // events the picker consumes.
        return touch;
    }

    public MyColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyColorPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
