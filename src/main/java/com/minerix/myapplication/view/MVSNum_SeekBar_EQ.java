/*
 * Draws a vertical seek bar and turns touches along it into an integer progress up to max, with
 * max at the top and 0 at the bottom. onMeasure works out the track geometry from the view height
 * and the thumb size. onDraw then turns progress into the thumb's top edge and paints the progress
 * shape, then the background shape, then the thumb. Progress changes come from setProgress in code
 * or from drags, which onTouchEvent passes to updateProgressByTouch. Both paths report to one
 * OnProgressChangeListener and share lastNotified, so a drag does not report a value that was just
 * reported or set.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntRange;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.R;

import app.main.core.table.FrequencyTable;
import app.main.core.model.eq.config.EqConfig;
import app.helper.AisleDataUtils;

import java.text.DecimalFormat;

public class MVSNum_SeekBar_EQ extends View {
    public Drawable progressDrawable;
    public Paint textPaint, backgroundPaint, progressPaint;
    /**
     * touchSlop is the vertical distance in pixels a finger must move from downY before a drag
     * counts as moved. thumbPosY and thumbTop both hold the thumb's top edge measured from the
     * view top.
     */
    public float max, touchSlop = 15, downX, downY, thumbPosY = 0, thumbTop = 0, thumbLeft = 0;
    public Drawable thumbDrawable, backgroundDrawable;
    public OnProgressChangeListener listener;
    public int progress, trackTop, centerPosX = 0;
    /**
     * lastNotified is the progress last reported by a drag or last set from code, and drags
     * compare against it. minProgress is the lower clamp used by setProgress and by the Hz value.
     */
    public int measuredHeight, measuredWidth, trackWidth, thumbWidth, thumbHeight, trackRight, lastNotified = 0, trackLeft, trackBottom, minProgress = 0;
    /**
     * pixelsPerStep is the number of track pixels per progress unit, set in onMeasure. trackLength
     * and trackHeight both equal the view height minus the thumb height.
     */
    public float pixelsPerStep = 0f, trackLength = 0f, trackHeight = 0f;
    public float textPadding = ConvertUtils.dp2px(6);
    public boolean dragging = false, moved = false, useFixedValue = false, touchEnabled = true;
    public int[] pressedState, unpressedState;
    public int displayValue;
    public String textUnit = "Delay";
    /**
     * delayUnit picks the suffix in formatDelay. fixedValue replaces the frequency-table value
     * only while useFixedValue is set.
     */
    public int fixedValue = 0, delayUnit = 2,
            hpMax = 0, lpMin = 0,
            limitMode = 0; // 0:无限制 1:HP限制 2:LP限制
    public Context context = null;
    public AttributeSet attrs = null;

    public MVSNum_SeekBar_EQ(Context context) {
        super(context);
        this.context = context;
        initAttrs();
    }

    public MVSNum_SeekBar_EQ(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initAttrs();
    }

    public MVSNum_SeekBar_EQ(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initAttrs();
    }

    /**
     * Reads the custom attributes by position in the MVSNum_SeekBar styleable array. The thumb at
     * position 5 is required, because its intrinsic size becomes thumbWidth and thumbHeight, which
     * drive all later geometry.
     */
    public final void initAttrs() {
        //加载自定义的xml属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MVSNum_SeekBar);
        thumbDrawable = array.getDrawable(5);

        thumbWidth = thumbDrawable.getIntrinsicWidth();//缩略图宽度
        thumbHeight = thumbDrawable.getIntrinsicHeight();//缩略图高度
        backgroundDrawable = getResources().getDrawable(R.drawable.shape_vertical_seek_bar_bg);//背景
        progressDrawable = getResources().getDrawable(R.drawable.shape_vertical_seek_bar_progress);//前景
        // These two state sets are swapped onto the thumb drawable: the pressed set while a drag
        // updates progress, the unpressed set on release.
        unpressedState = new int[]{  //缩略图未点击状态
                -android.R.attr.state_focused,
                -android.R.attr.state_pressed,
                -android.R.attr.state_selected,
                -android.R.attr.state_checked
        };
        pressedState = new int[]{ //缩略图点击状态
                android.R.attr.state_focused,
                android.R.attr.state_pressed,
                android.R.attr.state_selected,
                android.R.attr.state_checked
        };

        trackWidth = (int) array.getDimension(7, ConvertUtils.dp2px(8));//底部进度宽度
        float trackHeight = array.getDimension(6, ConvertUtils.dp2px(6));//底部进度高度
        float textPadding = array.getDimension(12, ConvertUtils.dp2px(30));//文字 右边间距

        int backgroundcolor = array.getColor(8, Color.parseColor("#ff052446"));//背景色
        int progresscolor = array.getColor(9, Color.parseColor("#ff052446"));//进度背景颜色


        // Defaults to 60. The thumb position, pixelsPerStep and drag mapping all divide by it.
        max = (float) array.getInteger(4, 60);//最大值

        backgroundPaint = new Paint();
        progressPaint = new Paint();

        backgroundPaint.setColor(backgroundcolor);
        progressPaint.setColor(progresscolor);

        backgroundPaint.setAntiAlias(true);
        progressPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(2);//描边宽度
        textPaint.setTextSize(ConvertUtils.dp2px(17));//字体大小

        int textColor = array.getDimensionPixelOffset(1, ConvertUtils.dp2px(13));//字体颜色
        this.textPadding = array.getDimensionPixelOffset(10, (int) this.textPadding);//文字 右边间距


        array.recycle();
    }


    /**
     * 设置是否可拖动进度
     */
    public void setTouch(boolean touch) {
        // When false, drags leave progress unchanged and only report the current value if it
        // differs from lastNotified.
        touchEnabled = touch;
    }

    /**
     * 最大刻度
     */
    public void setMax(int max) {
        // Only max changes here. The thumb follows on the next draw, but pixelsPerStep is
        // recomputed only on the next measure.
        this.max = max;
    }

    /**
     * 进度前景色
     */
    public void setProgressFrontColor(int color) {
        progressPaint.setColor(color);
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    /**
     * 进度缩略图
     */
    public void setProgressThumb(int drawable) {
        thumbDrawable = context.getResources().getDrawable(drawable);
    }

    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 当前进度
     */
    public int getProgress() {
        return this.progress;
    }

    /**
     * 设置进度 isSendNotify是否 回调通知监听
     * 此处 设置会用到 进行变换
     *
     * @param progress
     * @param isSendNotify
     */
    public void setProgress(int progress, boolean isSendNotify) {

        // Setting progress from code turns dragging back on, even after setTouch(false).
        touchEnabled = true;
        //进度最大值
        if (progress > max) {
            progress = (int) max;
        }
        //进度 最小值
        if (progress < minProgress) {
            progress = minProgress;
        }
        // The listener is called before the field changes, so getProgress inside the callback
        // still returns the old value. No call is made when the value is unchanged.
        if (listener != null && progress != this.progress) {
            listener.onProgressChanged(this, progress, isSendNotify);
        }

        this.progress = progress;//当前进度
        // Recording the value here stops a following drag to the same position from reporting it
        // again.
        lastNotified = this.progress;

        // Gives the thumb's top edge. With trackLength 260 and max 60, progress 30 gives 260 / 60
        // * 30 = 130, progress 60 gives 0 (top) and progress 0 gives 260 (bottom).
        thumbPosY = (trackLength / max) * (max - this.progress);
        thumbTop = thumbPosY;
        invalidate();//重新加载
    }

    /**
     * 最大进度刻度
     */
    public int getProgressMax() {
        return (int) max;
    }

    /**
     * 最大进度刻度
     */
    public void setProgressMax(int max) {
        this.max = (float) max;
    }

    /**
     * 设置进度,非本对象内部进度
     */
    public void setProgress(int progress) {
        // A code-driven change, so the listener, if called, gets isUserChange = false.
        this.setProgress(progress, false);
    }

    public void setIsShowProgressText(boolean IsShowText) {
    }

    public void setTextUnit(String textUnit) {
        this.textUnit = textUnit;
    }

    public void setDelayUnit(@IntRange(from = 1, to = 3) int _delayUnit) {
        this.delayUnit = _delayUnit;
    }

    /**
     * In HP mode onDraw caps progress at hpMax. Only one limit mode is active at a time, so a
     * later setLP_MinP replaces it.
     */
    public void setHP_MaxP(int _hpMax) {
        this.limitMode = 1;
        this.hpMax = _hpMax;
    }

    public void setLP_MinP(int _lpMin) {
        this.limitMode = 2;
        this.lpMin = _lpMin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Limits are applied at draw time by writing progress directly, without calling the
        // listener or updating lastNotified. With hpMax 20, a progress of 25 is stored and drawn
        // as 20.
        if (limitMode == 1) {
            if (progress >= hpMax) {
                this.progress = hpMax;
            }
        } else if (limitMode == 2) {
            if (progress <= lpMin) {
                this.progress = lpMin;
            }
        }
        //根据progress计算thumb位置
        thumbTop = thumbPosY = (trackLength / max) * (max - this.progress);

        //根据进度 算  进度文字
        String text;
        if (textUnit.equals("dB")) {
            text = String.valueOf(getProgress());
        } else if (textUnit.equals("Hz")) {
            //外部指定值优先
            if (!useFixedValue) {
                //根据progress映射到频率表
                int freqIndex = progress >= FrequencyTable.frequencies.length ? FrequencyTable.frequencies.length - 1 : progress;
                displayValue = (int) FrequencyTable.frequencies[freqIndex];
            } else {
                displayValue = fixedValue;
            }
            if (displayValue < minProgress) {
                displayValue = minProgress;
            }
            text = String.valueOf(displayValue) + textUnit;
        } else if (textUnit.equals("Delay")) {
            text = formatDelay(getProgress());
        } else if (textUnit.equals("BW")) {
            text = formatRange(295 - getProgress());
        } else if (textUnit.equals("GainEQ")) {
            text = formatGain(getProgress());
        } else if (textUnit.equals("OutputVal")) {
            text = String.valueOf(getProgress() - 54);
        } else {
            text = String.valueOf(getProgress());
        }

        int yTop = (int) (thumbPosY + thumbHeight / 2);//坐标
        if (thumbPosY == 0) {//thumb滑动到最上端时 下移5
            yTop = yTop + 5;
        }
        int xPos2 = (trackWidth / 2);//文字出现的 位置 坐标
        RectF selected_TrackRect = new RectF(trackLeft, yTop, trackRight, trackBottom);

        // Order matters. The full-height progress shape goes first. The background shape then
        // covers it from the top down to the thumb's bottom edge, so the progress color shows only
        // below the thumb. The thumb is painted last.
        drawProgress(canvas);
        drawBackground(canvas);
        //绘制缩略图原图
        drawThumb(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For both dimensions, uses the size the parent allows, or the suggested minimum when the
        // spec is unspecified.
        int defaultHeight = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int defaultWidth = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The track runs from half a thumb height below the top to half a thumb height above the
        // bottom. For a 300-pixel view with a 40-pixel thumb, it spans 20 to 280 and the thumb's
        // top edge moves over 0 to 260.
        measuredWidth = defaultWidth;
        measuredHeight = defaultHeight;
        //轨道的中心位置
        centerPosX = measuredWidth / 2;

        //轨道的左边位置
        trackLeft = centerPosX - trackWidth / 2;
        //轨道的上边位置
        trackTop = thumbHeight / 2;
        //轨道的右边位置
        trackRight = trackLeft + trackWidth;
        //轨道的底部位置
        trackBottom = defaultHeight - thumbHeight / 2;
        //轨道上可滑动的 的距离
        trackHeight = defaultHeight - thumbHeight;
        //轨道长度
        trackLength = defaultHeight - thumbHeight;
        //thumb 的位置
        thumbPosY = (trackLength / max) * (max - progress);

        RectF trackRect = new RectF(trackLeft, trackTop, trackRight, trackBottom);
        RectF selected_TrackRect = new RectF(trackLeft, thumbPosY, trackRight, trackBottom);


        thumbLeft = centerPosX - thumbWidth / 2;
        thumbTop = thumbPosY;

        // Equals trackLength / max, for example 260 / 60 ≈ 4.33. drawBackground uses it.
        pixelsPerStep = trackHeight / max;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();


        switch ((event.getAction())) {
            // A press starts a drag only inside an enlarged box around the thumb. The box reaches
            // from one thumb height above its top to two thumb heights below its top, and half a
            // thumb width past each side.
            case MotionEvent.ACTION_DOWN:
                //判断当前点是否再thumb上
                if (thumbTop + thumbHeight * 2 > y
                        && thumbTop - thumbHeight < y
                        && thumbLeft + thumbWidth * 3 / 2 > x
                        && thumbLeft - 1 * thumbWidth / 2 < x) {
                    dragging = true;
                    downY = y;
                    downX = x;
                    moved = false;
                    return true;
                }
                dragging = false;//还原
                // Returning false on a miss means the view gets no further events from this
                // gesture.
                return false;
            // moved becomes true once the finger leaves downY by more than touchSlop, and it stays
            // true. Before that, drifting more than 20 pixels sideways cancels the drag; after
            // that, sideways drift is ignored. Progress follows the finger only once moved is set.
            case MotionEvent.ACTION_MOVE:
                //移动时  判断是否在 thumb的上下左右 x轴允许稍微偏差
                if (downY + touchSlop >= y && downY - touchSlop <= y) {
                } else {
                    moved = true;
                }
                if ((downX + 20 >= x && downX - 20 <= x) || moved) {//在可点击范围内  或者已经触摸到了
                    if (moved && dragging) {
                        updateProgressByTouch(x, y, dragging);//获取滑动位置 拖动滑块
                    }
                } else {
                    moved = false;
                    dragging = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Up, cancel and any other action end the drag and restore the thumb's unpressed look.
            default:
                dragging = false;
                thumbDrawable.setState(unpressedState);//还原  未点击时 thumb 样式
                invalidate();
        }

        return true;
    }

    /**
     * 根据触摸数据 刷新数据 view
     */
    public final void updateProgressByTouch(float x, float y, boolean dragging) {

        // The thumb's top edge if the thumb were centered on the finger.
        float dragTop = y - thumbHeight / 2;

        if (touchEnabled) {
            if (true == dragging) {

                thumbDrawable.setState(pressedState);//点击时 更换thumb的样式

                // Inverts the thumb formula: with trackLength 260 and max 60, dragTop 130 gives 60
                // - (int)(130 * 60 / 260) = 30. Past the bottom progress is 0, and above
                // trackWidth / 4 (integer division) it is max. A dragTop exactly on either bound
                // leaves progress unchanged. Drag values are not clamped to minProgress.
                if (dragTop > trackWidth / 4 && dragTop < trackLength) {//拖动到范围内
                    int dragProgress = (int) (max - (int) (dragTop * max / trackLength));
                    progress = dragProgress;
                } else {//拖动 超出 范围 取极限值
                    if (dragTop > trackLength) {
                        progress = 0;
                    } else if (dragTop < trackWidth / 4) {
                        progress = (int) max;
                    }
                }

                // Duplicates are filtered against the last value reported from a drag or set from
                // code. Drag reports always pass isUserChange = true.
                if (listener != null) {
                    //进度变化时通知
                    if (lastNotified != progress) {
                        lastNotified = progress;
                        listener.onProgressChanged(this, progress, true);
                    }
                }

                // Recomputed from the integer progress, so the thumb snaps to whole steps instead
                // of tracking the finger exactly.
                thumbPosY = (trackLength / max) * (max - progress);
                thumbTop = thumbPosY;
                invalidate();
            } else {
                this.dragging = false;
                thumbDrawable.setState(unpressedState);
                invalidate();
            }
        } else {
            // With touch disabled, progress is not changed. A value that differs from
            // lastNotified, such as one clamped by an HP or LP limit in onDraw, is still reported
            // as a user change.
            if (touchEnabled == false) {
                this.dragging = false;
                if (listener != null) {
                    //进度变化时通知
                    if (lastNotified != progress) {
                        lastNotified = progress;
                        listener.onProgressChanged(this, progress, true);
                    }
                }
            }

        }


    }

    /**
     * Tenths of a dB centered on half of EqConfig.EQ.EQ_Gain_MAX. Progress at that midpoint gives
     * 0.0dB, and each step above or below adds or subtracts 0.1dB.
     */
    public final String formatGain(int progress) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        double result = 0.0 - (EqConfig.EQ.EQ_Gain_MAX / 2 - progress) / 10.0;
        return decimalFormat.format(result) + "dB";
    }

    /**
     * delayUnit 1, 2 and 3 give cm, ms and inch, and any other value gives no suffix. delayUnit -
     * 1 goes to AisleDataUtils.formatValue along with the raw progress.
     */
    public final String formatDelay(int progress) {
        String unit;
        switch (delayUnit) {
            case 1:
                unit = "cm";
                break;
            case 2:
                unit = "ms";
                break;
            case 3:
                unit = "inch";
                break;
            default:
                unit = "";
        }
        return AisleDataUtils.formatValue(delayUnit - 1, progress) + unit;
    }

    /**
     * progress is an index into FrequencyTable.values, so it must lie within that array. The value
     * is shown with three decimals.
     */
    public final String formatRange(int progress) {
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        return decimalFormat.format(FrequencyTable.values[progress]);
    }

    public final void drawBackground(Canvas canvas) {
        // The bottom edge thumbHeight + pixelsPerStep * (max - progress) is the thumb's bottom.
        // With a 40-pixel thumb, 4.33 pixels per step, max 60 and progress 30, it ends near 170.
        backgroundDrawable.setBounds(trackLeft, 0, trackLeft + trackWidth, (int) (thumbHeight + pixelsPerStep * (max - progress)));
        backgroundDrawable.draw(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        // thumbHeight + trackHeight equals the measured view height, so this shape covers the
        // whole track.
        progressDrawable.setBounds(trackLeft, 0, trackLeft + trackWidth, (int) (thumbHeight + trackHeight));
        progressDrawable.draw(canvas);
    }

    /**
     * 绘制缩略图  即中间 滑动的 小点
     *
     * @param canvas
     */
    public final void drawThumb(Canvas canvas) {

        thumbDrawable.setBounds((int) thumbLeft, (int) thumbTop, (int) (thumbLeft + thumbWidth), (int) (thumbTop + thumbHeight));
        thumbDrawable.draw(canvas);
    }

    /**
     * 参数回调
     */
    public interface OnProgressChangeListener {

        /**
         * @param progress     当前进度
         * @param isUserChange 是否是用户更改
         */
        void onProgressChanged(MVSNum_SeekBar_EQ seekBar, int progress, boolean isUserChange);

    }
}
