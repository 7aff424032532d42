/*
 * Binds SettingsView to its layout by id. It finds the logout text and the seven row views, sends
 * debounced logout taps to target.onClick(), and fills mItemViews in the declared order. unbind
 * clears these references and can succeed only once.
 */
package com.minerix.myapplication.mvp.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

@SuppressWarnings("unchecked")
public class SettingsView_ViewBinding implements Unbinder {
    public SettingsView target;

    public View viewLogout;

    @UiThread
    public SettingsView_ViewBinding(SettingsView target, View source) {
        this.target = target;

        View view;
        // A missing id throws with this description in the message instead of returning null.
        view = Utils.findRequiredView(source, R.id.textViewLogout, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Order here must match the @BindViews list, since SettingsView addresses rows by
        // position.
        target.mItemViews = Utils.arrayFilteringNull(
            Utils.findRequiredView(source, R.id.item1, "field 'mItemViews'"), 
            Utils.findRequiredView(source, R.id.item2, "field 'mItemViews'"), 
            Utils.findRequiredView(source, R.id.item6, "field 'mItemViews'"), 
            Utils.findRequiredView(source, R.id.item7, "field 'mItemViews'"), 
            Utils.findRequiredView(source, R.id.item3, "field 'mItemViews'"), 
            Utils.findRequiredView(source, R.id.item4, "field 'mItemViews'"), 
            Utils.findRequiredView(source, R.id.item5, "field 'mItemViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemViews = null;

        // Removing the listener drops its reference to target.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
    }
}
