/*
 * Reserves space for a divider drawable beside each item of a RecyclerView and then paints the
 * drawable into that space. getItemOffsets and onDraw follow the same rules. The gap size is the
 * drawable's intrinsic height for vertical lists or its width for horizontal ones. A gap before an
 * item appears only at adapter position 0 when showFirstDivider is set. A gap after an item
 * appears for every item except the last, and for the last too when showLastDivider is set.
 * Because layout runs before drawing, each divider lands inside the gap that was reserved for it.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a linear RecyclerView (like DividerItemDecoration), with a choice
 * whether a divider is also drawn before the first and after the last item.
 */
public class RecyclerVItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private Drawable divider;
    /**
     * With these defaults there is no divider before the first item, and there is one after every
     * item, including the last.
     */
    private boolean showFirstDivider = false;
    private boolean showLastDivider = true;
    /**
     * Reused for every child in onDraw, so no Rect is allocated while drawing a frame.
     */
    private final Rect bounds = new Rect();

    public RecyclerVItemDecoration(Context context, int orientation) {
        // Takes the theme's android:listDivider drawable. If it is null, dividerSize is 0, so no
        // offsets are reserved and nothing is drawn until setDrawable supplies one.
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two RecyclerView orientation constants are accepted; any other value throws.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * Changing the drawable here does not itself trigger a new layout or redraw.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }

    public Drawable getDrawable() {
        return divider;
    }

    public void setShowFirstDivider(boolean showFirstDivider) {
        this.showFirstDivider = showFirstDivider;
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private int dividerSize() {
        if (divider == null) {
            return 0;
        }
        // For example, a drawable 2 px tall and 40 px wide gives 2 in a vertical list and 40 in a
        // horizontal one.
        return orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    private boolean drawsAfter(int position, int itemCount) {
        // For example, with 5 items and showLastDivider false, positions 0 to 3 get a divider
        // after them and position 4 does not.
        return showLastDivider || position < itemCount - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = dividerSize();
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets, just as a
        // missing or zero-sized drawable gives none.
        if (size <= 0 || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int before = (position == 0 && showFirstDivider) ? size : 0;
        // state.getItemCount() is the adapter's item count for this layout, not the number of
        // children now on screen.
        int after = drawsAfter(position, state.getItemCount()) ? size : 0;
        if (orientation == VERTICAL) {
            // Vertical lists grow at the top and bottom. For example, size 2 at position 0 with
            // both flags set gives top 2 and bottom 2.
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        int size = dividerSize();
        int itemCount = state.getItemCount();
        // save and restore bracket the drawing, so any canvas state changes stay inside this
        // decoration.
        canvas.save();
        int childCount = parent.getChildCount();
        if (orientation == VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                // These bounds include the decoration offsets and margins, so the leading divider
                // starts at bounds.top and the trailing one ends at bounds.bottom, both inside the
                // reserved gaps.
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding the child's translation keeps the dividers moving with items while they
                // are being animated.
                int translationY = Math.round(child.getTranslationY());
                if (position == 0 && showFirstDivider) {
                    int top = bounds.top + translationY;
                    divider.setBounds(left, top, right, top + size);
                    divider.draw(canvas);
                }
                if (drawsAfter(position, itemCount)) {
                    int bottom = bounds.bottom + translationY;
                    divider.setBounds(left, bottom - size, right, bottom);
                    divider.draw(canvas);
                }
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Same as the vertical branch turned sideways: the dividers sit at the left and
                // right edges of the decorated bounds and follow the horizontal translation.
                int translationX = Math.round(child.getTranslationX());
                if (position == 0 && showFirstDivider) {
                    int left = bounds.left + translationX;
                    divider.setBounds(left, top, left + size, bottom);
                    divider.draw(canvas);
                }
                if (drawsAfter(position, itemCount)) {
                    int right = bounds.right + translationX;
                    divider.setBounds(right - size, top, right, bottom);
                    divider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }
}
