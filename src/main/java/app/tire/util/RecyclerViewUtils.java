/*
 * Configures a RecyclerView with a linear layout and, when asked, a solid divider between items.
 * The divider helper first sets the layout manager, then builds a colored drawable sized in dp
 * along the list direction. It hides the scrollbar in that direction, turns off overscroll and
 * returns the decoration so the caller can remove it later.
 */
package app.tire.util;

import android.graphics.drawable.PaintDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.myapplication.view.RecyclerVItemDecoration;

public class RecyclerViewUtils {
    /**
     * Replaces any layout manager already set on rv.
     */
    public static void applyLinearLayout(RecyclerView rv, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
        layoutManager.setOrientation(orientation);
        rv.setLayoutManager(layoutManager);
    }

    /**
     * Calls applyLinearLayout itself, so a caller does not need to set a layout manager first.
     * Each call adds another decoration, so calling it twice gives two dividers.
     */
    public static RecyclerVItemDecoration addDividerDecoration(RecyclerView rv, int orientation, float sizeDp, @ColorRes int colorId) {
        applyLinearLayout(rv, orientation);
        RecyclerVItemDecoration itemDecoration = new RecyclerVItemDecoration(rv.getContext(), orientation);
        PaintDrawable paintDrawable = new PaintDrawable();
        // A colorId of 0 leaves the paint's default color unchanged.
        if (colorId != 0) {
            paintDrawable.getPaint().setColor(ContextCompat.getColor(rv.getContext(), colorId));
        }
        int sizePx = ConvertUtils.dp2px(sizeDp);
        // Orientation values other than VERTICAL or HORIZONTAL leave the drawable with no size set
        // and both scrollbars unchanged.
        if (orientation == RecyclerView.VERTICAL) {
            paintDrawable.setIntrinsicHeight(sizePx);
            rv.setVerticalScrollBarEnabled(false);
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            paintDrawable.setIntrinsicWidth(sizePx);
            rv.setHorizontalScrollBarEnabled(false);
        }
        itemDecoration.setDrawable(paintDrawable);
        rv.addItemDecoration(itemDecoration);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return itemDecoration;
    }
}
