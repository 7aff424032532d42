/*
 * A button that calls its listener once for a short tap and repeatedly while held. ACTION_DOWN
 * records the press time and starts a repeat thread, and ACTION_UP calls the listener only if the
 * press lasted 300 ms or less, so a long hold gets no extra call on release. The volatile fields
 * are shared between the UI thread and that repeat thread. The listener must be set before any
 * touch, because both paths call it without a null check.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * <p>description：实现对按钮点击和长按事件的处理</p>
 */
public class RotateButtom extends AppCompatButton {
    public RepeatClickListener clickListener;
    public volatile boolean pressed;
    public volatile long pressTime;


    public RotateButtom(Context context) {
        super(context);
    }

    public RotateButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateButtom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setSelected(true);
                pressed = true;
                pressTime = System.currentTimeMillis();
                // Each press starts a thread that calls onRepeat about every 50 ms once the press
                // has lasted over 300 ms. It stops when ACTION_UP or ACTION_CANCEL clears pressed,
                // or when a newer press begins. These calls run off the UI thread.
                final long startTime = pressTime;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (pressed && pressTime == startTime) {
                            long currentTime = System.currentTimeMillis();
                            //判断是否是长按事件
                            if (currentTime - pressTime > 300) {
                                clickListener.onRepeat();
                                try {
                                    //每50ms调用一次clickListener
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
                break;
            case MotionEvent.ACTION_UP:
                setSelected(false);
                // Example: a release after 200 ms gives one call here; a 500 ms hold gives
                // repeated calls from the thread and none here.
                if (System.currentTimeMillis() - pressTime <= 300) {
                    //短按
                    clickListener.onRepeat();
                }
                pressed = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                setSelected(false);
                pressed = false;
                break;
        }

        // super is not called, so the button's own click and long-click handling never runs.
        return true;
    }

    /**
     * 设置点击事件
     *
     * @param clickListener 重复点击监听
     */
    public void setClickListener(RepeatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface RepeatClickListener {
        void onRepeat();
    }
}
