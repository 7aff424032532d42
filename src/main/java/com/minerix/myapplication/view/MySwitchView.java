/*
 * A vertical two-position switch built on a ConstraintLayout whose first child is the thumb, so at
 * least one child must exist before measuring or touching. The thumb moves by translationY: zero
 * means checked at the top, full travel means unchecked at the bottom, and its background swaps
 * between the two icon fields. onMeasure and setChecked go through setCheckedInner, while
 * onTouchEvent drags the thumb and settles it on release. Both paths end in updateChecked, which
 * holds the state and notifies the listener only on a real change.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minerix.myapplication.R;

public class MySwitchView extends ConstraintLayout {
    public OnCheckedChangeListener listener;
    /**
     * Set only when ACTION_DOWN lands on the thumb; ACTION_MOVE ignores events while it is false.
     */
    public boolean dragging = false;
    /**
     * Y of the previous event, so each move shifts the thumb by the delta since the last event,
     * not since the press.
     */
    public float lastTouchY;

    @DrawableRes
    public int topThumbIcon = R.mipmap.sc100_guansuo_open;
    @DrawableRes
    public int bottomThumbIcon = R.mipmap.sc100_jiesuo_open;
    /**
     * Starts true, so the first measure places the thumb at the top without calling the listener.
     */
    public boolean checked = true;

    public MySwitchView(Context context) {
        this(context, null);
    }

    public MySwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding scales with height: a measured height of 1000 px gives top 55 and bottom 90.
        int top = (int) (getMeasuredHeight() * 0.055813);
        int bottom = (int) (getMeasuredHeight() * 0.09069767441);
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
        // Re-places the thumb on every measure because its bottom position depends on measured
        // sizes; checked is unchanged, so no listener call results.
        setCheckedInner(checked);
    }

    public static void applyChecked(MySwitchView mySwitchView, boolean checked) {
        mySwitchView.setCheckedInner(checked);
    }

    private void setCheckedInner(boolean checked) {
        updateThumb(checked);
        updateChecked(checked, false);
    }

    public final void updateThumb(boolean checked) {
        View child = getChildAt(0);
        if (checked) {
            child.setTranslationY(0);
            child.setBackgroundResource(topThumbIcon);
        } else {
            // Travel from top to bottom inside the padding: height 1000, padding 55 and 90, and a
            // thumb of 300 give 555.
            int y = getMeasuredHeight() - getPaddingBottom() - child.getMeasuredHeight() - getPaddingTop();
            child.setTranslationY(y);
            child.setBackgroundResource(bottomThumbIcon);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while disabled still consumes the touch, so parents do not receive it.
        if (!isEnabled()) {
            return true;
        }
        View animatedView = getChildAt(0);
        // Same travel as updateThumb, but from laid-out sizes; half of it is the checked/unchecked
        // boundary.
        float maxFloat = getHeight() - getPaddingBottom() - animatedView.getHeight() - getPaddingTop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = isTouchInside(event, animatedView);
                if (dragging) {
                    lastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float deltaY = event.getY() - lastTouchY;
                    float targetY = animatedView.getTranslationY() + deltaY;
                    if (targetY < 0) {
                        targetY = 0;
                    }
                    // Keeps the thumb's bottom from passing the bottom padding by snapping it to
                    // full travel.
                    if (animatedView.getTop() + targetY + animatedView.getHeight() > getHeight() - getPaddingBottom()) {
                        targetY = maxFloat;
                    }
                    animatedView.setTranslationY(targetY);
                    lastTouchY = event.getY();
                    // The icon previews the state that releasing at this point would choose.
                    if (animatedView.getTranslationY() > maxFloat / 2) {
                        animatedView.setBackgroundResource(bottomThumbIcon);
                    } else {
                        animatedView.setBackgroundResource(topThumbIcon);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Past halfway means unchecked: with maxFloat 555, a translation of 300 exceeds
                // 277.5 and is released as unchecked. This also runs after a tap that did not
                // start a drag; the thumb has not moved, so the state stays the same.
                boolean checked = !(animatedView.getTranslationY() > maxFloat / 2);
                updateThumb(checked);
                // Reported as a user action, unlike placements from onMeasure or setChecked.
                updateChecked(checked, true);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Cancel returns the thumb to the stored state without notifying the listener.
                updateThumb(this.checked);
                break;
            default:
                break;
        }
        return true;
    }

    public final boolean isTouchInside(MotionEvent event, View v) {
        int location_x = v.getLeft();
        // Uses the thumb's visible position by adding translationY to its laid-out top;
        // translationX is not considered.
        int location_y = (int) (v.getTop() + v.getTranslationY());
        return event.getY() >= location_y && event.getY() <= location_y + v.getHeight() &&
                event.getX() >= location_x && event.getX() <= location_x + v.getWidth();
    }

    public void setBottomThumbIcon(int bottomThumbIcon) {
        this.bottomThumbIcon = bottomThumbIcon;
    }

    public void setChecked(final boolean checked) {
        // Posting defers the update until queued layout work has run, so measured sizes exist for
        // the bottom position; the listener receives userAction false.
        post(new Runnable() {
            @Override
            public void run() {
                applyChecked(MySwitchView.this, checked);
            }
        });
    }

    public final void updateChecked(boolean checked, boolean userAction) {
        boolean changed = false;
        // The listener fires only when the value differs, so setting the same state again is
        // silent.
        if (this.checked != checked) {
            this.checked = checked;
            changed = true;
        }
        if (changed && listener != null) {
            listener.onCheckedChanged(checked, userAction);
        }
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setTopThumbIcon(int topThumbIcon) {
        this.topThumbIcon = topThumbIcon;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked, boolean userAction);
    }
}
