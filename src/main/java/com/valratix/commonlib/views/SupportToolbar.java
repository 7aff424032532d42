package com.valratix.commonlib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The bar row of the title bar: back, logo, title and right-hand buttons laid out by constraints.
 */
public class SupportToolbar extends ConstraintLayout {

    public SupportToolbar(Context context) {
        super(context);
    }

    public SupportToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
