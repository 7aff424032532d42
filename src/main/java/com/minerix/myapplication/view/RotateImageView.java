package com.minerix.myapplication.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Volume knob: the image is drawn turned by rotation degrees, 0..MAX_ROTATION. One volume level is
 * STEP degrees, so level -60 is 0° and level 0 is 324°. Dragging round the centre, increase() and
 * decrease() turn it and report the new rotation; setVolume only redraws.
 * increase/decrease may be called off the UI thread (RotateButtom repeat thread).
 */
public class RotateImageView extends AppCompatImageView {
    public static final float STEP = 5.4f;
    public static final float MAX_ROTATION = STEP * 60;

    public float rotation;
    public float lastTouchAngle;
    public OnRotationChangeListener rotationChangeListener;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRotationChangeListener(OnRotationChangeListener listener) {
        this.rotationChangeListener = listener;
    }

    /**
     * value is the device volume in tenths of a level (-600..0).
     */
    public void setVolume(short value) {
        rotation = clamp((value / 10 + 60) * STEP);
        postInvalidate();
    }

    public void increase() {
        changeRotation(rotation + STEP);
    }

    public void decrease() {
        changeRotation(rotation - STEP);
    }

    public final void changeRotation(float newRotation) {
        newRotation = clamp(newRotation);
        if (newRotation == rotation) {
            return;
        }
        rotation = newRotation;
        postInvalidate();
        if (rotationChangeListener != null) {
            rotationChangeListener.onRotationChange(rotation);
        }
    }

    public final float clamp(float value) {
        return Math.max(0, Math.min(MAX_ROTATION, value));
    }

    public final float touchAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = touchAngle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float angle = touchAngle(event);
                float delta = angle - lastTouchAngle;
                // Crossing the ±180° line must not jump a whole turn.
                if (delta > 180) {
                    delta -= 360;
                } else if (delta < -180) {
                    delta += 360;
                }
                lastTouchAngle = angle;
                changeRotation(rotation + delta);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    public interface OnRotationChangeListener {
        void onRotationChange(float rotation);
    }
}
