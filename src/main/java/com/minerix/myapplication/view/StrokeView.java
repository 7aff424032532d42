/*
 * Draws a thin outline on the left, right and bottom edges, plus a top edge. When an anchor view
 * id is given, the top edge has a gap in the middle as wide as the anchor. The anchor is looked up
 * by id through the parent on draw and cached once it is found.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.R;

public class StrokeView extends View {
    public Paint paint = new Paint();
    /**
     * Resource id from the attributes; 0 means no anchor, so the top edge is drawn whole.
     */
    public int anchorId;
    public View anchorView;

    public StrokeView(Context context) {
        this(context, null);
    }

    public StrokeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StrokeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeView);
        anchorId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // The stroke width is converted from dp, and each line is offset by half of it so the
        // whole stroke lies inside the view.
        paint.setStrokeWidth(ConvertUtils.dp2px(0.69f));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#9e9f9f"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawLine(paint.getStrokeWidth() / 2, 0, paint.getStrokeWidth() / 2, getHeight(), paint);
        canvas.drawLine(getWidth() - paint.getStrokeWidth() / 2, 0, getWidth() - paint.getStrokeWidth() / 2, getHeight(), paint);
        canvas.drawLine(0, getHeight() - paint.getStrokeWidth() / 2, getWidth(), getHeight() - paint.getStrokeWidth() / 2, paint);

        // The parent is cast to ViewGroup and searched by id. The lookup repeats on each draw
        // until it finds the view.
        if (anchorView == null && anchorId != 0 && getParent() != null) {
            anchorView = ((ViewGroup) getParent()).findViewById(anchorId);
        }

        // leave a gap in the top edge as wide as the anchor view
        if (anchorView != null) {
            // The gap is centred on this view's width, not on where the anchor actually sits, and
            // integer division drops any half pixel.
            canvas.drawLine(0, paint.getStrokeWidth() / 2, getWidth() / 2 - anchorView.getWidth() / 2, paint.getStrokeWidth() / 2, paint);
            canvas.drawLine(getWidth() / 2 + anchorView.getWidth() / 2, paint.getStrokeWidth() / 2, getWidth(), paint.getStrokeWidth() / 2, paint);
        } else {
            canvas.drawLine(0, paint.getStrokeWidth() / 2, getWidth(), paint.getStrokeWidth() / 2, paint);
        }
    }
}
