package com.valratix.commonlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose content can be shifted down, e.g. below a transparent status bar.
 */
public class ContentOffsetLayout extends FrameLayout {
    public int contentOffset;

    public ContentOffsetLayout(Context context) {
        super(context);
    }

    public ContentOffsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentOffsetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the content down by offset pixels (replaces the previous offset).
     */
    public void setContentOffset(int offset) {
        setPadding(getPaddingLeft(), getPaddingTop() - contentOffset + offset, getPaddingRight(), getPaddingBottom());
        contentOffset = offset;
    }

    public int getContentOffset() {
        return contentOffset;
    }
}
