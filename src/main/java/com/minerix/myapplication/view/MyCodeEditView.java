/*
 * Restyles the boxes that CodeEditView creates. Every TextView child that is not an EditText gets
 * a text size of 23, a square size tied to the screen width and a left gap. Each constructor runs
 * this right after the superclass has built its children.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.lkx.library.CodeEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调整子view的文字大小、宽高和间距
 */

public class MyCodeEditView extends CodeEditView {

    public MyCodeEditView(Context context) {
        super(context);
        styleChildViews();
    }

    /**
     * 重新设置几个样式
     */
    public final void styleChildViews() {
        List<TextView> list = new ArrayList<>();
        //字体大小
        int textSize = 23;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // EditText extends TextView, so it has to be excluded explicitly to leave only the
            // display boxes.
            if (view instanceof TextView) {
                if (!(view instanceof EditText)) {
                    list.add((TextView) view);
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            TextView textView = list.get(i);
            textView.setTextSize(textSize);
            // The cast expects the children to carry LinearLayout parameters.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            //宽高
            lp.height = lp.width = (int) (ScreenUtils.getScreenWidth() * 0.13333334f);
            //水平间距
            int margin = (int) (ScreenUtils.getScreenWidth() * 0.011111111f);
            // Boxes are about two fifteenths of the screen width square, with a gap of about one
            // ninetieth before every box but the first. On a 1080-pixel screen that is roughly
            // 144-pixel boxes with 12-pixel gaps.
            if (i == 0) margin = 0;
            lp.setMargins(margin, 0, 0, 0);
            textView.setLayoutParams(lp);
        }
    }

    public MyCodeEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        styleChildViews();
    }

    public MyCodeEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styleChildViews();
    }
}
