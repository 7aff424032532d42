/*
 * Steps a segmented seek bar up or down while the up or down image is held, and closes on the
 * close button. A touch DOWN sets the shared pressed flag and runs repeatRunnable. That runnable
 * forwards the direction through stepProgress and applyStep to the seek bar and reposts itself on
 * handler. UP or CANCEL removes it. Both images share one runnable and one flag, so the last DOWN
 * decides the direction.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.minerix.myapplication.databinding.DialogSegScaleSeekbarBinding;
import com.minerix.unitesafecar.R;

import app.base.BaseBindingDialog;

/**
 * 缩放对话框
 */

public class SegScaleSeekbarDialog extends BaseBindingDialog<DialogSegScaleSeekbarBinding> {


    public SegScaleSeekbarDialog(@NonNull Context ctx) {
        this(ctx, R.style.NoDimAmountDialogTheme);
    }

    public SegScaleSeekbarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Returning true consumes ACTION_DOWN, so ACTION_UP is delivered here too. DOWN steps
        // immediately and repeats every 100 ms until UP or CANCEL removes the runnable.
        binding.ivUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // true means step up. It is set before the first run because every later tick
                    // reads it again.
                    pressed = true;
                    repeatRunnable.run();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(repeatRunnable);
                    break;
            }
            return true;
        });
        binding.ivDown.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // false means step down, using the same runnable as the up image.
                    pressed = false;
                    repeatRunnable.run();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(repeatRunnable);
                    break;
            }
            return true;
        });
    }

    @Override
    public int getWindowWidth() {
        return -1;
    }


    // 按住重复runnable
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            stepProgress(SegScaleSeekbarDialog.this, pressed);
            handler.removeCallbacks(this);
            handler.postDelayed(this, 100);
        }
    };
    /**
     * Direction passed to the seek bar at every tick.
     */
    public boolean pressed;
    /**
     * The no-argument constructor ties it to the looper of the thread that builds the dialog.
     */
    public Handler handler = new Handler();

    public static void stepProgress(SegScaleSeekbarDialog dialog, boolean pressed) {
        dialog.applyStep(pressed);
    }

    public final void applyStep(boolean pressed) {
        // Only the direction is passed on. Step size and bounds are left to the seek bar's
        // stepProgress.
        binding.seekBar.stepProgress(pressed);
    }
}
