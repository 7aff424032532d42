/*
 * Draws an equalizer response chart on an Android View and pushes band edits to a device manager.
 * Styled attributes read at construction set the paints and margins, and onMeasure turns the
 * measured size into frame edges, three frequency columns and a first curve baseline. applyState
 * and applyConfig copy settings into the view's own EqState and call recalculate, which fills
 * per-band, high-pass and low-pass dB arrays over 241 table frequencies and asks for a redraw.
 * onDraw draws the grid, which records the dB line positions, then the labels and the summed
 * curve. applyConfig also writes band values into the manager's channel beans and queues them for
 * sending.
 */
package com.minerix.myapplication.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.bean.mac.EQArt;

import app.device.AppConstants;
import app.helper.Transformer;
import app.alarm.Plus916DevManager;
import app.main.core.model.eq.BandState;
import app.main.core.model.eq.EqState;
import app.main.core.model.eq.config.EqConfig;
import app.main.core.table.FrequencyTable;

@SuppressLint("ClickableViewAccessibility")
public class EQ_View extends View {
    /**
     * Attribute ids passed to obtainStyledAttributes. readAttributes fetches values by position in
     * this array, so index 0 is EQLineWith, 10 is frameOutsideWith and 15 is marginTop. Reordering
     * the entries changes which attribute lands in which field.
     */
    public static final int[] attrIds = new int[]{
            R.attr.EQLineWith, R.attr.EQTextSize, R.attr.colorEQLine, R.attr.colorEQNum
            , R.attr.colorFrameInside, R.attr.colorFrameOutside, R.attr.colorFrameText, R.attr.colorMidLine,
            R.attr.colorMidLineText, R.attr.frameInsideWith, R.attr.frameOutsideWith, R.attr.frameTextSize, R.attr.marginBottom,
            R.attr.marginLeft, R.attr.marginRight, R.attr.marginTop
    };

    /**
     * Y positions of the upper inner line, the 0 dB middle line and the lower inner line. drawGrid
     * sets them on every call, and drawAxisLabels and drawCurve read them, so they stay 0 until
     * the grid has been drawn once.
     */
    public float upperY;
    public float midY;
    public float lowerY;
    /**
     * Frame edges used by drawGrid and by the frame that drawCurve draws again; onMeasure replaces
     * these defaults with the margins and the measured size.
     */
    public float left = 30;
    public float top = 10;
    public float right = 10;
    public float bottom = 10;
    /**
     * Y coordinate the curve treats as 0 dB. onMeasure sets a first estimate, and the first
     * non-simple drawCurve moves it onto midY.
     */
    public float baseY = 10;
    /**
     * Shift added to gridHeight during that first calibration; it is kept afterwards.
     */
    public float deltaY = 0;
    /**
     * Calibration counter: 0 means drawCurve must calibrate before it draws any curve, and
     * onMeasure sets it back to 0.
     */
    public int drawCount = 0;
    /**
     * Left x of the column being labeled; drawAxisLabels rewrites it for each column.
     * columnSpacing is one third of the grid width.
     */
    public float columnX;
    public float columnSpacing;
    /**
     * Gaps between consecutive vertical frequency lines inside one column, each measured from the
     * line before; offset 0 is measured from the column's left edge. Together they come to just
     * under columnSpacing, so a column's last line sits right before the next column starts.
     */
    public float bandOffset0;
    public float bandOffset1;
    public float bandOffset2;
    public float bandOffset3;
    public float bandOffset4;
    public float bandOffset5;
    public float bandOffset6;
    public float bandOffset7;
    public float bandOffset8;


    public Paint outsidePaint;
    /**
     * Margins from the style attributes: gridLeft and gridTop place the frame's top-left corner,
     * and rightPadding and bottomPadding are kept clear at the view's right and bottom.
     */
    public float gridLeft = 30;
    public float gridTop = 10;
    public float rightPadding = 10;
    public float bottomPadding = 10;
    public int frameOutsideColor;
    /**
     * Outer frame stroke, from frameOutsideWith. frameStrokeWidth, from frameInsideWith, is used
     * for the inner lines and the text paints.
     */
    public float lineWidth = 4f;
    public Paint insidePaint;
    public float frameStrokeWidth = 2f;
    public int frameInsideColor;
    public Paint midLinePaint;
    public int midLineColor;
    public Paint textPaint;
    /**
     * textSize comes from frameTextSize and sizes textPaint for all axis and frequency labels;
     * labelTextSize comes from EQTextSize and sizes midTextPaint.
     */
    public float textSize = 2f;
    public float labelTextSize = 2f;
    public Paint midTextPaint;
    public Paint curvePaint;
    public float curveStrokeWidth = 2f;
    public int midLineTextColor;
    public int textColor;
    /**
     * dB labels drawn from top to bottom beside the grid. initFromAttributes replaces them
     * according to EQ_Gain_MAX, and an empty string draws nothing.
     */
    public String topLabel = "+15dB";
    public String upperLabel = "+8dB";
    public String centerLabel = "";
    public String zeroLabel = "0dB";
    public String lowerLabel = "-8dB";
    public String bottomLabel = "-15dB";
    /**
     * Measured size from onMeasure; the frame, grid size and column layout are all derived from
     * it.
     */
    public int viewHeight = 0;
    public int viewWidth = 0;
    /**
     * The view's own copy of the EQ settings. The apply methods copy values into its existing band
     * objects field by field, and the compute methods read it; computeBandResponse also writes a
     * clamped qIndex back into it.
     */
    public EqState state = new EqState();
    /**
     * Per-point totals of all band, high-pass and low-pass dB responses, with one entry for each
     * table frequency 0..240.
     */
    public double[] gainSums = new double[241];
    /**
     * dB response of the high-pass filter (computeResponseQ) and of the low-pass filter
     * (computeResponseR) at each of the 241 points. Each array is all zero while its filter is
     * off.
     */
    public double[] qResponse = new double[241];
    public double[] rResponse = new double[241];
    /**
     * One 241-point dB response row per band. initFromAttributes allocates all 31 rows, but only
     * the first Max_EQ rows are computed and summed, so a Max_EQ above 31 would index past the
     * array.
     */
    public double[][] bandResponses = new double[31][];
    public int[][] bandParams = new int[31][];
    /**
     * Height and width of the plotting area. gridHeight also sets the curve's dB scale, and it
     * grows by deltaY during calibration.
     */
    public float gridHeight = 10;
    public float gridWidth = 10;
    public int curveColor;
    public Paint pathPaint = null;
    /**
     * Screen coordinates of the 241 curve points, rebuilt by updateCurvePoints on each drawCurve.
     */
    public double[] curveY = new double[241];
    public double[] curveX = new double[241];
    /**
     * Range of segments to draw: segment i joins point i to point i+1, so endIndex must stay at
     * most 240.
     */
    public int startIndex = 0;
    public int endIndex = 240;
    /**
     * When true, the grid, labels and frame are skipped and points are not clamped, so only
     * segments lying fully inside the grid are drawn.
     */
    public boolean simpleMode = false;
    /**
     * Frequency labels for the nine vertical lines of the low, middle and high columns; entry k is
     * drawn under line k of its column.
     */
    public String[] lowFreqLabels = new String[9];//三个子图的频率标签
    public String[] midFreqLabels = new String[9];
    public String[] highFreqLabels = new String[9];
    /**
     * Set by applyConfig before sendBandConfig reads it. When true, the non-reset paths of
     * sendBandConfig return before touching beans or queueing sends.
     */
    public boolean ignoreSend;

    /**
     * Each constructor passes its attributes, or none, to initFromAttributes, which builds the
     * paints and arrays the view needs before it can draw.
     */
    public EQ_View(Context context) {
        super(context);
        new EqState();
        initFromAttributes(null, 0);
    }

    public EQ_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        new EqState();
        initFromAttributes(attrs, 0);
    }

    public EQ_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new EqState();
        initFromAttributes(attrs, defStyleAttr);
    }


    /**
     * Reads the styled attributes, then builds the paints, fills the frequency and dB labels and
     * allocates the response rows. The TypedArray is recycled only after readAttributes has copied
     * every value out of it.
     */
    public final void initFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0);
        readAttributes(array);
        // Each paint is anti-aliased and takes its color and stroke from fields readAttributes has
        // just filled, so readAttributes must run first.
        outsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outsidePaint.setColor(frameOutsideColor);
        outsidePaint.setStrokeWidth(lineWidth);
        insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insidePaint.setColor(frameInsideColor);
        insidePaint.setStrokeWidth(frameStrokeWidth);
        midLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midLinePaint.setColor(midLineColor);
        midLinePaint.setStrokeWidth(frameStrokeWidth);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(frameStrokeWidth);
        textPaint.setTextSize(textSize);
        midTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midTextPaint.setColor(midLineTextColor);
        midTextPaint.setStrokeWidth(frameStrokeWidth);
        midTextPaint.setTextSize(labelTextSize);
        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(curveColor);
        curvePaint.setStrokeWidth(curveStrokeWidth);
        //初始化频率标签
        lowFreqLabels[0] = "";
        // Only entries 2, 7 and 8 of each array carry text, so only the third, eighth and ninth
        // lines of a column are labeled.
        lowFreqLabels[1] = "";
        lowFreqLabels[2] = "50";
        lowFreqLabels[3] = "";  // 用空字符串隐藏标签
        lowFreqLabels[4] = "";
        lowFreqLabels[5] = "";
        lowFreqLabels[6] = "";  // 用空字符串隐藏标签
        lowFreqLabels[7] = "100";
        lowFreqLabels[8] = "200";
        midFreqLabels[0] = "";
        midFreqLabels[1] = "";
        midFreqLabels[2] = "500";
        midFreqLabels[3] = "";  // 用空字符串隐藏标签
        midFreqLabels[4] = "";
        midFreqLabels[5] = "";
        midFreqLabels[6] = "";  // 用空字符串隐藏标签
        midFreqLabels[7] = "1k";
        midFreqLabels[8] = "2k";
        highFreqLabels[0] = "";
        highFreqLabels[1] = "";
        highFreqLabels[2] = "5k";
        highFreqLabels[3] = "";  // 用空字符串隐藏标签
        highFreqLabels[4] = "";
        highFreqLabels[5] = "";
        highFreqLabels[6] = "";  // 用空字符串隐藏标签
        highFreqLabels[7] = "10k";
        highFreqLabels[8] = "20k";
        //根据增益范围设置dB标签
        int gainMax = EqConfig.EQ.EQ_Gain_MAX;
        // The gain range chooses the dB labels. 400 gives a ±15 dB scale, and 240 gives a 0 to -12
        // dB scale with "-6" on the middle line. Any other value keeps the field defaults, which
        // match the 400 case.
        if (gainMax == 400) {
            topLabel = "+15dB";
            upperLabel = "+8dB";
            centerLabel = "";
            zeroLabel = "0dB";
            lowerLabel = "-8dB";
            bottomLabel = "-15dB";
        } else if (gainMax == 240) {
            topLabel = "";
            upperLabel = "0dB";
            centerLabel = "";
            zeroLabel = "-6";
            lowerLabel = "";
            bottomLabel = "-12dB";
        }
        //EQ最多31段 所以 i< 31
        for (int i = 0; i < 31; i++) {
            // Each row holds one value per table frequency, the same 241-point layout as gainSums.
            bandResponses[i] = new double[241];
            bandParams[i] = new int[2];
        }
        array.recycle();
        RectF rectF = new RectF(left, top, right, bottom);
        pathPaint = new Paint();
        pathPaint.setColor(frameOutsideColor);
        pathPaint.setStrokeWidth(lineWidth);
        pathPaint.setStyle(Paint.Style.STROKE);
    }

    @SuppressLint("ResourceType")
    public void readAttributes(TypedArray array) {
        lineWidth = array.getDimension(10, 4.0f);
        frameStrokeWidth = array.getDimension(9, 2.0f);
        textSize = array.getDimension(11, 10.0f);
        labelTextSize = array.getDimension(1, 10.0f);
        curveStrokeWidth = array.getDimension(0, 2.0f);
        gridLeft = array.getDimension(13, 30.0f);
        gridTop = array.getDimension(15, 10.0f);
        rightPadding = array.getDimension(14, 10.0f);
        bottomPadding = array.getDimension(12, 10.0f);
        frameOutsideColor = array.getColor(5, 0xFF000000);
        frameInsideColor = array.getColor(4, 0xFF000000);
        midLineColor = array.getColor(7, 0xFF000000);
        textColor = array.getColor(6, 0xFF000000);
        midLineTextColor = array.getColor(8, 0xFF000000);
        array.getColor(3, 0xFF000000);
        curveColor = array.getColor(2, 0xFF000000);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        left = gridLeft;
        top = gridTop;
        right = viewWidth - rightPadding;
        bottom = viewHeight - bottomPadding;
        // The starting baseY is replaced by midY on the next full draw, which calibrates again.
        baseY = (viewHeight - gridTop - bottomPadding) / 5 + gridTop + 190;
        gridWidth = viewWidth - gridLeft - rightPadding;
        gridHeight = viewHeight - gridTop - bottomPadding;
        drawCount = 0;
        columnX = gridLeft;
        // Each of the three columns covers one third of the grid width. With a 900 px grid,
        // columnSpacing is 300, columnWidth is 90 and columnWidthB is 120.
        columnSpacing = (viewWidth - gridLeft - rightPadding) / 3;
        float columnWidth = columnSpacing * 3 / 10;
        float columnWidthB = columnSpacing * 4 / 10;//右边柱子的总宽度
        // 定义子图内部的频率刻度间距
        bandOffset0 = columnWidth * 3 / 5;
        bandOffset1 = columnWidth * 2 / 5;
        bandOffset2 = columnWidthB * 1 / 4;
        bandOffset3 = columnWidthB * 1 / 5;
        bandOffset4 = columnWidthB * 1 / 6;
        bandOffset5 = columnWidthB * 1 / 7;
        bandOffset6 = columnWidthB * 1 / 8;
        bandOffset7 = columnWidthB * 1 / 9;
        bandOffset8 = columnWidth;
        EQArt eqArt = EqConfig.EQ;
        int gainSteps = eqArt.EQ_Gain_MAX / 10;
        int bandCount = eqArt.Max_EQ;
        // The base View.onMeasure sets the measured size again from the same getDefaultSize
        // values, so the result stays viewWidth by viewHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Draws the dB labels toward the right of the grid and the frequency labels under each column.
     * The upper, zero and lower labels follow upperY, midY and lowerY, so drawGrid must run
     * earlier in the same draw; the other three labels are placed at fifths of the grid height.
     */
    public void drawAxisLabels(Canvas canvas) {
        // ---- 左侧 dB 刻度标签 ----
        int cols = 5;
        // Fifths of the grid height. For 580 px this is 116, so centerLabel sits 232 px below
        // gridTop, plus half the text size.
        float axisStep = (viewHeight - gridTop - bottomPadding) / cols;

        // x positions are fractions of gridWidth counted from the view's left edge, not from
        // gridLeft.
        canvas.drawText(topLabel, (float) (gridWidth * 0.88), gridTop + textSize / 2 + 15, textPaint);
        canvas.drawText(upperLabel, (float) (gridWidth * 0.9), upperY - 5, textPaint);
        canvas.drawText(centerLabel, (float) (gridWidth * 0.9), gridTop + textSize / 2 + axisStep * 2, textPaint);
        canvas.drawText(zeroLabel, (float) (gridWidth * 0.92), midY - 5, textPaint);
        canvas.drawText(lowerLabel, (float) (gridWidth * 0.91), lowerY - 5, textPaint);
        canvas.drawText(bottomLabel, (float) (gridWidth * 0.89), gridTop + textSize / 2 + axisStep * 5 - 20, textPaint);
        // Local baseline for the frequency labels, half a text size above the view's bottom edge.
        // It hides the baseY field, which this method leaves unchanged.
        float baseY = viewHeight - textSize / 2;
        // 使用预先计算好的列间距和偏移量，绘制每个子图的频率刻度标签
        for (int col = 0; col <= 2; col++) {
            // The label positions repeat drawGrid's line positions. After onMeasure, left equals
            // gridLeft, so both start from the same edge and each label sits at its line.
            columnX = gridLeft + columnSpacing * col;  // 每个子图的 X 坐标
            float x0 = columnX + bandOffset0;  // 子图内部的第一个频率标签
            float x1 = x0 + bandOffset1;// 子图内部的第二个频率标签
            float x2 = x1 + bandOffset2;
            float x3 = x2 + bandOffset3;
            float x4 = x3 + bandOffset4;
            float x5 = x4 + bandOffset5;
            float x6 = x5 + bandOffset6;
            float x7 = x6 + bandOffset7;
            float x8 = x7 + bandOffset8;
            if (col == 0) {
                // 第一列使用 lowFreqLabels
                canvas.drawText(lowFreqLabels[0], x0 - textSize / 2 - 5, baseY, textPaint);
                canvas.drawText(lowFreqLabels[1], x1 - textSize / 2, baseY, textPaint);
                canvas.drawText(lowFreqLabels[2], x2 - textSize / 2, baseY, textPaint);
                canvas.drawText(lowFreqLabels[3], x3 - textSize / 2, baseY, textPaint);
                canvas.drawText(lowFreqLabels[4], x4 - textSize / 2, baseY, textPaint);
                canvas.drawText(lowFreqLabels[5], x5 - textSize / 2, baseY, textPaint);
                canvas.drawText(lowFreqLabels[6], x6 - textSize / 2, baseY, textPaint);
                canvas.drawText(lowFreqLabels[7], x7 - textSize / 2 - 10, baseY, textPaint);
                canvas.drawText(lowFreqLabels[8], x8 - textSize + 5, baseY, textPaint);
            } else if (col == 1) {
                // 第二列使用 midFreqLabels
                canvas.drawText(midFreqLabels[0], x0 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[1], x1 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[2], x2 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[3], x3 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[4], x4 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[5], x5 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[6], x6 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[7], x7 - textSize / 2, baseY, textPaint);
                canvas.drawText(midFreqLabels[8], x8 - textSize / 2, baseY, textPaint);
            } else if (col == 2) {
                // 第三列使用 highFreqLabels
                canvas.drawText(highFreqLabels[0], x0 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[1], x1 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[2], x2 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[3], x3 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[4], x4 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[5], x5 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[6], x6 - textSize / 2, baseY, textPaint);
                canvas.drawText(highFreqLabels[7], x7 - textSize, baseY, textPaint);
                canvas.drawText(highFreqLabels[8], x8 - textSize * 3 / 2 - 3, baseY, textPaint);
            }
        }
    }

    /**
     * Draws the outer frame, four horizontal lines at quarters of the grid height and nine
     * vertical frequency lines per column. It records upperY, midY and lowerY for the labels and
     * the curve.
     */
    public void drawGrid(Canvas canvas) {
        // 外框
        canvas.drawLine(left - frameStrokeWidth, top, right + frameStrokeWidth, top, outsidePaint);
        canvas.drawLine(left - frameStrokeWidth, bottom, right + frameStrokeWidth, bottom, outsidePaint);
        canvas.drawLine(left, top, left, bottom, outsidePaint);
        canvas.drawLine(right, top, right, bottom, outsidePaint);

        // 横向划分
        float rowStep = (viewHeight - gridTop - bottomPadding) / 4f;
        for (int i = 1; i <= 4; i++) {
            if (i == 1) {
                // The first and third lines are pulled toward the middle by 23 px at their left
                // end and 20 px at their right end; the stored y is the left-end value.
                canvas.drawLine(left, top + i * rowStep - 23, right, top + i * rowStep - 20, insidePaint);
                upperY = i * rowStep + top - 23;
            } else if (i == 2) {
                canvas.drawLine(left, top + i * rowStep, right, top + i * rowStep, midLinePaint);
                midY = i * rowStep + top;//画0dB的线
            } else if (i == 3) {
                canvas.drawLine(left, top + i * rowStep + 23, right, top + i * rowStep + 20, insidePaint);
                lowerY = i * rowStep + top + 23;
            } else {
                canvas.drawLine(left, top + i * rowStep, right, top + i * rowStep, insidePaint);
            }
        }

        for (int col = 0; col <= 2; col++) {
            // Same gap sequence as drawAxisLabels, starting from left plus the column's offset.
            float x0 = bandOffset0 + left + columnSpacing * col;  // 子图内部的第一条频率线
            float x1 = x0 + bandOffset1;// 子图内部的第二条频率线
            float x2 = x1 + bandOffset2;
            float x3 = x2 + bandOffset3;
            float x4 = x3 + bandOffset4;
            float x5 = x4 + bandOffset5;
            float x6 = x5 + bandOffset6;
            float x7 = x6 + bandOffset7;
            float x8 = x7 + bandOffset8;
            // 绘制子图的竖直特征频率线
            canvas.drawLine(x0, top, x0, bottom, insidePaint);
            canvas.drawLine(x1, top, x1, bottom, insidePaint);
            canvas.drawLine(x2, top, x2, bottom, insidePaint);
            canvas.drawLine(x3, top, x3, bottom, insidePaint);
            canvas.drawLine(x4, top, x4, bottom, insidePaint);
            canvas.drawLine(x5, top, x5, bottom, insidePaint);
            canvas.drawLine(x6, top, x6, bottom, insidePaint);
            canvas.drawLine(x7, top, x7, bottom, insidePaint);
            canvas.drawLine(x8, top, x8, bottom, insidePaint);
        }
    }


    /**
     * 计算曲线坐标
     */
    public void updateCurvePoints() {
        // 计算每个频率点目标的 dB 合成值
        for (int i = 0; i < 241; i++) {
            // Each point's total is the sum of the first Max_EQ band rows plus the high-pass and
            // low-pass values. All are in dB, so adding them combines the filters as a cascade.
            gainSums[i] = 0;
            for (int j = 0; j < EqConfig.EQ.Max_EQ; j++) {
                gainSums[i] += bandResponses[j][i];
            }
            gainSums[i] += qResponse[i];
            gainSums[i] += rResponse[i];
        }
        // The vertical scale fits 26 dB into gridHeight, because the gain is multiplied by 10 and
        // divided by 260. For a gridHeight of 580, yScale is about 2.23, so +6 dB sits about 134
        // px above baseY and -6 dB the same distance below.
        double yScale = gridHeight / 260.0;
        // The 241 points spread evenly across the grid: point 0 sits at gridLeft and point 240 at
        // gridLeft plus gridWidth, the right frame edge.
        double addScale = gridWidth / 240.0;
        for (int i = 0; i < 241; i++) {
            // 转换 dB 响应到 y 坐标
            curveY[i] = baseY - gainSums[i] * 10 * yScale;
            // 计算同样位置的 x 坐标
            curveX[i] = i * addScale + gridLeft;
            //超出网格内部的边界
            if (simpleMode == false) {
                // In full mode a point below the bottom edge is set onto it and a point above
                // gridTop is set to gridTop. Simple mode keeps the raw values, so drawCurve can
                // drop the out-of-range segments instead.
                if (curveY[i] > viewHeight - bottomPadding) {
                    curveY[i] = viewHeight - bottomPadding;
                } else if (curveY[i] < gridTop) {
                    curveY[i] = gridTop;
                }
            }
        }
    }

    /**
     * 绘制曲线
     */
    public void drawCurve(Canvas canvas) {
        // Coordinates are rebuilt on each draw, so the gridHeight and baseY left by an earlier
        // calibration take effect here.
        updateCurvePoints();
        if (simpleMode) {
            // x comes from curveX[i - startIndex] and y from curveY[i], so the drawn range always
            // starts at the grid's left edge. For example, with startIndex 40, point 40 is drawn
            // at gridLeft.
            for (int i = startIndex; i < endIndex; i++) {
                // A segment is drawn only when both of its points lie strictly between gridTop and
                // the bottom edge, so the curve breaks wherever it leaves the grid.
                if (curveY[i] < viewHeight - bottomPadding && curveY[i] > gridTop) {
                    if (curveY[i + 1] < viewHeight - bottomPadding && curveY[i + 1] > gridTop) {
                        // 使用直线连接相邻点
                        canvas.drawLine(
                                (float) curveX[i - startIndex], (float) curveY[i],
                                (float) curveX[i - startIndex + 1], (float) curveY[i + 1],
                                curvePaint
                        );
                    }
                }
            }
        } else {
            for (int i = startIndex; i < endIndex; i++) {
                // The first non-simple draw after drawCount is 0 only calibrates and then returns,
                // so the curve first appears on the next onDraw, which it asks for. It shifts
                // baseY onto the 0 dB line by setting baseY = midY, and grows gridHeight by the
                // offset of the zero-gain line (clamped to the grid as the curve is), whatever the
                // gain at the first point. midY must already be set, which onDraw does by calling
                // drawGrid first. onMeasure resets drawCount, so this runs again after each measure.
                if (drawCount == 0) {
                    // 首次绘制时以 0dB 线为基准校正曲线位置
                    drawCount++;
                    // Worked example: baseY 316, bottom edge 590 and midY 300 give deltaY 16, so
                    // gridHeight goes from 580 to 596 and baseY becomes 300. If startIndex equals
                    // endIndex the loop never runs, and no calibration happens.
                    deltaY = Math.min(baseY, viewHeight - bottomPadding) - midY;
                    gridHeight = gridHeight + deltaY;
                    baseY = midY;
                    invalidate();
                    return;
                } else {
                    canvas.drawLine(
                            (float) curveX[i - startIndex], (float) curveY[i],
                            (float) curveX[i - startIndex + 1], (float) curveY[i + 1],
                            curvePaint
                    );
                }
            }
        }
        // In full mode the frame is drawn again after the curve, so it lies over any points
        // clamped onto the top or bottom edge.
        if (simpleMode == false) {
            // 外框
            canvas.drawLine(left - frameStrokeWidth, top, right + frameStrokeWidth, top, outsidePaint);
            canvas.drawLine(left - frameStrokeWidth, bottom, right + frameStrokeWidth, bottom, outsidePaint);
            canvas.drawLine(left, top, left, bottom, outsidePaint);
            canvas.drawLine(right, top, right, bottom, outsidePaint);
        }
    }

    /**
     * 应用配置并发送到设备
     */
    public void applyConfig(EqState newEqState, Plus916DevManager devManager, int bugleIndex,
                            int bandIndex, short qParam, short freq, short hz, byte commandId,
                            boolean secondRes, int instance, boolean ok, String paramType, boolean ignoreSend) {
        // 修改 Band 参数
        for (int i = 0; i < 31; i++) {
            // Copies values into the existing band objects of this.state rather than replacing
            // them, for all 31 bands, so both states need at least 31 bands.
            this.state.bands[i].frequency = newEqState.bands[i].frequency;  // Hz
            this.state.bands[i].gain = newEqState.bands[i].gain;  // Gain

            this.state.bands[i].qIndex = newEqState.bands[i].qIndex; // Q
            this.state.bands[i].filterType = newEqState.bands[i].filterType;
            this.state.bands[i].filterValue = newEqState.bands[i].filterValue;
        }
        // 设置高通和低通滤波参数
        this.state.hpfFreq = newEqState.hpfFreq;
        this.state.hpfType = newEqState.hpfType;
        this.state.hpfSlope = newEqState.hpfSlope;
        this.state.lpfFreq = newEqState.lpfFreq;
        this.state.lpfType = newEqState.lpfType;
        this.state.lpfSlope = newEqState.lpfSlope;
        // 计算曲线
        recalculate();
        // The field must be set before sendBandConfig runs, because it reads this.ignoreSend, not
        // a parameter. bandIndex goes out shifted by one, and sendBandConfig then reads state band
        // bandIndex - 2. So an applyConfig bandIndex of 3 writes bean position 4 from state band
        // 2.
        this.ignoreSend = ignoreSend;
        sendBandConfig(devManager, bugleIndex, bandIndex + 1, qParam, freq, hz, commandId, secondRes, instance, paramType);
    }

    // 根据 newState 更新 Band 参数
    public void applyState(EqState newState) {
        // 修改 Band 参数
        for (int i = 0; i < 31; i++) {
            // Same field-by-field copy and recalculation as applyConfig, without touching the
            // device manager or ignoreSend.
            this.state.bands[i].frequency = newState.bands[i].frequency;  // Hz
            this.state.bands[i].gain = newState.bands[i].gain;  // Gain

            this.state.bands[i].qIndex = newState.bands[i].qIndex; // Q
            this.state.bands[i].filterType = newState.bands[i].filterType;
            this.state.bands[i].filterValue = newState.bands[i].filterValue;
        }
        // 设置高通和低通滤波参数
        this.state.hpfFreq = newState.hpfFreq;
        this.state.hpfType = newState.hpfType;

        this.state.hpfSlope = newState.hpfSlope;
        this.state.lpfFreq = newState.lpfFreq;

        this.state.lpfType = newState.lpfType;
        this.state.lpfSlope = newState.lpfSlope;
        // 计算曲线
        recalculate();

    }

    // 发送与设备通讯逻辑
    public final void sendBandConfig(Plus916DevManager devManager, int bugleIndex, int bandIndex, short qParam, short freq,
                                     short hz, byte commandId, boolean secondRes, int instance, String paramType) {
        // instance -1 targets only channel bugleIndex; instance 0, 1 and 2 target the channel
        // pairs 0 and 1, 6 and 7, or 2 and 3. With secondRes, each targeted channel gets
        // sendBugleSetting and then has all its bands reset by sendBandConfigSender; that path
        // does not check ignoreSend.
        if (instance != -1) {
            if (secondRes) {
                if (instance == 0) {
                    devManager.sendBugleSetting(0);
                    devManager.sendBugleSetting(1);
                    sendBandConfigSender(devManager, 0);
                    sendBandConfigSender(devManager, 1);
                } else if (instance == 1) {
                    devManager.sendBugleSetting(6);
                    devManager.sendBugleSetting(7);
                    sendBandConfigSender(devManager, 6);
                    sendBandConfigSender(devManager, 7);
                } else if (instance == 2) {
                    devManager.sendBugleSetting(2);
                    devManager.sendBugleSetting(3);
                    sendBandConfigSender(devManager, 2);
                    sendBandConfigSender(devManager, 3);
                }
            } else {
                if (instance == 0) {
                    if (ignoreSend) {
                        return;
                    } else {
                        // Bean position bandIndex is filled from state band bandIndex - 2. This
                        // matches sendBandConfigSender, where position 2 holds the first band, so
                        // bandIndex must be at least 2. Gain and frequency are cast to short, Q
                        // comes from qParam and its display text from paramType.
                        devManager.getAisleInfos()
                                .get(0)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                        devManager.getAisleInfos()
                                .get(1)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                        // After both channels of the pair are updated, setAllyType is called with
                        // group 1 and the manager's getFrontAllyType value. The pairs for
                        // instances 1 and 2 use groups 2 and 3 in the same way.
                        devManager.setAllyType(1, devManager.getFrontAllyType(), this.getDataSendCallbackListener());
                    }
                } else if (instance == 1) {
                    if (ignoreSend) {
                        return;
                    } else {
                        devManager.getAisleInfos()
                                .get(6)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                        devManager.getAisleInfos()
                                .get(7)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                        devManager.setAllyType(2, devManager.getMidAllyType(), this.getDataSendCallbackListener());
                    }
                } else if (instance == 2) {
                    if (ignoreSend) {
                        return;
                    } else {
                        devManager.getAisleInfos()
                                .get(2)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                        devManager.getAisleInfos()
                                .get(3)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                        devManager.setAllyType(3, devManager.getRearAllyType(), this.getDataSendCallbackListener());
                    }
                }
            }
        } else {
            if (secondRes) {
                // Single channel with secondRes: only bugleIndex gets the setting call and the
                // reset.
                devManager.sendBugleSetting(bugleIndex);
                sendBandConfigSender(devManager, bugleIndex);
            } else {
                // Channels 4 and 5 take gain and frequency from the freq and hz arguments; every
                // other channel takes them from this.state.
                if (bugleIndex != 4 && bugleIndex != 5) {
                    if (ignoreSend) {
                        return;
                    } else {
                        devManager.getAisleInfos()
                                .get(bugleIndex)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue((short) this.state.bands[bandIndex - 2].gain).setHzValue((short) this.state.bands[bandIndex - 2].frequency).setqValue(qParam).setqValueShow(paramType);
                    }
                } else {
                    if (ignoreSend) {
                        return;
                    } else {
                        devManager.getAisleInfos()
                                .get(bugleIndex)
                                .getEqInfos()
                                .valueAt(bandIndex)
                                .setGainValue(freq).setHzValue(hz).setqValue(qParam).setqValueShow(paramType);
                    }
                }
            }
        }
        // Without secondRes, a bean for bugleIndex and bandIndex is queued, with its gain taken
        // from the freq argument and its frequency from hz. For a pair, a second bean for
        // bugleIndex + 1 is queued after it, and each instance has its own two command bytes.
        // Instance values other than -1, 0, 1 and 2 queue nothing.
        if (!secondRes) {
            EqInfoBean sendEqBean = new EqInfoBean(bugleIndex, bandIndex);
            sendEqBean.setqValue(qParam).setGainValue(freq).setHzValue(hz);
            if (instance != -1) {
                if (ignoreSend) {
                    return;
                } else {
                    EqInfoBean sendEqBeanCopy = new EqInfoBean(bugleIndex + 1, bandIndex);
                    sendEqBeanCopy.setqValue(qParam).setGainValue(freq).setHzValue(hz);
                    // 根据 instance 放入不同的发送队列
                    if (instance == 0) {
                        devManager.queueEqBand(bandIndex, sendEqBean, (byte) 0x11);
                        devManager.queueEqBand(bandIndex, sendEqBeanCopy, (byte) 0x10);
                    } else if (instance == 1) {
                        devManager.queueEqBand(bandIndex, sendEqBean, (byte) 0x16);
                        devManager.queueEqBand(bandIndex, sendEqBeanCopy, (byte) 0x17);
                    } else if (instance == 2) {
                        devManager.queueEqBand(bandIndex, sendEqBean, (byte) 0x12);
                        devManager.queueEqBand(bandIndex, sendEqBeanCopy, (byte) 0x13);
                    }
                }
            } else {
                if (ignoreSend) {
                    return;
                } else {
                    // For a single channel the caller's commandId is used as given.
                    devManager.queueEqBand(bandIndex, sendEqBean, commandId);
                }
            }
        }
    }

    /**
     * Callback handed to setAllyType; its transform returns true for any number, including null.
     */
    private Transformer<Boolean, Integer> getDataSendCallbackListener() {
        return new Transformer<Boolean, Integer>() {
            @Override
            public Boolean transform(Integer number) {
                return true;
            }
        };
    }

    // 将通道的各段 EQ 恢复为默认值
    public final void sendBandConfigSender(Plus916DevManager devManager, int bugleIndex) {
        // Resets one channel's beans to gain 0 and Q value 141, shown as "1.410", with each
        // position's frequency taken from a table. Channels 4 and 5 reset positions 2 to 11, ten
        // bands from bandFrequencies. Every other channel resets positions 2 to 32, 31 bands from
        // thirdOctaveFrequencies.
        SparseArray<EqInfoBean> bands = devManager.getAisleInfos()
                .get(bugleIndex)
                .getEqInfos();
        if (bugleIndex == 4 || bugleIndex == 5) {
            // Position i takes table entry i - 2, so the SparseArray needs at least 12 values
            // here, or 33 in the other branch, and each table needs enough entries.
            for (int i = 2; i <= 11; i++) {
                bands.valueAt(i)
                        .setGainValue((short) 0);
                bands.valueAt(i)
                        .setHzValue((short) AppConstants.bandFrequencies[i - 2]);
                bands.valueAt(i)
                        .setqValue((short) 141);
                bands.valueAt(i)
                        .setqValueShow("1.410");
            }
        } else {
            for (int i = 2; i <= 32; i++) {
                bands.valueAt(i)
                        .setGainValue((short) 0);
                bands.valueAt(i)
                        .setHzValue((short) AppConstants.thirdOctaveFrequencies[i - 2]);
                bands.valueAt(i)
                        .setqValue((short) 141);
                bands.valueAt(i)
                        .setqValueShow("1.410");
            }
        }
    }

    public void setEQDrawChangeListener(EQDrawChangeListener drawChangeListener) {

    }

    public interface EQDrawChangeListener {
    }

    /**
     * 根据 频率 获得 索引
     *
     * @param freq
     * @return
     */
    public int indexOfFrequency(double freq) {
        // Scans the table, which must be ascending, for the first frequency at or above freq, then
        // returns whichever of that index and the one before it is closer; a tie goes to the
        // higher index. With neighbors 100 and 110, freq 104 returns the lower index (4 < 6) and
        // 105 the higher. A freq below the first entry returns 0, and one above the last returns
        // 240.
        for (int i = 0; i < 241; i++) {
            if (FrequencyTable.frequencies[i] >= freq) {
                // 找到第一个大于等于 freq 的index.
                if (i > 0) {
                    if ((freq - (double) FrequencyTable.frequencies[i - 1]) < (FrequencyTable.frequencies[i] - freq)) {
                        // 选择与 freq 最靠近的index.
                        return i - 1;
                    }
                }
                return i;
            } else if (i == 240) {
                // 由于不能大于 最后一个梳子频率, 就返回最后一个index
                return i;
            }
        }
        return -1;
    }

    public final double qFromIndex(int i) {
        // Q rises 0.01 per step from 0.05: index 136 gives 1.41, and 295, the cap in
        // computeBandResponse, gives 3.00.
        return 0.05 + i * 0.01;
    }

    /**
     * 计算第 index 段峰值滤波器的幅频响应
     *
     * @param index
     */
    public final void computeBandResponse(int index) {

        // The clamp writes into state itself, so the clamped qIndex remains after this call.
        if (state.bands[index].qIndex > 295) {
            state.bands[index].qIndex = 295;  // Q 上限 3.00
        }
        // The centre frequency is snapped to the nearest table frequency, so the peak lands
        // exactly on one of the 241 plotted points.
        double fc = FrequencyTable.frequencies[indexOfFrequency((double) state.bands[index].frequency)];
        // Gain is stored in tenths of a dB, offset by EQ_LEVEL_ZERO. A stored gain 60 above that
        // level gives +6.0 dB, and a gain equal to it gives 0 dB.
        double dbGain = (state.bands[index].gain - EqConfig.EQ.EQ_LEVEL_ZERO) / 10.0;
        int bandInt = state.bands[index].gain;
        double q = qFromIndex(state.bands[index].qIndex);

        for (int i = 0; i < 241; i++) {
            // w is the table frequency as a digital angle for a 96000 Hz rate, 2π·f/96000.
            double w = FrequencyTable.frequencies[i] * 6.2831852 / 96000.0;
            double wc = 6.544985e-05 * fc;
            // gainFactor is 10^(dB/40), the square root of the linear amplitude gain. It
            // multiplies alpha in the numerator and divides it in the denominator. At 0 dB both
            // come out identical, so the row is flat.
            double gainFactor = Math.pow(10.0, dbGain / 40.0);
            double sinWc = Math.sin(wc);
            // alpha sets the peak width. It grows with q through sinh, and a larger alpha widens
            // the peak.
            double alpha = sinWc * Math.sinh(0.34657359 * q * wc / sinWc);
            double a1 = Math.cos(wc) * -2.0;
            double b1 = Math.cos(wc) * -2.0;
            double alphaDivGain = alpha / gainFactor;
            double norm = 1.0 / (alphaDivGain + 1.0);
            double a2 = (1.0 - alphaDivGain) * norm;
            double alphaMulGain = alpha * gainFactor;
            double b0 = (alphaMulGain + 1.0) * norm;
            double b2 = (1.0 - alphaMulGain) * norm;

            //通过复数分别计算分子和分母
            double real_Denominator = Math.cos(w) + a1 * norm + Math.cos(w) * a2;
            double imag_Denominator = Math.sin(w) - Math.sin(w) * a2;
            double real_Numerator = Math.cos(w) * b0 + b1 * norm + Math.cos(w) * b2;
            double imag_Numerator = Math.sin(w) * b0 - Math.sin(w) * b2;

            bandResponses[index][i] = Math.log10(Math.sqrt((real_Numerator * real_Numerator + imag_Numerator * imag_Numerator) /
                    (real_Denominator * real_Denominator + imag_Denominator * imag_Denominator))) * 20.0;
            double bandResponseI = bandResponses[index][i];
        }
    }

    // 高通滤波器的幅频响应
    public final void computeResponseQ() {
        // Builds up to four cascaded high-pass sections from hpfFreq, hpfType and hpfSlope and
        // stores their summed dB response in qResponse. The slope decides how many sections get a
        // non-zero Q, filterType picks the Q table, and type 1 also lowers the design frequency by
        // a fixed divisor.
        double[] stageQ = new double[4];
        double[] den0 = new double[4];
        double[] den1 = new double[4];
        double[] den2 = new double[4];
        double[] num0 = new double[4];
        double[] num1 = new double[4];
        double[] num2 = new double[4];
        double fc = state.hpfFreq;
        int filterType = state.hpfType;
        int slope = state.hpfSlope;
        // Slope 1 becomes 2 here, so stored slopes 1 and 2 both use case 2.
        if (slope == 0) {
            if (filterType == 1) {
                if (slope == 3) {
                    slope = 5;
                } else if (slope == 4) {
                    slope = 6;
                } else if (slope == 5) {
                    slope = 3;
                } else if (slope == 6) {
                    slope = 4;
                }
            }
        } else if (slope == 1) {
            slope++;
        }
        // Slopes outside 0 to 6, and filter types other than 0, 1 and 2, leave stageQ all zero.
        // Every section then acts as a pass-through, and the response is 0 dB.
        switch (slope) {
            case 0:
                if (filterType == 0) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.0;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                }
                if (filterType == 2) {
                    stageQ[0] = 0.70422535;
                    stageQ[1] = 0.0;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.70422535;
                    stageQ[1] = 0.0;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                    fc /= 1.2683112435;
                }
                break;
            case 1:
                if (filterType == 0) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.70422535211;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                }
                if (filterType == 2) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.5;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.756;
                    stageQ[1] = 0.72463768;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                    fc /= 1.2854981442;
                }
                break;
            case 2:
                if (filterType == 0) {
                    stageQ[0] = 0.70422535211;
                    stageQ[1] = 0.70422535211;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                }
                if (filterType == 2) {
                    stageQ[0] = 0.92592593;
                    stageQ[1] = 0.38167939;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.96153846;
                    stageQ[1] = 0.61728395;
                    stageQ[2] = 0.0;
                    stageQ[3] = 0.0;
                    fc /= 1.5006420029;
                }
                break;
            case 3:
                if (filterType == 0) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.62;
                    stageQ[2] = 0.62;
                    stageQ[3] = 0.0;
                }
                if (filterType == 2) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.8064616129;
                    stageQ[2] = 0.3086417953;
                    stageQ[3] = 0.0;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.6656;
                    stageQ[1] = 0.8928571428;
                    stageQ[2] = 0.54347826;
                    stageQ[3] = 0.0;
                    fc /= 1.3854981442;
                }
                break;
            case 4:
                if (filterType == 0) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.5;
                    stageQ[2] = 0.5;
                    stageQ[3] = 0.0;
                }
                if (filterType == 2) {
                    stageQ[0] = 0.96153846;
                    stageQ[1] = 0.70422535211;
                    stageQ[2] = 0.2590673575;
                    stageQ[3] = 0.0;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.980392156;
                    stageQ[1] = 0.819672131;
                    stageQ[2] = 0.490196;
                    stageQ[3] = 0.0;
                    fc /= 1.5554981442;
                }
                break;
            case 5:
                if (filterType == 0) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.453134315;
                    stageQ[2] = 0.92592592593;
                    stageQ[3] = 0.453134315;
                }
                if (filterType == 2) {
                    stageQ[0] = 1.0;
                    stageQ[1] = 0.90909090909;
                    stageQ[2] = 0.625;
                    stageQ[3] = 0.2222222222;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.5937;
                    stageQ[1] = 0.943396226415;
                    stageQ[2] = 0.757575757576;
                    stageQ[3] = 0.4424778761;
                    fc /= 1.5554981442;
                }
                break;
            case 6:
                if (filterType == 0) {
                    stageQ[0] = 0.92592592593;
                    stageQ[1] = 0.373134315;
                    stageQ[2] = 0.92592592593;
                    stageQ[3] = 0.373134315;
                }
                if (filterType == 2) {
                    stageQ[0] = 0.98039126;
                    stageQ[1] = 0.83333333;
                    stageQ[2] = 0.55555556;
                    stageQ[3] = 0.1953125;
                }
                if (filterType == 1) {
                    stageQ[0] = 0.98039216;
                    stageQ[1] = 0.89285714;
                    stageQ[2] = 0.70422535;
                    stageQ[3] = 0.40650406;
                    fc /= 1.679120141;
                }
                break;
            default:
                break;
        }
        // omega is the design angle derived from fc. cosOmg and sinOmg feed the second-order
        // sections, and tanOmg feeds the first-order one.
        double omega = fc * 6.544985e-05;
        double cosOmg = Math.cos(omega);
        double sinOmg = Math.sin(omega);
        double tanOmg = Math.tan(omega * 0.5);

        // 二阶高通节
        for (int i = 0; i < 4; i++) {
            // A zero Q marks an unused section, which is set to the identity and adds 0 dB.
            // Otherwise alpha is Q times sin(omega), and the numerator (1+cos)/2, -(1+cos),
            // (1+cos)/2 sums to zero, so the section blocks zero frequency as a high-pass does. A
            // den0 of exactly 0 is replaced by 1e-10 to avoid dividing by zero.
            double alpha = stageQ[i] * sinOmg;
            if (stageQ[i] == 0.0) { //无效数据
                den0[i] = 1.0;
                den1[i] = 0.0;
                den2[i] = 0.0;
                num0[i] = 1.0;
                num1[i] = 0.0;
                num2[i] = 0.0;
            } else {
                den0[i] = alpha + 1.0;
                if (den0[i] == 0.0) {
                    den0[i] = 1e-10;
                }
                den1[i] = cosOmg * -2.0;
                den2[i] = 1.0 - alpha;
                num0[i] = (cosOmg + 1.0) * 0.5;
                num1[i] = num0[i] * -2.0;
                num2[i] = num0[i];
            }
        }
        // 奇数阶时第一节改为一阶高通
        if (slope == 1 || slope == 3 || slope == 5 || slope == 0) {
            // For slopes 0, 3 and 5 (1 has already become 2), section 0 is replaced by a
            // first-order high-pass whose numerator 1, -1 also vanishes at zero frequency. The
            // remaining non-zero-Q sections stay second-order. With a zero Q, this section reduces
            // to numerator over identical denominator, still 0 dB.
            den0[0] = stageQ[0] * tanOmg + 1.0;
            if (den0[0] == 0.0) {
                den0[0] = 1e-10;
            }
            den1[0] = stageQ[0] * tanOmg - 1.0;
            den2[0] = 0.0;
            num0[0] = 1.0;
            num1[0] = -1.0;
            num2[0] = 0.0;
        }

        // Each section is normalised by its den0 and evaluated at the point's angle. Adding the
        // sections' dB values equals multiplying their magnitudes, which gives the cascade's
        // response.
        for (int i = 0; i < 241; i++) {
            double w = FrequencyTable.frequencies[i] * 6.2831852 / 96000.0;
            double response = 0.0;
            for (int j = 0; j < 4; j++) {
                double normDen1 = den1[j] / den0[j];
                double normDen2 = den2[j] / den0[j];
                double normNum0 = num0[j] / den0[j];
                double normNum1 = num1[j] / den0[j];
                double normNum2 = num2[j] / den0[j];
                //通过复数分别计算分子和分母
                double real_Denominator = Math.cos(w) + normDen1 + Math.cos(w) * normDen2;
                double imag_Denominator = Math.sin(w) - Math.sin(w) * normDen2;
                double real_Numerator = Math.cos(w) * normNum0 + normNum1 + Math.cos(w) * normNum2;
                double imag_Numerator = Math.sin(w) * normNum0 - Math.sin(w) * normNum2;
                response += Math.log10(Math.sqrt((real_Numerator * real_Numerator + imag_Numerator * imag_Numerator) /
                        (real_Denominator * real_Denominator + imag_Denominator * imag_Denominator))) * 20.0;
            }
            // 20Hz 表示不启用高通
            if (state.hpfFreq != 20) {
                qResponse[i] = response;
            }
        }
        // With an hpfFreq of 20 the loop leaves qResponse untouched, and a slope of 7 is computed
        // as usual. Either way this zeroes the whole array, so the high-pass adds nothing to
        // gainSums.
        if (state.hpfFreq == 20 || state.hpfSlope == 7) {
            for (int i = 0; i < 241; i++) {
                qResponse[i] = 0.0;
            }
        }
    }

    /**
     * Refreshes every response array from state: high-pass first, then low-pass, then each of the
     * first Max_EQ bands. It then requests a redraw through postInvalidate, which may be called
     * off the UI thread.
     */
    public final void recalculate() {
        computeResponseQ();
        computeResponseR();
        // Rows beyond Max_EQ keep their old values, and updateCurvePoints sums the same count of
        // rows, so those rows never reach the curve.
        for (int j = 0; j < EqConfig.EQ.Max_EQ; j++) {
            computeBandResponse(j);
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (simpleMode == false) {
            drawGrid(canvas);
            drawAxisLabels(canvas);
        }
        drawCurve(canvas);

    }

    // 低通滤波器的幅频响应
    public final void computeResponseR() {
        // Builds up to four low-pass sections from lpfFreq, lpfType and lpfSlope and stores their
        // summed dB response in rResponse. Type 1 uses its own design, with a Q and a K per
        // section built on tan(omega/2). Other types use second-order and first-order sections
        // shaped like the high-pass ones but passing low frequencies.
        double[] stageQ = new double[4];
        double[] stageK = new double[4];
        double[] den0 = new double[4];
        double[] den1 = new double[4];
        double[] den2 = new double[4];
        double[] num0 = new double[4];
        double[] num1 = new double[4];
        double[] num2 = new double[4];
        double[] sectionQ = new double[4];
        double fc = state.lpfFreq;
        int filterType = state.lpfType;
        int slope = state.lpfSlope;
        // Slope 1 becomes 2, as in computeResponseQ.
        if (slope != 0 && slope == 1) {
            slope++;
        }
        if (filterType == 1) {
            // For type 1 the stored slopes 3 to 6 are remapped, so stored 3 uses case 6, 4 uses
            // case 5, 5 uses case 3 and 6 uses case 4.
            if (slope == 3) {
                slope = 6;
            } else if (slope == 4) {
                slope = 5;
            } else if (slope == 5) {
                slope = 3;
            } else if (slope == 6) {
                slope = 4;
            }
            switch (slope) {
                case 0:
                    // Each type 1 case divides fc by a fixed factor, where 1.0 leaves it
                    // unchanged, and gives each section a Q and a K; a section with Q 0 passes
                    // through unchanged.
                    fc /= 1.3616541287;
                    stageQ[0] = 1.0;
                    stageK[0] = 0.3333333333;
                    stageQ[1] = 0.0;
                    stageK[1] = 0.0;
                    stageQ[2] = 0.0;
                    stageK[2] = 0.0;
                    stageQ[3] = 0.0;
                    stageK[3] = 0.0;
                    break;
                case 1:
                    fc /= 1.75567236868;
                    stageQ[0] = 0.5693712514;
                    stageK[0] = 0.154812441;
                    stageQ[1] = 0.430628846;
                    stageK[1] = 0.0;
                    stageQ[2] = 0.0;
                    stageK[2] = 0.0;
                    stageQ[3] = 0.0;
                    stageK[3] = 0.0;
                    break;
                case 2:
                    fc /= 2.1139176749;
                    stageQ[0] = 0.369;
                    stageK[0] = 0.087858766;
                    stageQ[1] = 0.6278294896;
                    stageK[1] = 0.109408;
                    stageQ[2] = 0.0;
                    stageK[2] = 0.0;
                    stageQ[3] = 0.0;
                    stageK[3] = 0.0;
                    break;
                case 3:
                    fc /= 1.0;
                    stageQ[0] = 0.6656;
                    stageK[0] = 0.0;
                    stageQ[1] = 1.1402;
                    stageK[1] = 0.4128;
                    stageQ[2] = 0.6216;
                    stageK[2] = 0.3245;
                    stageQ[3] = 0.0;
                    stageK[3] = 0.0;
                    break;
                case 4:
                    fc /= 1.0;
                    stageQ[0] = 1.2217;
                    stageK[0] = 0.3887;
                    stageQ[1] = 0.9686;
                    stageK[1] = 0.3505;
                    stageQ[2] = 0.5131;
                    stageK[2] = 0.2756;
                    stageQ[3] = 0.0;
                    stageK[3] = 0.0;
                    break;
                case 5:
                    fc /= 1.0;
                    stageQ[0] = 0.5937;
                    stageK[0] = 0.0;
                    stageQ[1] = 1.0944;
                    stageK[1] = 0.3395;
                    stageQ[2] = 0.8304;
                    stageK[2] = 0.3011;
                    stageQ[3] = 0.4332;
                    stageK[3] = 0.2381;
                    break;
                case 6:
                    fc /= 3.17961723751;
                    stageQ[0] = 0.117235677;
                    stageK[0] = 0.02064747;
                    stageQ[1] = 0.226516664;
                    stageK[1] = 0.0259273886;
                    stageQ[2] = 0.3067559;
                    stageK[2] = 0.0294683265;
                    stageQ[3] = 0.3494916166;
                    stageK[3] = 0.031272257;
                    break;
                default:
                    break;
            }
            // With t = tan(omega/2), each section's numerator t², 2t², t² and its denominator Qt +
            // t² + K, 2t² - 2K, t² - Qt + K both sum to 4t². Every section is therefore 0 dB at
            // zero frequency, whatever Q and K are. The numerator is zero at the highest
            // frequency, a low-pass shape.
            double tanOmg = Math.tan(fc * 0.5 * 6.544985e-05);
            double tanSquare = tanOmg * tanOmg;
            for (int i = 0; i < 4; i++) {
                double q = stageQ[i];
                double k = stageK[i];
                if (q == 0.0) {
                    den0[i] = 1.0;
                    den1[i] = 0.0;
                    den2[i] = 0.0;
                    num0[i] = 1.0;
                    num1[i] = 0.0;
                    num2[i] = 0.0;
                } else {
                    double qTan = q * tanOmg;
                    den0[i] = qTan + tanSquare + k;
                    double twoTanSquare = tanSquare * 2.0;
                    den1[i] = twoTanSquare - k * 2.0;
                    den2[i] = tanSquare - qTan + k;
                    num0[i] = tanSquare;
                    num1[i] = twoTanSquare;
                    num2[i] = tanSquare;
                }
            }
        } else {
            // Types 0 and 2 reuse the high-pass Q tables, but no fc divisor is applied. Any other
            // type keeps sectionQ all zero, which makes every section a pass-through.
            switch (slope) {
                case 0:
                    if (filterType == 0) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.0;
                        sectionQ[2] = 0.0;
                        sectionQ[3] = 0.0;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 0.70422535;
                        sectionQ[1] = 0.0;
                        sectionQ[2] = 0.0;
                        sectionQ[3] = 0.0;
                    }
                    break;
                case 1:
                    if (filterType == 0) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.70422535211;
                        sectionQ[2] = 0.0;
                        sectionQ[3] = 0.0;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.5;
                        sectionQ[2] = 0.0;
                        sectionQ[3] = 0.0;
                    }
                    break;
                case 2:
                    if (filterType == 0) {
                        sectionQ[0] = 0.70422535211;
                        sectionQ[1] = 0.70422535211;
                        sectionQ[2] = 0.0;
                        sectionQ[3] = 0.0;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 0.92592593;
                        sectionQ[1] = 0.38167939;
                        sectionQ[2] = 0.0;
                        sectionQ[3] = 0.0;
                    }
                    break;
                case 3:
                    if (filterType == 0) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.62;
                        sectionQ[2] = 0.62;
                        sectionQ[3] = 0.0;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.8064616129;
                        sectionQ[2] = 0.3086417953;
                        sectionQ[3] = 0.0;
                    }
                    break;
                case 4:
                    if (filterType == 0) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.5;
                        sectionQ[2] = 0.5;
                        sectionQ[3] = 0.0;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 0.96153846;
                        sectionQ[1] = 0.70422535211;
                        sectionQ[2] = 0.2590673575;
                        sectionQ[3] = 0.0;
                    }
                    break;
                case 5:
                    if (filterType == 0) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.453134315;
                        sectionQ[2] = 0.92592592593;
                        sectionQ[3] = 0.453134315;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 1.0;
                        sectionQ[1] = 0.90909090909;
                        sectionQ[2] = 0.625;
                        sectionQ[3] = 0.2222222222;
                    }
                    break;
                case 6:
                    if (filterType == 0) {
                        sectionQ[0] = 0.92592592593;
                        sectionQ[1] = 0.373134315;
                        sectionQ[2] = 0.92592592593;
                        sectionQ[3] = 0.373134315;
                    }
                    if (filterType == 2) {
                        sectionQ[0] = 0.98039216;
                        sectionQ[1] = 0.83333333;
                        sectionQ[2] = 0.55555556;
                        sectionQ[3] = 0.1953125;
                    }
                    break;
                default:
                    break;
            }
            double omega = fc * 6.544985e-05;
            double cosOmg = Math.cos(omega);
            double sinOmg = Math.sin(omega);
            double tanOmg = Math.tan(omega * 0.5);
            // 二阶低通节
            for (int i = 0; i < 4; i++) {
                // Second-order low-pass sections: the numerator (1-cos)/2, 1-cos, (1-cos)/2 and
                // the denominator both sum to 2 - 2cos(omega), so each section is 0 dB at zero
                // frequency. Zero-Q sections are identities, and a den0 of exactly 0 is replaced
                // by 1e-10.
                double alpha = sectionQ[i] * sinOmg;
                if (sectionQ[i] == 0.0) {
                    den0[i] = 1.0;
                    den1[i] = 0.0;
                    den2[i] = 0.0;
                    num0[i] = 1.0;
                    num1[i] = 0.0;
                    num2[i] = 0.0;
                } else {
                    den0[i] = alpha + 1.0;
                    if (den0[i] == 0.0) {
                        den0[i] = 1e-10;
                    }
                    den1[i] = -2.0 * cosOmg;
                    den2[i] = 1.0 - alpha;
                    num0[i] = (1.0 - cosOmg) * 0.5;
                    num1[i] = num0[i] * 2.0;
                    num2[i] = num0[i];
                }
            }
            // 奇数阶时第一节改为一阶低通
            if (slope == 1 || slope == 3 || slope == 5 || slope == 0) {
                // For slopes 0, 3 and 5, section 0 becomes first-order, with numerator tan, tan
                // and denominator Q + tan, tan - Q. Both sum to 2·tan, so this section is also 0
                // dB at zero frequency.
                den0[0] = sectionQ[0] + tanOmg;
                if (den0[0] == 0.0) {
                    den0[0] = 1e-10;
                }
                den1[0] = tanOmg - sectionQ[0];
                den2[0] = 0.0;
                num0[0] = tanOmg;
                num1[0] = tanOmg;
                num2[0] = 0.0;
            }
        }

        // Same per-section evaluation and dB summation as the high-pass. An lpfFreq of 20000
        // leaves rResponse unchanged in this loop.
        for (int i = 0; i < 241; i++) {
            double w = FrequencyTable.frequencies[i] * 6.2831852 / 96000.0;
            double response = 0.0;
            for (int j = 0; j < 4; j++) {
                double normDen1 = den1[j] / den0[j];
                double normDen2 = den2[j] / den0[j];
                double normNum0 = num0[j] / den0[j];
                double normNum1 = num1[j] / den0[j];
                double normNum2 = num2[j] / den0[j];
                //通过复数分别计算分子和分母
                double real_Denominator = Math.cos(w) + normDen1 + Math.cos(w) * normDen2;
                double imag_Denominator = Math.sin(w) - Math.sin(w) * normDen2;
                double real_Numerator = Math.cos(w) * normNum0 + normNum1 + Math.cos(w) * normNum2;
                double imag_Numerator = Math.sin(w) * normNum0 - Math.sin(w) * normNum2;
                response += Math.log10(Math.sqrt((real_Numerator * real_Numerator + imag_Numerator * imag_Numerator)
                        / (real_Denominator * real_Denominator + imag_Denominator * imag_Denominator))) * 20.0;
            }
            // 20000Hz 表示不启用低通
            if (state.lpfFreq != 20000) {
                rResponse[i] = response;
            }
        }

        // Either an lpfFreq of 20000 or a slope of 7 zeroes the whole array, so the low-pass then
        // adds nothing to the curve.
        if (state.lpfFreq == 20000 || state.lpfSlope == 7) {
            for (int i = 0; i < 241; i++) {
                rResponse[i] = 0.0;
            }
        }
    }
}
