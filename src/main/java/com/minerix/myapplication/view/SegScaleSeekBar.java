/*
 * Draws a vertical seek bar. It has a track, a fill that rises from the bottom to the thumb, a
 * draggable thumb, tick marks with labels to the left of the thumb, and the current value as text
 * to the right. Values map linearly onto the thumb's travel, or, when a middle value is set,
 * piecewise, so that each half of the travel covers one side of the middle. onMeasure must run
 * before drawing or touch handling, because it sets centerX, trackLength, tickSpacing and the
 * drawable bounds that the other methods read. Touch drags and stepProgress change progress, which
 * is then clamped, formatted through a cache and reported to the listener, with repeats of the
 * same value suppressed.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.R;

import app.util.NumberFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SegScaleSeekBar extends View {

    /**
     * Vertical distance between tick centres, set in onMeasure as trackLength / (tickCount - 1).
     * For example, trackLength 500 with 11 ticks gives 50. It stays 0 when tickCount is 1 or less.
     */
    public float tickSpacing;

    public Drawable thumbDrawable;
    public Drawable progressDrawable;
    public Drawable trackDrawable;

    public Rect progressBounds = new Rect();
    public Rect thumbBounds = new Rect();

    /**
     * Last value sent to the listener; notifyListener skips a value equal to it. setProgress and
     * refresh reset it to null, so their next notification always reaches the listener.
     */
    public Float lastNotifiedValue;

    public OnValueChangeListener valueListener;

    /**
     * Set on ACTION_DOWN only when the touch lands on the thumb; MOVE and UP events change
     * progress only while it is true.
     */
    public boolean dragging;
    /**
     * Y of the previous touch event, recorded for every action, so each MOVE computes its delta
     * from the event before it.
     */
    public float lastTouchY;

    /**
     * Stay null unless the attributes supply them; the thumb is resized only when both are
     * present.
     */
    public Integer thumbWidth;
    public Integer thumbHeight;


    public SegScaleSeekBar(Context context) {
        this(context, null);
    }

    public SegScaleSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegScaleSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SegScaleSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attributes are read by their index in the SegScaleSeekBar styleable, and every index has
        // a fallback.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SegScaleSeekBar);
        if (t.hasValue(0)) {
            thumbDrawable = t.getDrawable(0);
        } else {
            thumbDrawable = AppCompatResources.getDrawable(context, R.mipmap.chs_mvsindex_thumb_press);
        }

        if (t.hasValue(29)) {
            thumbWidth = t.getDimensionPixelOffset(29, 0);
        }

        if (t.hasValue(28)) {
            thumbHeight = t.getDimensionPixelOffset(28, 0);
        }

        if (thumbWidth != null && thumbHeight != null) {
            final int tw = thumbWidth;
            final int th = thumbHeight;
            // Wrapping the thumb in a LayerDrawable that reports the configured size makes all the
            // layout, drawing and hit-test code, which reads getIntrinsicWidth/Height, use that
            // size instead of the image's own.
            thumbDrawable = new LayerDrawable(new Drawable[]{thumbDrawable}) {
                @Override
                public int getIntrinsicWidth() {
                    return tw;
                }

                @Override
                public int getIntrinsicHeight() {
                    return th;
                }
            };
            thumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
        }

        // minValue and maxValue are read before the progress range, so progressMin and progressMax
        // default to the full value range.
        maxValue = t.getFloat(7, maxValue);
        if (t.hasValue(8)) {
            middleValue = t.getFloat(8, 0);
        }
        minValue = t.getFloat(9, minValue);
        decimalPlaces = t.getInt(31, decimalPlaces);
        progressMin = minValue;
        progressMax = maxValue;
        if (t.hasValue(14)) {
            progressMin = t.getFloat(14, progressMin);
        }
        if (t.hasValue(13)) {
            progressMax = t.getFloat(13, progressMax);
        }
        if (t.hasValue(16)) {
            progress = t.getFloat(16, progressMin);
        } else {
            progress = progressMin;
        }
        clampProgress();
        // Makes cachedProgress differ from progress, so the first getProgressValue call formats
        // the text instead of returning a cached one.
        cachedProgress = progress - 1;
        // The steps are made positive, so in stepProgress only the add flag decides the direction.
        lowStep = Math.abs(t.getFloat(15, lowStep));
        highStep = Math.abs(t.getFloat(12, highStep));
        unit = t.getString(30);

        tickColor = t.getColor(17, tickColor);
        tickCount = t.getInt(18, tickCount);
        tickLength = t.getDimensionPixelOffset(26, tickLength);
        tickPadding = t.getDimension(20, tickPadding);
        strokeWidth = t.getDimensionPixelOffset(19, strokeWidth);
        tickStyle = t.getInt(27, tickStyle);

        showLabels = t.getBoolean(22, showLabels);
        // Defaults to the tick colour that was just read, so labels match the ticks unless a label
        // colour is set.
        labelColor = t.getColor(21, tickColor);
        labelTextSize = t.getDimensionPixelOffset(24, labelTextSize);
        labelPadding = t.getDimension(25, labelPadding);
        showUnitLabel = t.getBoolean(23, showUnitLabel);

        // Labels are split on the ASCII comma, or, if there is none, on the full-width comma. A
        // string containing neither leaves labels null, and drawTicks then falls back to the
        // numeric labels.
        String labelsStr = t.getString(1);
        if (!TextUtils.isEmpty(labelsStr)) {
            if (labelsStr.contains(",")) {
                labels = labelsStr.split(",");
            } else if (labelsStr.contains("，")) {
                labels = labelsStr.split("，");
            }
        }

        if (t.hasValue(11)) {
            progressDrawable = t.getDrawable(11);
        } else {
            progressDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_vertical_seek_bar_progress);
        }
        if (t.hasValue(10)) {
            trackDrawable = t.getDrawable(10);
        } else {
            trackDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_vertical_seek_bar_bg);
        }

        valueTextSize = t.getDimensionPixelOffset(6, valueTextSize);
        // The default padding is half the wider of thumb and track, measured from centerX, so the
        // value text starts just past their right edge. This needs both drawables resolved first.
        valueTextPadding = t.getDimensionPixelOffset(4, Math.max(thumbDrawable.getIntrinsicWidth(), trackDrawable.getIntrinsicWidth()) / 2);
        valueTextColor = t.getColor(3, valueTextColor);
        autoSizeText = t.getBoolean(2, autoSizeText);
        showUnitInValue = t.getBoolean(5, showUnitInValue);

        t.recycle();

        // Makes the configured range consistent (min not above max, middle inside the range,
        // progress bounds inside the range) after all attributes are read.
        clampRange();

        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(strokeWidth);
        // tickPaint draws both the tick lines and the label text, so its stroke width and colour
        // are switched back and forth inside drawTicks.
        tickPaint.setTextSize(labelTextSize);
        tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueTextColor);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Both width overrides route through computeMinWidth, so wrap-content widths leave room for
     * the ticks, labels and value text. The height overrides keep the View defaults.
     */
    @Override
    public int getMinimumWidth() {
        return computeMinWidth(super.getMinimumWidth());
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return computeMinWidth(super.getSuggestedMinimumWidth());
    }

    @Override
    public int getMinimumHeight() {
        return super.getMinimumHeight();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return super.getSuggestedMinimumHeight();
    }

    /**
     * Adds up the widths laid out left to right: the wider of thumb and track, the tick length
     * plus padding, the label column and the value text. Labels are compared by character count,
     * not pixel width, and the first of equally long labels wins. The result is never smaller than
     * srcWidth.
     */
    public final int computeMinWidth(int srcWidth) {
        int result = (int) (Math.max(thumbDrawable.getIntrinsicWidth(), trackDrawable.getIntrinsicWidth()) + (tickLength + tickPadding));
        if (showLabels && labels != null && labels.length > 0) {
            String max = "";
            for (int i = 0; i < labels.length; i++) {
                if (!TextUtils.isEmpty(labels[i]) && labels[i].length() > max.length()) {
                    max = labels[i];
                }
            }
            if (showUnitLabel && !TextUtils.isEmpty(unit) ) {
                max += " " + unit;
            }
            tickPaint.setTextSize(labelTextSize);
            tickPaint.getTextBounds(max, 0, max.length(), textBounds);
            result += textBounds.width() + labelPadding;
        }
        // Sizes the value text from the longer of the formatted max and min. Max 100 and min -20
        // at 0 places give "100" and "-20"; on a tie the min string is used.
        String t1 = NumberFormatUtils.format(maxValue, decimalPlaces);
        String t2 = NumberFormatUtils.format(minValue, decimalPlaces);
        String max = t1.length() > t2.length() ? t1 : t2;
        if (showUnitInValue && !TextUtils.isEmpty(unit)) {
            max += unit;
        }
        valuePaint.setTextSize(valueTextSize);
        valuePaint.getTextBounds(max, 0, max.length(), textBounds);
        result += textBounds.width() + valueTextPadding;
        return Math.max(result, srcWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        float percent = getProgressPercent();
        // Thumb centre: percent 1 puts it at paddingTop + h/2, and percent 0 puts it at height -
        // paddingBottom - h/2. With height 600, no padding, thumb 40 and percent 0.25, this gives
        // 20 + (int)(560 * 0.75) = 440.
        int centerY = getPaddingTop() + thumbDrawable.getIntrinsicHeight() / 2 + (int) ((getHeight() - getPaddingBottom() - getPaddingTop() - thumbDrawable.getIntrinsicHeight()) * (1 - percent));
        // At the bottom, an odd thumb height loses a pixel to the integer h/2. With h = 41, height
        // 600 and no padding, centerY is 579 and the +1 makes it 580, so the thumb's bottom (580 +
        // 20) meets the bottom edge at 600.
        if (percent == 0) {
            centerY += (thumbDrawable.getIntrinsicHeight() % 2 == 0 ? 0 : 1);
        }

        // Despite its name, thumbTop holds the thumb's centre y, and onTouchEvent hit-tests around
        // it.
        thumbTop = centerY;

        // Drawing order sets the stacking: the progress fill covers the track, the thumb covers
        // the fill, and the ticks and value text come last.
        drawProgress(canvas, centerY);

        drawThumb(canvas, centerY);
        drawTicks(canvas);
        drawValueText(canvas, centerY);
    }

    /**
     * The text starts valueTextPadding right of centerX and is centred vertically on the thumb.
     * With autoSizeText on, the size is reset to valueTextSize on every draw and lowered 1 px at a
     * time (to 2 px at least) until the text fits before the right padding, less a 5 px margin.
     */
    public final void drawValueText(Canvas canvas, int centerY) {
        String value = getProgressValue();

        valuePaint.setColor(valueTextColor);
        if (autoSizeText) {
            valuePaint.setTextSize(valueTextSize);
        }
        valuePaint.getTextBounds(value, 0, value.length(), textBounds);
        float left = centerX + valueTextPadding;

        if (autoSizeText) {
            int maxWidth = (int) (getWidth() - left - getPaddingRight() - 5);
            if (textBounds.width() > maxWidth) {
                // shrink the text until it fits beside the bar
                for (int i = valueTextSize; i > 1; i--) {
                    valuePaint.setTextSize(i);
                    valuePaint.getTextBounds(value, 0, value.length(), textBounds);
                    if (textBounds.width() <= maxWidth) {
                        break;
                    }
                }
            }
        }

        // Adding half the text height to the centre roughly centres the glyphs on the thumb. The
        // baseline is then pushed down so the text never starts above paddingTop, or pulled up so
        // it never goes below the bottom padding.
        int baseline = centerY + textBounds.height() / 2;
        if (baseline - textBounds.height() < getPaddingTop()) {
            baseline = getPaddingTop() + textBounds.height();
        } else if (baseline > getHeight() - getPaddingBottom()) {
            baseline = getHeight() - getPaddingBottom();
        }
        canvas.drawText(value, left, baseline, valuePaint);
    }

    /**
     * Float thumb centre used during a drag, seeded from thumbTop on ACTION_DOWN, so sub-pixel
     * deltas add up instead of being lost to int rounding.
     */
    public float thumbCenterY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views while the bar is disabled or hidden.
        if (!isEnabled() || getVisibility() != VISIBLE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit box is the thumb's size around (centerX, thumbTop), half-open
                // horizontally and closed vertically. It relies on onDraw having set thumbTop.
                if (x >= (centerX - thumbDrawable.getIntrinsicWidth() / 2f)
                        && x < (centerX + thumbDrawable.getIntrinsicWidth() / 2f)
                        && y >= (thumbTop - thumbDrawable.getIntrinsicHeight() / 2f)
                        && y <= thumbTop + thumbDrawable.getIntrinsicHeight() / 2f) {
                    dragging = true;
                    thumbCenterY = thumbTop;
                } else {
                    dragging = false;
                }
                break;
            // UP falls through to the MOVE code, so the finger's last position is applied before
            // the drag ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float moveY = y - lastTouchY;
                    if (moveY != 0) {
                        // A downward move counts only while the finger is below the view's top (y
                        // > 0), and an upward move only while it is above the bottom. Returning
                        // from outside the view therefore doesn't move the thumb until the finger
                        // is back over the view.
                        if ((moveY > 0 && y > 0) || (moveY < 0 && y < getHeight())) {
                            thumbCenterY += moveY;
                            // Clamps to the same centre range that onDraw uses, so the value stays
                            // within the track.
                            if (thumbCenterY < getPaddingTop() + thumbDrawable.getIntrinsicHeight() / 2f) {
                                thumbCenterY = getPaddingTop() + thumbDrawable.getIntrinsicHeight() / 2f;
                            } else if (thumbCenterY > getHeight() - getPaddingBottom() - thumbDrawable.getIntrinsicHeight() / 2f) {
                                thumbCenterY = getHeight() - getPaddingBottom() - thumbDrawable.getIntrinsicHeight() / 2f;
                            }
                            // Turns the centre into a 0..1 position measured from the bottom. With
                            // paddingTop 0, thumb 40 and trackLength 560, a centre of 160 gives 1
                            // - 140/560 = 0.75. trackLength comes from onMeasure.
                            progress = percentToValue(1 - ((thumbCenterY - getPaddingTop() - thumbDrawable.getIntrinsicHeight() / 2f) / trackLength));

                            clampProgress();
                            // Refreshes rawValueText before notifyListener parses it, so the
                            // listener gets the formatted value, flagged as from the user.
                            getProgressValue();
                            invalidate();
                            notifyListener(rawValueText, true);
                        }
                    }

                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        dragging = false;
                    }
                }
                break;
        }
        // Recorded for DOWN as well, so the first MOVE measures from the down point.
        lastTouchY = y;
        // Returns true even when the down missed the thumb, so this view keeps receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * Maps a 0..1 position to a value; with a middle value, each half of the bar covers one side of it.
     */
    public final float percentToValue(float percent) {
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        float r;
        // With min 0, middle 10 and max 100, percent 0.75 gives 10 + 0.5 * 90 = 55, and percent
        // 0.25 gives 0 + 0.5 * 10 = 5.
        if (middleValue != null) {
            if (percent > 0.5f) {
                r = middleValue + (percent - 0.5f) / 0.5f * (maxValue - middleValue);
            } else if (percent < 0.5f) {
                r = minValue + percent / 0.5f * (middleValue - minValue);
            } else {
                r = middleValue;
            }
        } else {
            r = minValue + (maxValue - minValue) * percent;
        }
        // Truncates toward zero to decimalPlaces digits: 55.67 at 1 place becomes 55.6, and -3.27
        // becomes -3.2. Building the BigDecimal from Float.toString avoids the long binary
        // expansion of the float.
        return new BigDecimal(Float.toString(r)).setScale(decimalPlaces, RoundingMode.DOWN).floatValue();
    }

    /**
     * Uses the bounds set in onMeasure: track width, centred on centerX, spanning the padded
     * height.
     */
    public final void drawTrack(Canvas canvas) {
        trackDrawable.draw(canvas);
    }

    /**
     * Tick 0 is at the top, and ticks run down by tickSpacing. Subtracting the half stroke and
     * adding it back per tick leaves the first tick at paddingTop + h/2 + 1. The column's left
     * edge is tickLength + tickPadding left of the thumb's left side.
     */
    public final void drawTicks(Canvas canvas) {
        tickPaint.setStrokeWidth(strokeWidth);
        float ss = tickPaint.getStrokeWidth() / 2f;

        float top = getPaddingTop() + thumbDrawable.getIntrinsicHeight() / 2f - ss + 1;
        float left = centerX - thumbDrawable.getIntrinsicWidth() / 2f - tickLength - tickPadding;

        tickPaint.setTextSize(labelTextSize);

        for (int i = 0; i < tickCount; i++) {
            float y = top + tickSpacing * i + ss;

            tickPaint.setColor(tickColor);
            tickPaint.setStrokeWidth(strokeWidth);
            // style 1 draws every tick at full length, otherwise odd ticks are shorter
            if (i % 2 == 0 || tickStyle == 1) {
                canvas.drawLine(left, y, left + tickLength, y, tickPaint);
            } else {
                // Short ticks cover the middle half of the tick length, from 1/4 to 3/4.
                canvas.drawLine(left + tickLength / 4f, y, left + tickLength * 3 / 4f, y, tickPaint);
            }

            if (showLabels) {
                tickPaint.setStrokeWidth(1);
                String l = null;
                // Custom labels are used only when their count equals tickCount. Otherwise the top
                // tick shows max, the bottom tick min, and, for an odd count, the centre tick
                // shows the middle value if one is set; with 11 ticks that is index 5.
                if (labels != null && labels.length == tickCount) {
                    if (!TextUtils.isEmpty(labels[i])) {
                        l = labels[i];
                    }
                } else {
                    if (i == 0) {
                        l = NumberFormatUtils.format(maxValue, decimalPlaces);
                    } else if (i == tickCount - 1) {
                        l = NumberFormatUtils.format(minValue, decimalPlaces);
                    } else if (i == tickCount / 2 && tickCount % 2 != 0) {
                        if (middleValue != null) {
                            l = NumberFormatUtils.format(middleValue, decimalPlaces);
                        }
                    }
                }

                if (!TextUtils.isEmpty(l)) {
                    tickPaint.getTextBounds(l, 0, l.length(), textBounds);
                    float baselineAlign = y + textBounds.height() / 2f;
                    tickPaint.setColor(labelColor);

                    // Labels are right-aligned against a line labelPadding plus the 1 px stroke
                    // left of the ticks.
                    float lleft = left - labelPadding - tickPaint.getStrokeWidth();

                    // When shown, the unit is drawn rightmost with a 4 px gap, and the label then
                    // ends a further width of "a" to its left.
                    if (showUnitLabel && !TextUtils.isEmpty(unit)) {
                        tickPaint.getTextBounds(unit, 0, unit.length(), textBounds);
                        lleft -= textBounds.width() + 4;
                        canvas.drawText(unit, lleft, baselineAlign, tickPaint);
                        tickPaint.getTextBounds("a", 0, 1, textBounds);
                        lleft -= textBounds.width();
                    }

                    // Measures the label again because measuring the unit overwrote textBounds.
                    tickPaint.getTextBounds(l, 0, l.length(), textBounds);
                    canvas.drawText(l, lleft - textBounds.width(), baselineAlign, tickPaint);
                }
            }
        }
    }

    /**
     * Only top and bottom change here; left and right keep the values from onMeasure. The lower
     * clamp keeps the thumb's top from going above paddingTop.
     */
    public final void drawThumb(Canvas canvas, int centerY) {
        thumbBounds.bottom = centerY + thumbDrawable.getIntrinsicHeight() / 2;
        if (thumbBounds.bottom > getHeight() - getPaddingBottom()) {
            thumbBounds.bottom = getHeight() - getPaddingBottom() - thumbDrawable.getIntrinsicHeight() / 2;
        } else if (thumbBounds.bottom < getPaddingTop() + thumbDrawable.getIntrinsicHeight()) {
            thumbBounds.bottom = getPaddingTop() + thumbDrawable.getIntrinsicHeight();
        }
        thumbBounds.top = thumbBounds.bottom - thumbDrawable.getIntrinsicHeight();
        thumbDrawable.setBounds(thumbBounds);
        thumbDrawable.draw(canvas);
    }

    /**
     * Only the top moves; left, right and bottom are fixed in onMeasure at the track bottom, so
     * the fill spans from the thumb centre down.
     */
    public final void drawProgress(Canvas canvas, int centerY) {
        progressBounds.top = centerY;
        progressDrawable.setBounds(progressBounds);
        progressDrawable.draw(canvas);
    }

    /**
     * An EXACTLY width uses the spec size; AT_MOST and UNSPECIFIED both take computeMinWidth's
     * result without comparing it to the spec size. Height follows the View default.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;

        switch (mode) {
            case MeasureSpec.EXACTLY:
                width = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                width = getSuggestedMinimumWidth();
                break;
        }

        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

        // Horizontal centre of the content area, shared by track, fill, thumb, ticks, value text
        // and the touch hit test.
        centerX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();

        trackDrawable.setBounds(centerX - trackDrawable.getIntrinsicWidth() / 2
                , getPaddingTop()
                , centerX + trackDrawable.getIntrinsicWidth() / 2
                , getMeasuredHeight() - getPaddingBottom());

        // Starts with zero height at the bottom edge; drawProgress raises its top to the thumb
        // centre.
        progressBounds.set(centerX - progressDrawable.getIntrinsicWidth() / 2
                , getMeasuredHeight() - getPaddingBottom()
                , centerX + progressDrawable.getIntrinsicWidth() / 2
                , getMeasuredHeight() - getPaddingBottom());
        progressDrawable.setBounds(progressBounds);

        // The thumb centre travels the padded height minus one thumb height. tickSpacing is left
        // unchanged when there is at most one tick, which avoids dividing by zero.
        int trackLength = getMeasuredHeight() - getPaddingBottom() - getPaddingTop() - thumbDrawable.getIntrinsicHeight();
        if (tickCount > 1) {
            tickSpacing = trackLength * 1f / (tickCount - 1);
        }

        int centerY = getMeasuredHeight() - getPaddingBottom();
        // Places the thumb at the bottom; drawThumb later changes only top and bottom.
        thumbBounds.set(centerX - thumbDrawable.getIntrinsicWidth() / 2
                , centerY - thumbDrawable.getIntrinsicHeight()
                , centerX + thumbDrawable.getIntrinsicWidth() / 2
                , centerY);
        // Stored for onTouchEvent, which divides by it to turn a thumb position into a value.
        this.trackLength = getMeasuredHeight() - getPaddingBottom() - getPaddingTop() - thumbDrawable.getIntrinsicHeight();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public Float getMiddleValue() {
        return middleValue;
    }

    /**
     * Inverse of percentToValue, without rounding and clamped to 0..1. With min 0, middle 10 and
     * max 100, progress 55 gives 45/90 * 0.5 + 0.5 = 0.75, and a progress equal to middle takes
     * the lower branch and gives 0.5.
     */
    private float getProgressPercent() {
        float p;
        if (middleValue != null) {
            if (progress > middleValue) {
                p = (progress - middleValue) / (maxValue - middleValue) * 0.5f + 0.5f;
            } else {
                p = (progress - minValue) / (middleValue - minValue) * 0.5f;
            }
        } else {
            p = (progress - minValue) / (maxValue - minValue);
        }

        if (p > 1) {
            p = 1;
        } else if (p < 0) {
            p = 0;
        }

        return p;
    }

    /**
     * Returns the number parsed back from rawValueText, so callers see the value as formatted to
     * decimalPlaces, not the raw float.
     */
    public float getProgress() {
        getProgressValue();
        return Float.parseFloat(rawValueText);
    }

    /**
     * The text is reformatted only when progress has changed or displayText is empty. rawValueText
     * keeps the bare number for parsing, and displayText adds the unit when showUnitInValue is
     * set.
     */
    private String getProgressValue() {
        if (cachedProgress == progress && !TextUtils.isEmpty(displayText)) {
            return displayText;
        }

        cachedProgress = progress;
        displayText = rawValueText = NumberFormatUtils.format(cachedProgress, decimalPlaces);
        if (showUnitInValue && !TextUtils.isEmpty(unit)) {
            displayText += unit;
        }
        return displayText;
    }

    /**
     * Returns true only when it moved progress; refresh relies on this to skip redrawing.
     */
    public final boolean clampProgress() {
        if (progress < progressMin) {
            progress = progressMin;
            return true;
        } else if (progress > progressMax) {
            progress = progressMax;
            return true;
        }
        return false;
    }

    /**
     * With a middle value, lowStep applies below it and highStep at or above it. Given middle 10,
     * low 1 and high 5: going up from 9.5, 10.5 would pass 10, so it adds 5 to reach 14.5. Going
     * down from 14, 9 would fall below 10, so it subtracts 1 to reach 13.
     */
    public void stepProgress(boolean add) {
        if (add) {
            if (middleValue != null) {
                if (progress + lowStep > middleValue) {
                    progress += highStep;
                } else {
                    progress += lowStep;
                }
            } else {
                progress += lowStep;
            }
        } else {
            if (middleValue != null) {
                if (progress - highStep >= middleValue) {
                    progress -= highStep;
                } else {
                    progress -= lowStep;
                }
            } else {
                progress -= lowStep;
            }
        }

        clampProgress();
        getProgressValue();
        invalidate();
        notifyListener(rawValueText, true);
    }

    /**
     * Clearing lastNotifiedValue makes the listener hear this value even if it equals the previous
     * one; it is flagged as not from the user.
     */
    public SegScaleSeekBar setProgress(float progress) {
        this.progress = progress;
        lastNotifiedValue = null;

        clampProgress();

        getProgressValue();
        invalidate();
        notifyListener(rawValueText, false);
        return this;
    }

    /**
     * refresh narrows the new bound into the value range and moves progress inside it if needed.
     */
    public SegScaleSeekBar setProgressMin(float progressMin) {
        this.progressMin = progressMin;
        refresh();
        return this;
    }

    public SegScaleSeekBar setProgressMax(float progressMax) {
        this.progressMax = progressMax;
        refresh();
        return this;
    }

    /**
     * The comparison unboxes lastNotifiedValue, so it compares numbers. The last value is recorded
     * only while a listener is set.
     */
    public final void notifyListener(String next, boolean fromUser) {
        float v = Float.parseFloat(next);
        if (lastNotifiedValue != null && lastNotifiedValue == v) {
            return;
        }

        if (valueListener != null) {
            lastNotifiedValue = v;
            valueListener.onValueChanged(v, fromUser);
        }
    }

    /**
     * Redraws and notifies only when clamping actually moved progress; otherwise the view is left
     * as it is.
     */
    public final void refresh() {
        lastNotifiedValue = null;
        clampRange();
        if (!clampProgress()) {
            return;
        }

        getProgressValue();
        invalidate();
        notifyListener(rawValueText, false);
    }

    /**
     * A middle value outside the range is reset to the midpoint, so min 0, max 100 and middle 150
     * give 50. The progress bounds are narrowed to stay within [minValue, maxValue].
     */
    public final void clampRange() {
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        if (middleValue != null && (middleValue < minValue || middleValue > maxValue)) {
            middleValue = minValue + (maxValue - minValue) / 2f;
        }
        if (progressMin < minValue) {
            progressMin = minValue;
        }
        if (progressMax > maxValue) {
            progressMax = maxValue;
        }
    }

    public SegScaleSeekBar setOnValueChangeListener(OnValueChangeListener valueListener) {
        this.valueListener = valueListener;
        return this;
    }

    /**
     * value is parsed from the formatted progress text. fromUser is true for touch drags and
     * stepProgress, and false for setProgress and refresh.
     */
    public interface OnValueChangeListener {
        void onValueChanged(float value, boolean fromUser);
    }

    /**
     * These initializers run before the constructor body, so progressMin and progressMax start at
     * 0 and 100; the constructor then overwrites them from the attributes.
     */
    public float minValue = 0F;
    public float maxValue = 100F;
    public Float middleValue;
    public float progressMin = minValue;
    public float progressMax = maxValue;
    public int decimalPlaces;

    public String unit;
    /**
     * rawValueText and displayText are written together by getProgressValue; cachedProgress is the
     * progress they were built from.
     */
    public String rawValueText;

    public float progress;
    public float cachedProgress;
    public String displayText;
    public float lowStep = 1F;
    public float highStep = 1F;

    /**
     * With an odd count there is a centre tick, which can carry the middle-value label.
     */
    public int tickCount = 11;
    public int tickColor = 0xFFFFFFFF;
    public float tickPadding = 3;
    public int tickLength = ConvertUtils.dp2px(13);
    public int strokeWidth = 2;
    public int tickStyle = 0;

    public boolean showLabels = true;
    public int labelTextSize = ConvertUtils.dp2px(17);
    /**
     * Copies only tickColor's default; the constructor sets the real label colour.
     */
    public int labelColor = tickColor;
    public float labelPadding = ConvertUtils.dp2px(6);
    public String[] labels;
    public boolean showUnitLabel = true;

    public boolean autoSizeText = true;
    public int valueTextSize = ConvertUtils.dp2px(30F);
    /**
     * Has no initializer; the constructor sets it, by default from the thumb and track widths.
     */
    public int valueTextPadding;
    public int valueTextColor = Color.parseColor("#F05A24");
    public boolean showUnitInValue = true;

    public Paint tickPaint = new Paint();
    public Paint valuePaint = new Paint();

    /**
     * Scratch rectangle shared by measuring and every draw method; each getTextBounds call
     * overwrites it, so it is read right after measuring.
     */
    public Rect textBounds = new Rect();

    /**
     * centerX and trackLength are set in onMeasure, and thumbTop in onDraw.
     */
    public int centerX;
    public int thumbTop;
    public int trackLength;
}
