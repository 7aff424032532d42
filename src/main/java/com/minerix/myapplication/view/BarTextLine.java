/*
 * Draws its text normally when the text contains a digit, and otherwise replaces it with two short
 * horizontal strokes in the current text color. Stroke thickness comes from strokeWidth.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.valratix.lib.utils.app.ui.AutoSizeTextView;
import com.minerix.myapplication.R;

public class BarTextLine extends AutoSizeTextView {
    public Paint paint;
    public int strokeWidth;

    public BarTextLine(Context context) {
        super(context);
        paint = new Paint();
    }

    public BarTextLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextLine);
        // Only this constructor reads strokeWidth, from the first TextLine attribute. The other
        // constructors leave it at 0, which Paint draws as a one-pixel hairline.
        strokeWidth = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    public BarTextLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 文本不含数字时，绘制两段短横线代替文本
        if (getText() == null || getText().toString().matches("^.*?[\\d]+?.*?$")) {
            // matches() must fit the whole text, so this branch runs for null text or single-line
            // text with at least one digit.
            super.onDraw(canvas);
        } else {
            paint.setColor(getCurrentTextColor());
            paint.setStrokeWidth(strokeWidth);
            // Uses integer arithmetic on the height. For a height of 50, the strokes run from x 0
            // to 20 and from 30 to 50, both at y 25.
            canvas.drawLine(0, getHeight() / 2, getHeight() * 2 / 5, getHeight() / 2, paint);
            canvas.drawLine(getHeight() * 2 / 5 + 10, getHeight() / 2, getHeight() * 4 / 5 + 10, getHeight() / 2, paint);
        }
    }
}
