/*
 * Sets up a RecyclerView as a linear list with dividers between its items. addDivider installs a
 * LinearLayoutManager, builds a solid-colour PaintDrawable whose thickness is converted from dp to
 * pixels, and attaches a MyItemDecoration that uses it. The decoration works in two passes.
 * getItemOffsets reserves a strip of the divider's intrinsic size beside each item, and onDraw
 * paints the drawable into those strips for the visible children. The drawLeft, drawTop, drawRight
 * and drawBottom flags only affect the outer edges of the list: the leading edge of the first item
 * and the trailing edge of the last. Dividers between items are drawn regardless of the flags.
 */
package com.minerix.myapplication.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class MyRecyclerUtils {
    public static void setLinearLayout(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layout = new LinearLayoutManager(recyclerView.getContext());
        // orientation is passed through unchanged; LinearLayout and RecyclerView share the values
        // HORIZONTAL = 0 and VERTICAL = 1.
        layout.setOrientation(orientation);
        recyclerView.setLayoutManager(layout);
    }

    /**
     * 添加分割线
     *
     * @param width   单位 dp
     * @param colorId 只接受颜色id，如不传则默认原有的颜色
     * @return 对象
     */
    public static MyItemDecoration addDivider(RecyclerView recyclerView, int orientation, float width, @ColorRes int colorId) {
        setLinearLayout(recyclerView, orientation);
        MyItemDecoration myItemDecoration = new MyItemDecoration(recyclerView.getContext(), orientation);
        PaintDrawable dividerDrawable = new PaintDrawable();
        // A colorId of 0 is treated as "not given", and the drawable keeps its Paint's default
        // colour.
        if (colorId != 0) {
            dividerDrawable.getPaint().setColor(ContextCompat.getColor(recyclerView.getContext(), colorId));
        }
        // Converts dp to pixels; for example, 1 dp on a screen with density 3 gives 3 px. That
        // value becomes the divider's thickness along the list's scrolling axis.
        int wid = ConvertUtils.dp2px(width);
        if (orientation == LinearLayout.VERTICAL) {
            dividerDrawable.setIntrinsicHeight(wid);
            // Only the scrollbar on the list's own axis is turned off.
            recyclerView.setVerticalScrollBarEnabled(false);
        }
        if (orientation == LinearLayout.HORIZONTAL) {
            dividerDrawable.setIntrinsicWidth(wid);
            recyclerView.setHorizontalScrollBarEnabled(false);
        }
        myItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(myItemDecoration);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return myItemDecoration;
    }

    public static MyItemDecoration addDefaultDivider(RecyclerView recyclerView, float width, @ColorRes int colorId) {
        return addDivider(recyclerView, LinearLayout.VERTICAL, width, colorId);
    }

    public static class MyItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Reused for every child: getDecoratedBoundsWithMargins writes each child's bounds,
         * including the reserved offsets, into it before the right and bottom dividers read it.
         */
        public final Rect mBounds = new Rect();             //用来存放对应View中的四边数值
        public boolean drawLeft = true;    // 是否画左边
        public boolean drawTop = true;     // 是否画上边
        public boolean drawRight = true;   // 是否画右边
        public boolean drawBottom = true;  // 是否画下边

        public Drawable divider;
        /**
         * Theme attribute used by the constructor to load the platform list divider as the initial
         * drawable; addDivider replaces it with its PaintDrawable.
         */
        public static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        public int orientation;

        public MyItemDecoration(Context context, int orientation) {
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            this.divider = a.getDrawable(0);
            a.recycle();
            // Goes through setOrientation, so an invalid value throws IllegalArgumentException
            // from the constructor.
            setOrientation(orientation);
        }

        /**
         * 画上边
         */
        public final void drawTopDivider(Canvas c, int left, int right, View itemView) {
            int top = itemView.getTop();
            // Draws in the strip above the item that getItemOffsets reserved, ending at the item's
            // top. For example, top 30 with height 3 fills 27 to 30.
            int bottom = top - divider.getIntrinsicHeight();
            divider.setBounds(left, bottom, right, top);
            divider.draw(c);
        }

        /**
         * 画左边
         */
        public final void drawLeftDivider(Canvas c, int top, int bottom, View itemView) {
            int right = itemView.getLeft();
            int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        /**
         * 画右边
         */
        public final void drawRightDivider(Canvas c, int top, int bottom, View itemView) {
            // The right edge of the decorated bounds, shifted by the view's current translation so
            // the divider follows items while they animate.
            int right = Math.round(itemView.getTranslationX()) + mBounds.right;
            int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        /**
         * 画下边
         */
        public final void drawBottomDivider(Canvas c, int left, int right, View itemView) {
            // Bottom of the decorated bounds, so the divider fills the reserved bottom offset. For
            // example, a decorated bottom of 300 with height 3 fills 297 to 300, moved by
            // translationY during animations.
            final int bottom = Math.round(itemView.getTranslationY()) + mBounds.bottom;
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        @SuppressLint("NewApi")
        public final void drawHorizontal(Canvas c, RecyclerView parent) {
            c.save();
            int top, bottom;
            // When the list clips to its padding, dividers span only the padded area and the
            // canvas is clipped to it. Otherwise they span the full height. The save/restore pair
            // keeps the clip from affecting later drawing.
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            final int itemCount = parent.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                //若 i=0,则画左边  最后一项则画右边，否则仅画分割线
                if (i == 0) {
                    if (drawLeft) {
                        drawLeftDivider(c, top, bottom, child);
                    }
                }
                // Only the adapter's last item respects drawRight; every other child always gets a
                // right divider.
                if (parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                    if (drawRight) {
                        drawRightDivider(c, top, bottom, child);
                    }
                } else {
                    drawRightDivider(c, top, bottom, child);
                }
            }
            c.restore();
        }

        @SuppressLint("NewApi")
        public final void drawVertical(Canvas c, RecyclerView parent) {
            c.save();
            int left, right;
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int itemCount = parent.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                if (i == 0) {
                    if (drawTop) {
                        drawTopDivider(c, left, right, child);
                    }
                }
                // Same rule vertically: only the last adapter item respects drawBottom.
                if (parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                    if (drawBottom) {
                        drawBottomDivider(c, left, right, child);
                    }
                } else {
                    drawBottomDivider(c, left, right, child);
                }
            }
            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (orientation == LinearLayout.VERTICAL) {
                //判断第0条，且是要画top 就设置top
                int top = parent.getChildAdapterPosition(view) == 0 && drawTop
                        ? divider.getIntrinsicHeight() : 0;
                //判断是最后一条，且不画bottom 就设bottom为0，即不画
                int bottom = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 && !drawBottom
                        ? 0 : divider.getIntrinsicHeight();
                outRect.set(0, top, 0, bottom);
            } else {
                int left = parent.getChildAdapterPosition(view) == 0 && drawLeft
                        ? divider.getIntrinsicWidth() : 0;
                int right = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 && !drawRight
                        ? 0 : divider.getIntrinsicWidth();
                outRect.set(left, 0, right, 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Without a layout manager the draw loops could not read child bounds, so nothing is
            // painted.
            if (parent.getLayoutManager() == null) return;
            if (orientation == LinearLayout.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }

        public void setDrawable(@NonNull Drawable drawable) {
            // @NonNull is only checked by lint and tools, so a null passed at run time is rejected
            // here with an exception.
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            this.divider = drawable;
        }

        public void setOrientation(int orientation) {
            // Only the two LinearLayout constants are accepted; any other value throws and leaves
            // the current orientation unchanged.
            if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
                throw new IllegalArgumentException(
                        "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
            }
            this.orientation = orientation;
        }

        public void setDrawBottom(boolean drawBottom) {
            // Takes effect the next time offsets are computed and the list is drawn, for both the
            // reserved space and the painted divider under the last item.
            this.drawBottom = drawBottom;
        }
    }
}
