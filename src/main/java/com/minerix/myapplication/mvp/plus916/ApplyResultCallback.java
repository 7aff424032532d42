/*
 * Takes the integer result of loading an effect file onto the device. It shows a toast for that
 * result, posts refresh events and closes the apply UI through the fragment's finishApply. On code
 * 0 it also schedules SendEqBandsRunnable 800 ms later, and that runnable pushes the channel-4 EQ
 * bands through the fragment. The listener and the activity are kept in fields because the
 * runnable reads both.
 */
package com.minerix.myapplication.mvp.plus916;

import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.Plus916MainActivity;

import app.helper.Transformer;
import app.util.box.Plus916HomeRefreshEvent;
import app.util.box.RecentEffectChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class ApplyResultCallback implements Transformer<Boolean, Integer> {
    public final ConfirmClickListener confirmListener;
    public final Plus916MainActivity activity;

    public ApplyResultCallback(ConfirmClickListener confirmListener, Plus916MainActivity activity) {
        this.confirmListener = confirmListener;
        this.activity = activity;
    }

    @Override
    public Boolean transform(Integer integer) {
        boolean success = false;
        // Code 0 means success. On failure, -2 gives the not-connected toast, -5 the empty-list
        // toast, and any other value the generic failure toast.
        if (integer == 0) {
            ToastUtils.showShort(confirmListener.fragment.getString(R.string.str_apply_success));
            if (confirmListener.fragment.pendingEffect != null) {
                // Effect type 1 is the type the list labels str_type_whole; only that type
                // refreshes the home screen with value 2.
                if (confirmListener.fragment.pendingEffect.getEffectType() == 1) {
                    EventBus.getDefault().post(new Plus916HomeRefreshEvent(2));
                }
                EventBus.getDefault().post(new RecentEffectChangedEvent(System.identityHashCode(confirmListener.fragment)));
            }
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // run on a thread that has one.
            new Handler().postDelayed(new SendEqBandsRunnable(this), 800);
            success = true;
        } else {
            if (integer == -2) {
                ToastUtils.showShort(confirmListener.fragment.getString(R.string.str_dev_unconnect));
            } else if (integer == -5) {
                if (confirmListener.fragment.pendingEffect.getEffectType() == 1) {
                    EventBus.getDefault().post(new Plus916HomeRefreshEvent(2));
                }
                ToastUtils.showShort(confirmListener.fragment.getString(R.string.str_empty_list));
            } else {
                ToastUtils.showShort(confirmListener.fragment.getString(R.string.str_apply_fail));
            }
        }
        confirmListener.fragment.finishApply(success);
        // Returns true for every code; the outcome reaches the user only through the toasts and
        // finishApply.
        return true;
    }
}
