/*
 * Butter Knife binding for MsgSettingView. The constructor looks up R.id.item2 in source and
 * stores it as the only element of mItemViews. unbind clears that field and the stored target, and
 * a second call to unbind throws IllegalStateException.
 */
package com.minerix.myapplication.mvp.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class MsgSettingView_ViewBinding implements Unbinder {
    public MsgSettingView target;

    @UiThread
    public MsgSettingView_ViewBinding(MsgSettingView target, View source) {
        this.target = target;
        target.mItemViews = Utils.arrayFilteringNull(new View[] {
                Utils.findRequiredView(source, R.id.item2, "field 'mItemViews'")
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgSettingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemViews = null;
    }
}
