// Stand-in for the com.star lockpattern library (not served by Maven Central): only the members this app calls.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/** Small 3x3 preview of a pattern: the cells of the pattern set by setIndicator are filled. */
public class LockPatternIndicator extends View {
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3366FF;

    private final boolean[][] selected = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicator(List<LockPatternView.Cell> cells) {
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        if (cells != null) {
            for (LockPatternView.Cell cell : cells) {
                selected[cell.getRow()][cell.getColumn()] = true;
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minSize = (int) (40 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(minSize, widthMeasureSpec), resolveSize(minSize, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        float radius = cell * 0.3f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                paint.setColor(selected[r][c] ? COLOR_SELECTED : COLOR_NORMAL);
                canvas.drawCircle(getPaddingLeft() + cell * (c + 0.5f), getPaddingTop() + cell * (r + 0.5f),
                        radius, paint);
            }
        }
    }
}
