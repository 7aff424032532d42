// Stand-in for the com.star lockpattern library (not served by Maven Central): only the members this app calls.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 3x3 gesture pattern view. The user drags over the cells; the touched cells are recorded in
 * order (a cell passed over between two chosen ones is taken too) and reported to the
 * {@link OnPatternListener} when the finger lifts.
 */
public class LockPatternView extends View {

    /** One cell of the 3x3 grid. Instances are shared, so equal cells are the same object. */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in 0..2");
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** Row-major index 0..8. */
        public int getIndex() {
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(r=" + row + ",c=" + column + ")";
        }
    }

    /** How the current pattern is drawn. */
    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        /** A new pattern has been started (first cell touched). */
        void onPatternStart();

        /** The user lifted the finger; the cells drawn, in order. */
        void onPatternComplete(List<Cell> pattern);
    }

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3366FF;
    private static final int COLOR_ERROR = 0xFFF33232;

    private final List<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener onPatternListener;
    private boolean inProgress;
    private float touchX = -1;
    private float touchY = -1;

    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /** Shows the current pattern in the given mode (normal or error colours). */
    public void setPattern(DisplayMode mode) {
        this.displayMode = mode;
        invalidate();
    }

    /** Clears the drawn pattern after the given delay (ms). */
    public void postClearPatternRunnable(long delay) {
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delay);
    }

    /** Cancels a clear posted by {@link #postClearPatternRunnable(long)}. */
    public void removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable);
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.DEFAULT;
        inProgress = false;
        invalidate();
    }

    public List<Cell> getPattern() {
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minSize = (int) (200 * getResources().getDisplayMetrics().density);
        int width = resolveSize(minSize, widthMeasureSpec);
        int height = resolveSize(minSize, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellSize() * (row + 0.5f);
    }

    /** The cell whose hit circle contains the point, or null. */
    private Cell hitCell(float x, float y) {
        float radius = cellSize() * 0.35f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float dx = x - centerX(c);
                float dy = y - centerY(r);
                if (dx * dx + dy * dy <= radius * radius) {
                    return Cell.of(r, c);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        drawn[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
    }

    /** Adds the touched cell, plus the cell between it and the last one when that was skipped. */
    private boolean detectAndAddHit(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell == null || drawn[cell.getRow()][cell.getColumn()]) {
            return false;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dCol = cell.getColumn() - last.getColumn();
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dCol) == 2 || dCol == 0)) {
                Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dCol / 2);
                if (!drawn[middle.getRow()][middle.getColumn()]) {
                    addCell(middle);
                }
            }
        }
        addCell(cell);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removePostClearPatternRunnable();
                clearPattern();
                touchX = x;
                touchY = y;
                if (detectAndAddHit(x, y)) {
                    startPattern();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchX = x;
                touchY = y;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    if (detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i)) && !inProgress) {
                        startPattern();
                    }
                }
                if (detectAndAddHit(x, y) && !inProgress) {
                    startPattern();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    invalidate();
                    if (onPatternListener != null) {
                        onPatternListener.onPatternComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void startPattern() {
        inProgress = true;
        displayMode = DisplayMode.DEFAULT;
        if (onPatternListener != null) {
            onPatternListener.onPatternStart();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        float dotRadius = size * 0.12f;
        float ringRadius = size * 0.3f;
        int activeColor = displayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;

        linePaint.setColor(activeColor);
        linePaint.setStrokeWidth(size * 0.05f);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()),
                    centerX(b.getColumn()), centerY(b.getRow()), linePaint);
        }
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, linePaint);
        }

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean selected = drawn[r][c];
                int color = selected ? activeColor : COLOR_NORMAL;
                cellPaint.setColor(color);
                cellPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(c), centerY(r), dotRadius, cellPaint);
                if (selected) {
                    cellPaint.setStyle(Paint.Style.STROKE);
                    cellPaint.setStrokeWidth(size * 0.03f);
                    canvas.drawCircle(centerX(c), centerY(r), ringRadius, cellPaint);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removePostClearPatternRunnable();
        super.onDetachedFromWindow();
    }
}
