/*
 * A PopupWindow whose content is a ViewBinding, created through BindingFactory in the constructor.
 * It has a transparent background, a fade animation and focus. A custom touch interceptor decides
 * whether a touch outside the content dismisses the popup. setOutsideTouchable stores its flag in
 * a field that canDismissOutside reads, rather than passing it to PopupWindow. Gestures that start
 * inside the content go to the content; gestures that start outside are consumed, and they dismiss
 * the popup on the down event or on a quick release if the flag allows.
 */
package com.valratix.base.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.valratix.base.R;

import lib.kit.view.binding.BindingFactory;
import lib.kit.view.binding.ViewBindingHost;
import app.ble.log.BleLog;

public class BasePopupWindow<LAYOUT extends ViewBinding> extends PopupWindow implements ViewBindingHost<LAYOUT> {
    /**
     * Read only through canDismissOutside; it starts false, so outside touches do not dismiss
     * until setOutsideTouchable(true) is called.
     */
    public boolean outsideTouchable;

    public BasePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.popupWindowStyle);
    }

    /**
     * A null binding leaves the popup without content.
     */
    public void setContentBinding(LAYOUT binding) {
        if (binding != null) {
            this.setContentView(binding.getRoot());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public LAYOUT inflateBinding(LayoutInflater inflater) {
        return (LAYOUT) BindingFactory.createBinding(this, inflater);
    }

    @Override
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        // The binding is created during construction, before any subclass field initializers have
        // run.
        setContentBinding(inflateBinding(LayoutInflater.from(context)));
        this.setBackgroundDrawable(null);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        setAnimationStyle(R.style.fadeStyle);

        this.setFocusable(true);
        // The interceptor sees touches before the popup content does; returning false passes a
        // touch on to the content, and returning true consumes it.
        this.setTouchInterceptor(new View.OnTouchListener() {
            public long lastTouchTime = 0;
            private boolean downInside = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                View contentView = BasePopupWindow.this.getContentView();
                int[] location = new int[2];
                // The content's screen position is compared with raw screen coordinates, so the
                // result does not depend on where the popup is anchored.
                contentView.getLocationOnScreen(location);

                // Edges count as inside. With content at (100, 200) and size 300×400, a touch at
                // x=400 is inside and a touch at x=401 is outside.
                boolean isTouchOutside = !(event.getRawX() >= location[0] && event.getRawX() <= location[0] + contentView.getWidth()) ||
                        !(event.getRawY() >= location[1] && event.getRawY() <= location[1] + contentView.getHeight());

                BleLog.log(">>>>>>>" + event.getAction() + "," + isTouchOutside);

                // A down event records when the gesture started and where; an outside down can
                // dismiss at once and then falls through so the event is consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = SystemClock.elapsedRealtime();
                    downInside = !isTouchOutside;
                    if (isTouchOutside) {
                        if (canDismissOutside(BasePopupWindow.this)) {
                            BasePopupWindow.this.dismiss();
                        }
                    } else {
                        return false;
                    }
                }

                // The rest of a gesture that began inside goes to the content.
                if (downInside) {
                    return false;
                }

                // Move and cancel events of a gesture that started outside are consumed without
                // acting on them.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }

                // For example, a down at 1000 ms and an up at 1200 ms gives delta 200, which is
                // within 250, so an outside release may dismiss again. A release after 250 ms is
                // only consumed.
                long delta = SystemClock.elapsedRealtime() - lastTouchTime;
                if (delta <= 250) {
                    if (isTouchOutside) {
                        if (canDismissOutside(BasePopupWindow.this)) {
                            BasePopupWindow.this.dismiss();
                        }
                    } else {
                        return false;
                    }
                }


                return true;
            }
        });
    }

    /**
     * Static, and reads only the stored field, not PopupWindow's own outside-touchable state.
     */
    public static boolean canDismissOutside(BasePopupWindow basePopupWindow) {
        return basePopupWindow.outsideTouchable;
    }
}
