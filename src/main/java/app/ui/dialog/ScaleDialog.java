/*
 * Moves a seek bar one step up or down while the up or down image is held, and closes on the close
 * button. A touch DOWN sets the shared pressed flag to choose the direction and runs
 * repeatRunnable. That runnable steps once through stepProgress and applyStep and reposts itself
 * on handler. UP or CANCEL removes it again. Both images share the one runnable and the one flag.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.minerix.myapplication.databinding.DialogScaleBinding;
import com.minerix.unitesafecar.R;

import app.base.BaseBindingDialog;

/**
 * 缩放对话框
 */

public class ScaleDialog extends BaseBindingDialog<DialogScaleBinding> {


    public ScaleDialog(@NonNull Context ctx) {
        this(ctx, R.style.NoDimAmountDialogTheme);
    }

    public ScaleDialog(@NonNull Context context, int themeResId) {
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

        // Returning true consumes ACTION_DOWN, so the later ACTION_UP reaches this listener. DOWN
        // steps once at once, then every 100 ms until UP or CANCEL removes the runnable.
        binding.ivUp.setOnTouchListener((v, event) -> {
           switch (event.getAction()){
               case MotionEvent.ACTION_DOWN:
                   // true means step up. It must be set before the first run, because applyStep
                   // reads it on every tick.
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
                    // false means step down, through the same runnable that the up image uses.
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
            stepProgress(ScaleDialog.this, pressed);
            handler.removeCallbacks(this);
            handler.postDelayed(this, 100);
        }
    };
    /**
     * Direction read by repeatRunnable at each tick: true adds 1 and false subtracts 1.
     */
    public boolean pressed;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the dialog.
     */
    public Handler handler = new Handler();

    public static void stepProgress(ScaleDialog dialog, boolean pressed) {
        dialog.applyStep(pressed);
    }

    /**
     * Changes progress by exactly one from its current value. The second argument asks for an
     * animated change.
     */
    public final void applyStep(boolean pressed) {
        if (pressed){
            binding.seekBar.setProgress(binding.seekBar.getProgress() + 1, true);
        } else {
            binding.seekBar.setProgress(binding.seekBar.getProgress() - 1, true);
        }
    }
}
