/*
 * Wires RhythmLightViewImpl's picker, text view and two buttons from a source view, and routes
 * clicks on both buttons to its viewClick. It keeps the button views so unbind can detach their
 * listeners. unbind clears the target fields and the listeners and may run only once.
 */
package com.minerix.myapplication.mvp.plus916.light;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skydoves.colorpickerview.ColorPickerView;
import com.minerix.myapplication.R;

public class RhythmLightViewImpl_ViewBinding implements Unbinder {
    public RhythmLightViewImpl target;

    /**
     * Kept apart from the target's fields because unbind needs them after the target reference is
     * dropped.
     */
    public View btnAnoleView;
    public View btnConfirmView;

    @UiThread
    public RhythmLightViewImpl_ViewBinding(RhythmLightViewImpl target, View source) {
        this.target = target;

        target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
        target.tvRgbValue = Utils.findRequiredViewAsType(source, R.id.tvRgbValue, "field 'tvRgbValue'", TextView.class);
        // findRequiredView and castView split the lookup so the same view both fills the field and
        // receives the listener. Either call throws IllegalStateException if the id is absent or
        // the view is not a Button.
        View mbtnAnole=Utils.findRequiredView(source, R.id.btnAnole, "field 'btnAnole' and method 'viewClick'");
        target.btnAnole = Utils.castView(mbtnAnole, R.id.btnAnole, "field 'btnAnole'", Button.class);
        btnAnoleView=mbtnAnole;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs its re-enable post, so a quick double tap calls viewClick once.
        mbtnAnole.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View btnConfirmView1=Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'viewClick'");
        target.btnConfirm = Utils.castView(btnConfirmView1, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView=btnConfirmView1;
        btnConfirmView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RhythmLightViewImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorPickerView = null;
        target.tvRgbValue = null;
        target.btnAnole = null;
        target.btnConfirm = null;
        // Removing the listeners releases the anonymous classes that hold target, so the old
        // buttons no longer keep the target reachable.
        btnAnoleView.setOnClickListener(null);
        btnAnoleView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
