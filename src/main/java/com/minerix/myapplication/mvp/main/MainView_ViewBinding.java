/*
 * Connects a MainView to its layout. btnMenu and btnAdd are found, stored in the target and given
 * debounced listeners that both call viewClick with the clicked view, which tells them apart by
 * id; topPanel and recyclerView are only looked up and cast. unbind clears the target, its four
 * fields and both listeners, and throws if called a second time.
 */
package com.minerix.myapplication.mvp.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.youth.banner.Banner;

public class MainView_ViewBinding implements Unbinder {
    public MainView target;

    /**
     * These keep the two clicked views so unbind can remove their listeners after the target
     * fields are nulled.
     */
    public View view2131230833;
    public View view2131230817;

    @UiThread
    public MainView_ViewBinding(MainView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'viewClick'");
        target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which viewClick needs to branch between btnAdd and
                // btnMenu.
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'viewClick'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        view2131230817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The cast uses the raw Banner class, so the generic type parameters of topPanel are not
        // checked here.
        target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainView target = this.target;
        // target doubles as the bound flag; null means unbind already ran, and the
        // IllegalStateException stops a second pass.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnMenu = null;
        target.btnAdd = null;
        target.topPanel = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the cleared target.
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
    }
}
