/*
 * Sets spacing around RecyclerView items, converting dp values to pixels when the decoration is
 * built. In a grid, it chooses top and bottom gaps by row and side gaps by column, so outer edges
 * get the padding and inner gaps come out close to the spacing. In a linear list, it applies the
 * same top and bottom rules with fixed side padding.
 */
package com.minerix.myapplication.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import app.ble.log.BleLog;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int leftOffset; // 左间距
    /**
     * Not set by any constructor or setter here, so it stays 0 unless assigned directly.
     */
    public int topOffset; // 上间距
    public int verticalSpacing; // 垂直间距
    public int rightOffset; // 右间距
    public int bottomOffset = 0; // 底间距

    public int horizontalSpacing; // 水平间距

    public GridItemDecoration(float spacing) {
        this(0, spacing);
    }

    public GridItemDecoration(float padding, float spacing) {
        this.rightOffset = this.leftOffset = dpToPx(padding);
        this.horizontalSpacing = dpToPx(spacing);
        // Row spacing is fixed at 12 dp, whatever spacing is passed in.
        this.verticalSpacing = dpToPx(12);
    }

    public static int dpToPx(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public GridItemDecoration setBottomOffset(float bottomOffset) {
        this.bottomOffset = dpToPx(bottomOffset);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter.getItemCount();
        // With an empty adapter, every offset stays at zero, as reset by the superclass call.
        if (count <= 0) {
            return;
        }
        // 获取ItemView 在adapter中的位置。
        int itemPosition = parent.getChildAdapterPosition(view);
        adapter.getItemViewType(itemPosition);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            //item占几个格子
            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            //获取item所在的列索引
            int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(itemPosition, spanCount);

            BleLog.log(itemPosition + ">>>>>>>>>>>>>>>>>>>" + spanIndex);
            /*
            这里是获取占据哪行，但是当item占两行的话，
            也是获取的是item占据的开始的那行，如列数设置是3，那么刚好占第一行的话，就是0
            但是如果占的行数为2以上的话，那么就是占多行，获取的是占据的开始的行数
             */
            int rowIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(itemPosition, spanCount);
            // 获取下一个item占据的行
            int nextIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(itemPosition + 1, spanCount);
            //获取最后一个item占据的行数，这里是最后一行
            int lastRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(count - 1, spanCount);
            // Middle rows get half the vertical spacing on each side, so neighbouring rows add up
            // to the full value, for example 6 + 6 for 12 px. A single-row grid takes this first
            // branch, so its bottom gets half the spacing rather than bottomOffset.
            if (rowIndex == 0) {
                outRect.top = topOffset;
                outRect.bottom = verticalSpacing / 2;
            } else if (rowIndex == lastRow) {//如果是最后一行
                outRect.top = verticalSpacing / 2;
                outRect.bottom = bottomOffset;
            } else {
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            }

            // Full-width items and single-column grids sit between the left and right padding.
            if (spanCount == spanSize) {
                //占一行
                outRect.left = leftOffset;
                outRect.right = rightOffset;
            } else if (spanCount == 1) {
                outRect.left = leftOffset;
                outRect.right = rightOffset;
            } else if (spanCount == 2) {
                // With two columns the two inner halves meet, giving a gap of exactly
                // horizontalSpacing.
                if (spanIndex == 0) {
                    outRect.left = leftOffset;
                    outRect.right = horizontalSpacing / 2;
                } else {
                    outRect.left = horizontalSpacing / 2;
                    outRect.right = rightOffset;
                }
            } else {
                // With three or more columns, edge items give half the spacing inward and middle
                // items a quarter on each side. For 16 px spacing in three columns that is 8|4,
                // 4|8, so both gaps are 12 px. An item spanning several columns gives only a
                // quarter inward.
                if (spanIndex == 0) {
                    outRect.left = leftOffset;
                    outRect.right = horizontalSpacing / 2;
                    if (spanSize != 1) {//如果占了多列，间距调整为四分之一
                        outRect.right = horizontalSpacing / 4;
                    }
                } else if (spanIndex == spanCount - 1 || nextIndex != rowIndex) {
                    outRect.left = horizontalSpacing / 2;
                    outRect.right = rightOffset;
                    if (spanSize != 1) {
                        outRect.left = horizontalSpacing / 4;
                    }
                } else {
                    outRect.left = horizontalSpacing / 4;
                    outRect.right = horizontalSpacing / 4;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A single item takes the first branch, getting topOffset above and half the spacing
            // below.
            if (itemPosition == 0) {
                outRect.top = topOffset;
                outRect.bottom = verticalSpacing / 2;
            } else if (itemPosition == adapter.getItemCount() - 1) {
                outRect.top = verticalSpacing / 2;
                outRect.bottom = bottomOffset;
            } else {
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            }
            outRect.left = leftOffset;
            outRect.right = rightOffset;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
