/*
 * Handles both the confirm and the cancel button of the fragment's shared confirmation dialog. It
 * acts on the operation and pendingEffect that the fragment recorded when it opened the dialog.
 * Operation 1 shows a progress HUD and starts loading the effect onto the device. Operation 2
 * deletes the effect and broadcasts the deletion. Cancel, or any other operation value, only
 * closes the dialog.
 */
package com.minerix.myapplication.mvp.plus916;

import android.view.View;

import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.events.LocalEffectModifyEvent;

import org.greenrobot.eventbus.EventBus;

public class ConfirmClickListener implements View.OnClickListener {
    public final LocalEffectListFragment fragment;

    public ConfirmClickListener(LocalEffectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A cancel click, or an operation other than 1, falls through to finishApply(false), which
        // shows the effect dialog again.
        if (R.id.btnConfirm == v.getId()) {
            if (fragment.operation == 1) {
                if (fragment.loadingDialog != null) fragment.loadingDialog.dismiss();
                fragment.showProgressHud();
                Plus916MainActivity activity = (Plus916MainActivity) fragment.getActivity();
                // ApplyResultCallback reports the result and calls finishApply itself, also when the
                // load could not start, hence the return.
                activity.getDeviceManager().loadEffectFile(fragment.pendingEffect, new ApplyResultCallback(this, activity));
                return;
            } else if (fragment.operation == 2) {
                fragment.removeEffect(fragment.pendingEffect);
                fragment.adapter.notifyDataSetChanged();
                // Option 4 lets other list instances drop the same item; this fragment has already
                // removed it.
                EventBus.getDefault().post(new LocalEffectModifyEvent(4, fragment.pendingEffect));
            }
        }
        // Reached after cancel and after delete.
        fragment.finishApply(false);
    }
}
