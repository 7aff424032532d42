/*
 * Reserves and paints a filled bar below each RecyclerView row, and a taller group gap below a row
 * whose group type differs from the next row's. Group types come from the items list, indexed by
 * layout position, so that list must line up with the adapter's data. getItemOffsets reserves the
 * space and drawHorizontal, called from onDraw, paints into it with the shared paint, so both must
 * make the same group decision.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecycleViewSimpleGroupDivider extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public Paint paint;
    public int leftInset;
    public int rightInset;

    public int dividerHeight = 2;
    /**
     * Replaced by the constructor's groupHeight argument.
     */
    public int groupHeight = dpToPx(10.0f);

    /**
     * When false, drawHorizontal skips the last adapter position, but getItemOffsets still
     * reserves space for it.
     */
    public boolean includeLast = true;
    /**
     * Adds a bar above position 0, both as offset and as drawing.
     */
    public boolean drawFirstTop = false;

    public List<? extends GroupTypeProvider> items;

    public RecycleViewSimpleGroupDivider(Context context, int height, int color, List<? extends GroupTypeProvider> items, int groupHeight) {
        dividerHeight = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (divider != null) {
            divider.setAlpha((color & 0xFF000000));
        }
        this.groupHeight = groupHeight;
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildLayoutPosition(view);
        boolean drawGroup = false;
        // Compares each row with the next: for types A, A, B, positions 0 and 2 get a plain
        // divider and position 1 gets the group gap. The last item has no next item, so it never
        // starts a group.
        if (itemPosition > -1 && itemPosition + 1 < items.size()) {
            GroupTypeProvider current = items.get(itemPosition);
            GroupTypeProvider next = items.get(itemPosition + 1);
            if (current.getItemGroupType() != next.getItemGroupType()) {
                drawGroup = true;
            }
        }

        if (drawGroup) {
            // Position 0 keeps its top bar even when it also ends a group.
            int groupTop = drawFirstTop && itemPosition == 0 ? dividerHeight : 0;
            if (itemPosition != parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, groupTop, 0, groupHeight);
            } else {
                outRect.set(0, groupTop, 0, groupHeight);
            }
        } else if (drawFirstTop && itemPosition == 0) {
            outRect.set(0, dividerHeight, 0, dividerHeight);
        } else if (itemPosition != parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + leftInset;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightInset;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the child's bottom plus its margin, where the bottom offset from
            // getItemOffsets begins.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            int itemPosition = parent.getChildLayoutPosition(child);
            if (!includeLast && itemPosition == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            boolean drawGroup = false;
            if (itemPosition > -1 && itemPosition + 1 < items.size()) {
                GroupTypeProvider current = items.get(itemPosition);
                GroupTypeProvider next = items.get(itemPosition + 1);
                if (current.getItemGroupType() != next.getItemGroupType()) {
                    drawGroup = true;
                }
            }
            int _left = left;
            int _right = right;
            int _bottom = bottom;
            // Group gaps are taller and wider: with width 1080, parent padding 16 on both sides
            // and insets 20, a divider runs from 36 to 1044 but a group gap runs from 20 to 1060,
            // ignoring the parent's horizontal padding.
            if (drawGroup) {
                _bottom = top + groupHeight;
                _left = leftInset;
                _right = right + parent.getPaddingRight();
            }
            if (drawFirstTop && (itemPosition == 0)) {
                // Fills the top offset that getItemOffsets reserved for position 0.
                c.drawRect(_left, child.getTop() - dividerHeight, _right, child.getTop(), paint);
            }
            if (divider != null) {
                divider.setBounds(_left, top, _right, _bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(_left, top, _right, _bottom, paint);
            }
        }
    }

    public interface GroupTypeProvider {
        int getItemGroupType();
    }


    public static int dpToPx(final float dp) {
        // Uses the system display density and adds 0.5 before truncating: 10 dp at density 3.0
        // gives 30.5, stored as 30.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
