/*
 * Draws a vertical seek bar whose value runs from 0 at the bottom to max at the top, with a
 * draggable thumb, an 11-step tick scale on its left and a value label on its right. onMeasure
 * derives the bar geometry from the view height and the thumb's intrinsic size. setProgress, the
 * drag path (onTouchEvent into updateProgressFromTouch) and onDraw all place the thumb's top edge
 * at trackLength / max * (max - progress). Both setProgress and the drag path clamp against the
 * optional upper or lower limit chosen by limitMode and call the listener only when the value
 * changes. onDraw rebuilds the label on each pass from textUnit, and some formats depend on the
 * one-shot firstClick and tmpValue fields.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntRange;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.R;

import app.helper.AisleDataUtils;

import app.main.core.table.FrequencyTable;
import app.main.core.model.eq.config.EqConfig;

import java.text.DecimalFormat;

public class MVSNum_SeekBar extends View {
    public Drawable thumb = null;
    public Paint scalePaint;
    public float tickLength;
    /**
     * One-shot label override for the "Hz" mode: onDraw shows it with the unit appended, then
     * clears it.
     */
    public String tmpValue;
    public String text;
    public boolean autoTextSize;
    /**
     * One-based unit selector for formatDelay: 1 cm, 2 ms, 3 inch, 4 dB, 5 hZ, and 6 gets no
     * suffix.
     */
    public int delayUnit = 2;
    public Paint textPaint;
    /**
     * Shown as the frequency in "Hz" mode when useFreqArray is true.
     */
    public int fixedFreq = 0;
    /**
     * 0 means no limit, 1 caps progress at maxLimit, 2 floors progress at minLimit.
     */
    public int limitMode = 0;
    public int maxLimit = 0;
    public int minLimit = 0;
    public interface OnProgressChangeListener {
        /**
         * fromUser is true for drags and carries the touch argument for setProgress. setProgress
         * calls this before storing the new value, while the drag path calls it after.
         */
        void onProgressChanged(MVSNum_SeekBar progressBar, int progress, boolean fromUser);
    }
    /**
     * When false, drags ignore the finger position. Any setProgress call sets it back to true.
     */
    public boolean touchEnabled = true;
    public ValueFormatter formatter;

    /**
     * Field initializers declared further down still run before each constructor body, so
     * initAttrs sees textGap at 6dp and then overwrites the placeholder textSize and textColor of
     * 13.
     */
    public MVSNum_SeekBar(Context context) {
        super(context);
        this.context = context;
        initAttrs();
    }

    public AttributeSet attrs = null;
    public Context context = null;
    public int progress = 0;

    public MVSNum_SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initAttrs();
    }

    public MVSNum_SeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        initAttrs();
    }

    // vertical distance a move must exceed before it counts as a drag
    public float touchSlop = 15;
    public float downX = 0;
    public float downY = 0;
    public OnProgressChangeListener listener = null;

    public Drawable backgroundDrawable = null;
    public Drawable progressDrawable = null;
    public int centerX = 0;
    public float max = 0;
    public Rect textBounds = new Rect();

    public final void initAttrs() {

        // The thumb attribute has to be present, because its intrinsic size is read straight away
        // and drives all layout.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MVSNum_SeekBar);

        thumb = a.getDrawable(R.styleable.MVSNum_SeekBar_thumb);
        thumbWidth = thumb.getIntrinsicWidth();
        thumbHeight = thumb.getIntrinsicHeight();

        backgroundDrawable = getResources().getDrawable(
                R.drawable.shape_vertical_seek_bar_bg);
        progressDrawable = getResources().getDrawable(
                R.drawable.shape_vertical_seek_bar_progress);

        // Negated states reset the thumb to its normal look, and the positive set shows it pressed
        // while dragging.
        unfocusedStates = new int[] { -android.R.attr.state_focused,
                -android.R.attr.state_pressed, -android.R.attr.state_selected,
                -android.R.attr.state_checked };
        focusedStates = new int[] { android.R.attr.state_focused,
                android.R.attr.state_pressed, android.R.attr.state_selected,
                android.R.attr.state_checked };

        barWidth = (int) a.getDimension(R.styleable.MVSNum_SeekBar_bar_width,
                ConvertUtils.dp2px(8));
        a.getDimension(R.styleable.MVSNum_SeekBar_bar_hei, ConvertUtils.dp2px(6));

        textSize = (int) a.getDimension(
                R.styleable.MVSNum_SeekBar_progress_text_size,
                ConvertUtils.dp2px(30));
        autoTextSize = a.getBoolean(
                R.styleable.MVSNum_SeekBar_auto_progress_text_size, false);

         textColor = a.getColor(
                R.styleable.MVSNum_SeekBar_progress_text_color,
                Color.parseColor("#F05A24"));
        int bgColor = a.getColor(R.styleable.MVSNum_SeekBar_bar_bg_color,
                Color.parseColor("#ff052446"));
        int frontColor = a.getColor(R.styleable.MVSNum_SeekBar_bar_front_color,
                Color.parseColor("#ff052446"));
        // Defaults to a range of 0..60. All position math divides by max, so it is assumed to be
        // positive.
        max = a.getInteger(R.styleable.MVSNum_SeekBar_max, 60);

        bgPaint = new Paint();
        frontPaint = new Paint();
        bgPaint.setColor(bgColor);
        frontPaint.setColor(frontColor);
        bgPaint.setAntiAlias(true);
        frontPaint.setAntiAlias(true);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(textSize);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setColor(Color.WHITE);
        scalePaint.setStrokeWidth(2);
        scalePaint.setTextSize(ConvertUtils.dp2px(17));

        tickLength = a.getDimensionPixelOffset(R.styleable.MVSNum_SeekBar_tick_length, ConvertUtils.dp2px(13));
        // The fallback is the textGap field's own initial value of 6dp.
        textGap = a.getDimensionPixelOffset(R.styleable.MVSNum_SeekBar_tick_to_text_gap, (int) textGap);

        a.recycle();

    }

    /**
     * Labels run from the top tick (index 0) to the bottom tick (index 10). drawScale reads 11
     * entries, so a replacement array needs at least that many.
     */
    public String[] scaleValues = new String[]{"100", "", "", "", "", "50", "", "", "", "", "0"};

    public void setScaleValues(String[] newValues) {
        this.scaleValues = newValues;
    }

    /**
     * Paints the full height. drawBackground is drawn afterwards over the part above the thumb, so
     * only the filled part below the thumb stays visible.
     */
    public final void drawProgress(Canvas canvas) {
        progressDrawable.setBounds(barLeft, 0, barLeft + barWidth,
                (int) (usableHeight + thumbHeight));
        progressDrawable.draw(canvas);
    }

    public final void drawScale(Canvas canvas) {
        float startY =  thumbHeight / 2;
        // Integer division gives the tick spacing. For example, a height of 660 gives 60 px, so
        // with a 40 px thumb and a 2 px stroke the ticks sit at y = 21, 81, … 621.
        float endY = getHeight() / 11;

        float lineWidth = scalePaint.getStrokeWidth() / 2f;
        float textWidth;
        float startX = thumbX - 3;
        for (int i = 0; i < 11; ++i) {
            float y = i * endY + startY + lineWidth;
            // Even ticks span the full tickLength. Odd ticks cover only its middle half, so with a
            // length of 12 they run from 9 to 3 px left of startX.
            if (i % 2 == 0) {
                canvas.drawLine(startX - tickLength, y, startX, y, scalePaint);
            } else {
                canvas.drawLine(startX - tickLength * 3 / 4, y, startX - tickLength / 4, y, scalePaint);
            }
            textWidth = scalePaint.measureText(scaleValues[i]);
            // Labels are right-aligned against the tick's outer end plus textGap. A baseline shift
            // of a third of the text size centres the digits on the tick.
            canvas.drawText(scaleValues[i], startX - tickLength - textWidth - textGap, y + scalePaint.getTextSize() / 3f, scalePaint);
        }
    }

    public float textGap = ConvertUtils.dp2px(6);

    public final void drawThumb(Canvas canvas) {

        // thumbX and thumbY are the top-left corner. The drawable is stretched to the intrinsic
        // size captured in initAttrs.
        thumb.setBounds((int) (thumbX), (int) (thumbY),
                (int) (thumbX + thumbWidth), (int) (thumbY + thumbHeight));
        thumb.draw(canvas);
    }

    /**
     * @param format the ValueFormatter you implemented or null for default
     */
    public void setFormat(ValueFormatter format) {
        // Consulted only in onDraw's fallback branch, when textUnit matches none of the named
        // modes.
        this.formatter = format;

    }

    public int getProgress() {
        return progress;
    }

    /**
     * Returns the label built by the last onDraw or set by setmText. The next draw may overwrite
     * it.
     */
    public String getmText() {
        return text;
    }

    public void setProgress(int progress, boolean touch) {
        // Setting a value programmatically always re-enables touch.
        touchEnabled = true;

        // Clamps first to minValue..max, then applies the active limit. For example, with max 60
        // and limitMode 1 at 40, setProgress(55) stores 40.
        if (progress > max) {
            progress = (int) max;
        }
        if (progress < minValue) {
            progress = minValue;
        }
        if (limitMode == 1 && progress >= maxLimit) {
            progress = maxLimit;
        } else if (limitMode == 2 && progress <= minLimit) {
            progress = minLimit;
        }
        // The listener fires only on a real change and before the field is stored, so
        // getProgress() inside the callback still returns the old value.
        if (listener != null && progress != this.progress) {
            listener.onProgressChanged(this, progress, touch);
        }
        this.progress = progress;
        // Keeping lastProgress in step stops a later drag to the same value from being reported
        // again.
        lastProgress = progress;
        // trackLength stays 0 until onMeasure runs, so before layout this gives 0. onMeasure and
        // onDraw recompute it.
        thumbPos =  trackLength / max * (max - progress);
        thumbY = thumbPos;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setTouch(boolean enable) {
        this.touchEnabled = enable;
    }

    public void setDelayUnit(@IntRange(from = 1, to = 6) int delayUnit) {
        this.delayUnit = delayUnit;
    }

    public void setProgressThumb(int drawableResId) {
        // Layout and hit-testing keep the thumbWidth and thumbHeight read in initAttrs, so the new
        // drawable is drawn at those sizes.
        thumb = this.context.getResources().getDrawable(drawableResId);
    }

    public void setHP_MaxP(int maxP) {
        // The two limit modes are exclusive, and the last of setHP_MaxP and setLP_MinP called
        // decides which is active.
        limitMode = 1;
        maxLimit = maxP;
    }
    public void setLP_MinP(int minP) {
        limitMode = 2;
        minLimit = minP;
    }

    public int lastProgress = 0;
    public boolean dragging = false;
    public boolean moved = false;

    public int bottomY = 0;
    public int barLeft = 0;
    public int barRight = 0;
    public int topY = 0;

    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The limit clamp here changes progress without calling the listener or updating
        // lastProgress.
        if(limitMode == 1 && progress >= maxLimit) {
            progress = maxLimit;
        } else if (limitMode == 2 && progress <= minLimit) {
            progress = minLimit;
        }

        thumbPos =  trackLength / max * (max - progress);
        // Pins a zero value exactly to the bottom, whatever float rounding the formula gives.
        if( getProgress() == 0 ) {
            thumbPos = trackLength;
        }

        thumbY = thumbPos;
        // at the upper limit the thumb is pinned to the top
        if( limitMode == 1 && progress >= maxLimit ){
            // Snaps the drawn thumb to the top at max - 1. With trackLength 560 and max 60, it
            // would otherwise sit about 9.3 px below the top. The label still follows thumbPos.
            if( progress >= max - 1 ){
                thumbY = 0;
            }
        }

        if (textUnit.equals("dB")) {
            text =  String.valueOf(getProgress());
        }else if(textUnit.equals("Hz")) {
            // True shows fixedFreq. False looks up freqArray with progress as the index.
            if (useFreqArray) {
                displayFreq = fixedFreq;
            } else {
                // Out-of-range indices use the last entry, so with 31 entries a progress of 40
                // reads index 30.
                int index = progress >= freqArray.length ? freqArray.length - 1 : progress;
                displayFreq = (int) freqArray[index];
            }

            if( displayFreq < minValue ){
                displayFreq = minValue;
            }
            // A pending firstClick consumes this draw without changing the label. Only the next
            // draw shows the frequency or tmpValue.
            if(TextUtils.isEmpty(tmpValue)) {
                if(firstClick) {
                    firstClick = false;
                } else {
                    text = String.valueOf(displayFreq) + textUnit;
                }
            } else if(firstClick) {
                firstClick = false;
            } else {
                text = tmpValue + textUnit;
                tmpValue = null;
            }
        }else if(textUnit.equals("Delay")) {

            text = formatDelay(getProgress());
        } else if (textUnit.equals("BW")) {
            if(firstClick) {
                firstClick = false;
            } else {
                // The bandwidth index runs opposite to progress: 0 reads FrequencyTable entry 295
                // and 295 reads entry 0. The table must cover 295 - progress.
                text = formatFreq(295 - getProgress());
            }
        } else if (textUnit.equals("GainEQ")) {

            text = formatGain(getProgress());
        } else if (textUnit.equals("OutputVal")) {
            // Offsets the displayed value by 54, so progress 54 shows "0" and 0 shows "-54".
            text = String.valueOf(getProgress() - 54);
        } else {
            if (formatter != null) {
                text = formatter.format2(getProgress());
            } else {
                text = String.valueOf(getProgress());
            }
        }
        // Used as the label's vertical centre. It is nudged down 5 px when the thumb touches the
        // top.
        int thumbCenter = (int) (thumbPos + thumbHeight / 2);
        if (thumbPos == 0) {
            thumbCenter += 5;

        }
        float cornerRadius = (float) barWidth / 2f;
        RectF barRect = new RectF(barLeft, (float) (thumbCenter), barRight,
                (float) (bottomY));

        // Order matters: the background covers the upper part of the progress fill, and the scale
        // is drawn last on top.
        drawProgress(canvas);
        drawBackground(canvas);
        drawThumb(canvas);
        if (text != null) {
            textBounds.setEmpty();
            drawText(canvas, thumbCenter);
        }
        drawScale(canvas);

        super.onDraw(canvas);
    }

    public final void drawBackground(Canvas canvas) {
        // For example, with pixelsPerUnit 560/60, max 60, progress 15 and a 40 px thumb, it ends
        // at 9.33 × 45 + 40 = 460. The fill below that stays visible.
        backgroundDrawable.setBounds(barLeft, 0, barLeft + barWidth,
                (int) ((pixelsPerUnit * (max - progress)) + thumbHeight));
        backgroundDrawable.draw(canvas);
    }

    public int measuredHeight = 0;
    public int measuredWidth = 0;
    public int minValue = 0;
    /**
     * usableHeight and trackLength hold the same value: the view height minus one thumb height.
     */
    public float usableHeight = 0;
    public float pixelsPerUnit = 0;
    public Paint bgPaint = null;
    public float trackLength = 0;
    public Paint frontPaint = null;
    public int barWidth = 0;

    public int thumbWidth = 0;
    public float thumbX = 0;
    public float thumbY = 0;

    /**
     * Unsnapped thumb position from the formula. thumbY is what is drawn and hit-tested, and
     * onDraw may snap it to 0.
     */
    public float thumbPos = 0;

    public int thumbHeight = 0;
    public int[] unfocusedStates = null;
    public int[] focusedStates = null;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mHeight = getSuggestedMinimumHeight();
        int height = getDefaultSize(mHeight, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = width;
        measuredHeight = height;

        centerX = (int) (measuredWidth / 2);

        barLeft = centerX - (int) (barWidth / 2);

        topY = (int) (thumbHeight / 2);

        barRight = barLeft + barWidth;
        bottomY = height - (int) (thumbHeight / 2);

        usableHeight = height - thumbHeight;

        // For example, a 600 px view with a 40 px thumb gives trackLength 560, and progress 15 of
        // 60 puts thumbPos at 560 / 60 × 45 = 420.
        trackLength = measuredHeight - thumbHeight;

        thumbPos =  (trackLength / max * (max - progress));

        RectF barRect = new RectF(barLeft, topY, barRight, bottomY);
        RectF frontRect = new RectF(barLeft, thumbPos, barRight, bottomY);

        // Centres the thumb horizontally on the bar.
        thumbX = centerX - thumbWidth / 2;
        thumbY = thumbPos;
        // Recomputed only here, so setMax takes effect in drawBackground only after the next
        // measure.
        pixelsPerUnit = usableHeight / max;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // only start a drag when the touch lands near the thumb
                if (((thumbY + thumbHeight * 2) > y && (thumbY - thumbHeight) < y)
                        && ((thumbX + 3 * thumbWidth / 2) > x && (thumbX - (thumbWidth / 2)) < x)) {

                    // The hit box reaches half a thumb width to either side, one thumb height
                    // above the thumb and one thumb height below its bottom edge.
                    dragging = true;
                    downY = y;
                    downX = x;
                    moved = false;

                } else {
                    dragging = false;
                    // Returning false on ACTION_DOWN leaves the gesture unclaimed, so this view
                    // gets no further events for it.
                    return false;
                }

            }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Once set, moved stays true for the rest of the gesture.
                if (downY + touchSlop < y || downY - touchSlop > y) {
                    moved = true;
                }
                // Before a vertical move is seen, drifting more than 20 px sideways abandons the
                // drag and releases the gesture. After that, horizontal drift is ignored.
                if ((downX + 20 >= x && downX - 20 <= x) || moved ) {
                } else {
                    moved = false;
                    dragging = false;
                    return false;
                }
                if (moved && dragging) {
                    updateProgressFromTouch(x, y, dragging);
                }

            }
                break;
            case MotionEvent.ACTION_UP:
            default: {
                // Also reached for ACTION_CANCEL and any other action. It ends the drag and
                // restores the thumb's normal state.
                dragging = false;
                thumb.setState(unfocusedStates);
                invalidate();
            }
                break;
        }
        return true;
    }

    public int displayFreq = 0;
    public final void updateProgressFromTouch(final float x, float y,
                                         boolean isDrag) {
        // Shifts the finger position so it lines up with the thumb's centre, not its top edge.
        y -= thumbHeight / 2;

        if (touchEnabled) {
            if (true == isDrag) {
                thumb.setState(focusedStates);
                // For example, with trackLength 560 and max 60, a finger at y = 300 gives 280 × 60
                // / 560 = 30. At exactly trackLength or barWidth/4, no branch matches and progress
                // keeps its previous value.
                if ((y > barWidth/4) && (y < trackLength)) {
                    progress = (int) (max - (int) (y * max / trackLength));
                } else if(y >  trackLength ) {
                    progress = 0;
                } else if (y < barWidth/4) {
                    progress = (int) max;
                }

                // Unlike setProgress, this path does not clamp to minValue.
                if( limitMode == 1 && progress >= maxLimit ){
                    progress = maxLimit;
                }
                else if( limitMode == 2 && progress <= minLimit ){
                    progress = minLimit;
                }

                if (null != listener) {
                    // The change check is against lastProgress, the value last reported from a
                    // drag or set by setProgress.
                    if (lastProgress != progress) {
                        // progress is already stored when the listener runs here.
                        lastProgress = progress;
                        listener.onProgressChanged(this, progress, true);
                    }
                }
                thumbPos =  trackLength / max * (max - progress);

                thumbY = thumbPos;

                invalidate();

            } else {
                dragging = false;
                thumb.setState(unfocusedStates);
                invalidate();
            }
        } else {
            // With touch disabled the finger is ignored. Only a progress differing from
            // lastProgress, such as one changed by onDraw's limit clamp, is reported once.
            if (!touchEnabled) {
                dragging = false;
                if (listener != null) {
                    if (lastProgress != progress) {
                        lastProgress = progress;
                        listener.onProgressChanged(this, progress, true);
                    }
                }
            }
        }
    }

    public final String formatGain(int progress) {
        // The midpoint maps to 0. With a midpoint of m, progress m + 15 shows "1.5dB" and m - 5
        // shows "-0.5dB".
        int mMiddleValue = EqConfig.EQ.EQ_Gain_MAX / 2;
        double value = 0 - (mMiddleValue - progress) / 10.0;
        return new DecimalFormat("0.0").format(value) + "dB";

    }



    public final String formatFreq(int progress) {
        // progress is a direct index, so it must lie inside FrequencyTable.values.
        return new DecimalFormat("0.000").format(FrequencyTable.values[progress]);
    }

    public final String formatDelay(int progress) {
        String unit = "";
        // delayUnit is one-based and the switch works on a zero-based index.
        switch (delayUnit - 1) {
            case 0:
            {
                unit = "cm";
            }
                break;
            case 1:
            {
                unit = "ms";
            }
                break;
            case 2:
            {
                unit = "inch";
            }
                break;
            case 3:
            {
                unit = "dB";
            }
                break;
            case 4:
            {
                unit = "hZ";
            }
                break;
            default:
                break;
        }
        // The same zero-based index selects the conversion in AisleDataUtils.formatValue.
        return AisleDataUtils.formatValue(delayUnit - 1, progress) + unit;
    }

    public void setProgressMax(int max) {
        // The stored progress is not re-clamped, and no redraw is requested. setMax behaves the
        // same.
        this.max = max;
    }

    public void setMax(int maxV) {
        this.max = maxV;
    }

    public int getProgressMax() {
        // Truncates the float max to an int.
        return (int) max;
    }

    public void setProgressBackgroundColor(int color) {
        bgPaint.setColor(color);
    }

    public void setProgressFrontColor(int color) {
        frontPaint.setColor(color);
    }

    public final void drawText(Canvas canvas, int yPos) {
        float textX;
        float textY;
        if (autoTextSize) {
            // Resets the size each draw, so shrinking always starts from the configured size.
            textPaint.setTextSize(textSize);
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.getFontMetricsInt();
        textX = thumbX + thumbWidth;
        if (autoTextSize) {

            // shrink the text until it fits beside the thumb
            int maxWidth = getWidth() - getPaddingRight() - 5;
            if (textX + textBounds.width() > maxWidth) {
                int progressTextSize = textSize-1;
                // Shrinks one pixel at a time. If nothing fits, it stops at size 2.
                while (progressTextSize > 1) {
                    textPaint.setTextSize(progressTextSize);
                    textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    if (textX + textBounds.width() < maxWidth) {
                        break;
                    }
                    progressTextSize--;
                }
            }
        }
        int myY = yPos;
        // Centres the text on yPos. For example, a 30 px-high label at yPos 590 in a 600 px view
        // would overflow, so the baseline moves up to 599.
        int tmp = textBounds.height() / 2 - 1;
        if (yPos + tmp > getHeight()) {
            myY = getHeight() - tmp - 1;
        }

        int saveTextColor = textPaint.getColor();

        textPaint.setColor(saveTextColor);
        textY = myY + tmp;
        // Keeps the top of the text from going above the view.
        if (textY <= textBounds.height() - 1) {
            textY = textBounds.height() - 1;
        }
        canvas.drawText(text, textX, textY, textPaint);
    }

    /**
     * When set, the next onDraw in "Hz" or "BW" mode skips one label update and clears the flag.
     */
    public void setFirstClick(boolean firstClick) {
        this.firstClick = firstClick;
    }

    public boolean firstClick = false;
    public int textColor = 13;
    public int textSize = 13;
    /**
     * Named modes are "dB", "Hz", "Delay", "BW", "GainEQ" and "OutputVal". Any other value uses
     * formatter or the plain number.
     */
    public String textUnit = "Delay";

    public void setTextUnit(String unit) {
        textUnit = unit;
    }
    public void setTmpValue(String tmpValue) {
        this.tmpValue = tmpValue;
    }
    public void setmText(String text) {
        this.text = text;
    }

    /**
     * Used in "Hz" mode when useFreqArray is false, indexed by progress.
     */
    public float[] freqArray = FrequencyTable.defaultFreqs;

    public void setFreqArray(float[] freqArray) {
        this.freqArray = freqArray;
    }

    public boolean useFreqArray = false;

    public void setIsShowProgressText(boolean show) {}

    /**
     * Supplies the label text for values when textUnit matches none of the named modes.
     */
    public interface ValueFormatter {
        String format2(int value);
    }

}
