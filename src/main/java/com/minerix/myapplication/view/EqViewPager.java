/*
 * A ViewPager that passes touch events through unchanged while canScroll is true. While it is
 * false, it consumes leftward finger drags so the pager cannot be dragged toward the next page.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class EqViewPager extends ViewPager {
    public float lastX;
    public boolean canScroll;

    public EqViewPager(@NonNull Context context) {
        super(context);
        canScroll = true;
    }

    public EqViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        canScroll = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            // 禁止滑动时，拦截向左的滑动
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // lastX only advances on moves that are not leftward. After touching down at
                    // 100, moves to 80 and then 90 are both consumed, and 105 is passed on and
                    // becomes the new lastX.
                    if (ev.getX() - lastX < 0) {
                        return true;
                    } else {
                        lastX = ev.getX();
                    }
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }
}
