/*
 * Draws a circular progress indicator. A full light-grey circle is drawn first, then a blue arc on
 * top whose sweep is current percent of 360°, running clockwise from the top. setCurrent clamps
 * the value and requests a redraw. onMeasure asks for a 64 dp square, which the parent's measure
 * specs may override.
 */
package com.minerix.myapplication.view.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (0..100) set with setCurrent.
 */
public class CircleProgressView extends View {
    public int current;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp converted to pixels; at density 2.0, for example, both strokes are 8 px wide.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x2E, 0x8B, 0xF0));
    }

    public void setCurrent(int current) {
        // Out-of-range input is pinned to the ends: -5 becomes 0 and 150 becomes 100.
        this.current = Math.max(0, Math.min(100, current));
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        // resolveSize lets an exact spec win, caps the 64 dp at an at-most limit, and uses 64 dp
        // as it is when the size is unspecified.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke's outer edge stays inside the
        // padding instead of being clipped.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // A start angle of -90 is twelve o'clock; for example, current 25 sweeps 90° and ends at
        // three o'clock.
        canvas.drawArc(oval, -90, 360f * current / 100, false, progressPaint);
    }
}
