/*
 * Shows a waiting dialog with a countdown starting from 30. Show schedules a
 * ThreadUtils.DelayedTimer. Its tick callback rewrites the content text with the remaining count,
 * and its finish callback shows a no-response toast and dismisses. The dismiss listener set in
 * onViewInflated cancels the timer, so closing the dialog by any route stops it.
 */
package com.minerix.myapplication.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;

import app.dialog.BaseDialog;
import app.tire.util.PeriodicTask;
import app.tire.util.ThreadUtils;

public class BindingDialog extends BaseDialog {

    /**
     * This timer is shared between show, which schedules it, and the dismiss listener, which
     * cancels it.
     */
    public ThreadUtils.DelayedTimer countdown = new ThreadUtils.DelayedTimer();

    @BindView(R.id.textViewContent)
    public TextView mTextViewContent;

    public BindingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_binding;
    }

    @Override
    public void onViewInflated(View view) {
        setDismissOnClick(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This cancels the countdown whenever the dialog closes, whether by timeout or by
                // code elsewhere.
                countdown.cancelTask();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // 30 is the count handed to the timer, and the tick text reports the remaining value in
        // seconds.
        final int scale = 30;
        countdown.schedule(scale, 0, 1000L, new PeriodicTask.TaskCallback() {
            @Override
            public void onFinish() {
                // Both callbacks post to the main thread before showing the toast or touching
                // views, since Android allows those only on the UI thread.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.string_no_response_from_the_device);
                        dismiss();
                    }
                });
            }

            @Override
            public void onTick(final int left) {
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // The text is rebuilt on each tick from the wait string, a space, the
                        // remaining count and " s", for example "... 12 s".
                        mTextViewContent.setText(getContext().getString(R.string.string_binding_please_wait) + " " + left + " s");
                    }
                });
            }
        });
    }
}
