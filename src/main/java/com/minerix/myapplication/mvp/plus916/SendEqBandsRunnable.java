/*
 * Calls the fragment's sendEqBands with the callback's activity, as the delayed step after a
 * successful apply.
 */
package com.minerix.myapplication.mvp.plus916;

public class SendEqBandsRunnable implements Runnable {
    public final ApplyResultCallback callback;

    public SendEqBandsRunnable(ApplyResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.confirmListener.fragment.sendEqBands(callback.activity);
    }
}
