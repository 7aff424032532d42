/*
 * Draws a ring of 68 dots around the view centre and lights one of them orange to mark a
 * percentage. setProgress maps 0 to 100 onto dot indices 0 to 67 and requests a redraw.
 * onSizeChanged sets the centre and radius that drawGear reads, so drawing relies on a size pass
 * having run first.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.minerix.myapplication.R;

import app.tire.util.DensityUtils;
import app.tire.util.PolarPointUtils;

public class CircleGearView2 extends View {
    public Paint paint;

    public int radius;
    public int centerX, centerY;
    public float strokeWidth = DensityUtils.dpToPx(7);
    public int shadowColor;
    public int padding;
    public int maxProgress = 67;
    /**
     * The dot index to light, held as a whole number in a double. It starts at 1.
     */
    public double progress = 1;


    public CircleGearView2(Context context) {
        this(context, null);
    }

    public CircleGearView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CircleGearView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    public final void initPaint(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        paint = new Paint();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawGear(canvas);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        // Fits the ring inside the smaller half-dimension, less half the stroke and the padding. A
        // 200×300 view with a 21 px stroke and no padding gives 100 - 10.5, truncated to 89.
        radius = (int) (Math.min(centerX, centerY) - strokeWidth / 2f - padding);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置当前进度（百分比）
     *
     * @param progress 当前进度
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }

        Math.rint(progress);
        // 将进度从百分比转换为累计步骤数
        progress = (float) Math.rint(progress * 67 / 100);
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // An out-of-range value ends up stored as maxProgress. The assignment here is overwritten
        // by the next branch, which also triggers the redraw.
        if (progress > maxProgress) {
            progress = maxProgress;
            this.progress = progress + 1;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * 绘制刻度圆点，当前进度处高亮
     */
    public final void drawGear(Canvas canvas) {
        paint.setShadowLayer(33, 0, 0, shadowColor);
        paint.setColor(shadowColor);
        paint.setColor(getResources().getColor(R.color.colorWhiteCCCCCC));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtils.dpToPx(2));

        // Indices 0 and 67 both land at the same angle position, 0 and 360 degrees.
        for (int i = 0; i <= 67; i++) {
            if (i == progress) {
                paint.setShadowLayer(30, 0, 0, shadowColor);
                paint.setColor(getResources().getColor(R.color.colorOrangeF05A24));
            } else {
                paint.setColor(getResources().getColor(R.color.colorWhiteCCCCCC));
            }
            // While progress is 0 or 1, dot 1 is also lit, so a progress of 0 lights both dots 0
            // and 1.
            if (progress <= 1) {
                if (i == 1) {
                    paint.setShadowLayer(30, 0, 0, shadowColor);
                    paint.setColor(getResources().getColor(R.color.colorOrangeF05A24));
                }
            }
            float angle = i * 1.0f / 67 * maxProgress * 360 / maxProgress;
            PointF  pointF = PolarPointUtils.offsetPointWithRotation(centerX, centerY, radius, angle, 90);
            float rPro = radius * 1.0f / strokeWidth;
            float mrPro = radius * 1.0f / (radius - strokeWidth);
            float x0 = (rPro * pointF.x + mrPro * centerX) / (rPro + mrPro);
            float y0 = (rPro * pointF.y + mrPro * centerY) / (rPro + mrPro);
            // x1 and y1 reduce algebraically to pointF.x and pointF.y. Each dot is therefore
            // centred on the ring radius, and x0 and y0, a point strokeWidth nearer the centre,
            // cancel out.
            float x1 = (x0 * 1.0f + (pointF.x * 2 - x0)) / 2;
            float y1 = (y0 * 1.0f + (pointF.y * 2 - y0)) / 2;
            canvas.drawCircle(x1, y1, 3.5f, paint);

        }
    }

}
