/*
 * Wires a Plus916DelayView to its layout. The constructor finds each required view under the root,
 * stores it in the target's fields, and attaches click listeners that forward to
 * onVolumeViewClick, unitViewClick or onBugleViewClick. Each clickable view is also kept in a
 * field here so unbind can detach its listener. unbind clears the target's fields and these
 * references, and may run only once per binding. Target methods that use these fields, such as
 * initView, depend on the constructor having run first.
 */
package com.minerix.myapplication.mvp.plus916;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyGroup;

/**
 * Holds the bound view class until unbind; a null target marks the binding as cleared.
 */
public class Plus916DelayView_ViewBinding implements Unbinder {
    public Plus916DelayView target;

    /**
     * These seventeen fields hold the clickable views only so unbind can remove their listeners.
     * The eight groups get no listener, so they need no field here.
     */
    public View topValueView;
    public View leftValue1View;
    public View leftValue2View;
    public View leftValue3View;
    public View rightValue1View;
    public View rightValue2View;
    public View rightValue3View;
    public View bottomValueView;
    public View unitView;
    public View bugleTopView;
    public View bugleLeft1View;
    public View bugleLeft2View;
    public View bugleLeft3View;
    public View bugleRight1View;
    public View bugleRight2View;
    public View bugleRight3View;
    public View bugleBottomView;

    /**
     * Must run on the UI thread, since it reads views and sets listeners.
     */
    @UiThread
    public Plus916DelayView_ViewBinding(final Plus916DelayView target, View source) {
        this.target = target;

        // The groups have no handlers, so each is looked up and type-checked in one call. A
        // missing id or wrong type fails with a message naming the field.
        target.groupTop = Utils.findRequiredViewAsType(source, R.id.groupTop, "field 'groupTop'", MyGroup.class);
        target.groupLeft1 = Utils.findRequiredViewAsType(source, R.id.groupLeft1, "field 'groupLeft1'", MyGroup.class);
        target.groupLeft2 = Utils.findRequiredViewAsType(source, R.id.groupLeft2, "field 'groupLeft2'", MyGroup.class);
        target.groupLeft3 = Utils.findRequiredViewAsType(source, R.id.groupLeft3, "field 'groupLeft3'", MyGroup.class);
        target.groupRight1 = Utils.findRequiredViewAsType(source, R.id.groupRight1, "field 'groupRight1'", MyGroup.class);
        target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.groupRight2, "field 'groupRight2'", MyGroup.class);
        target.groupRight3 = Utils.findRequiredViewAsType(source, R.id.groupRight3, "field 'groupRight3'", MyGroup.class);
        target.groupBottom = Utils.findRequiredViewAsType(source, R.id.groupBottom, "field 'groupBottom'", MyGroup.class);
        // Reused for each clickable view below: look it up, cast it for the target's field, keep
        // it here, then attach the listener.
        View view;
        // The description names both the field and the handler, so a failure shows which binding
        // broke.
        view = Utils.findRequiredView(source, R.id.tvTopValue, "field 'tvTopValue' and method 'onVolumeViewClick'");
        target.tvTopValue = Utils.castView(view, R.id.tvTopValue, "field 'tvTopValue'", TextView.class);
        topValueView = view;
        // The debouncing listener drops a click that arrives too soon after the last one handled,
        // so a quick second tap does not open a second dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        // Each of the eight value labels routes to onVolumeViewClick, which maps the label to its
        // icon by id.
        view = Utils.findRequiredView(source, R.id.tvLeftValue1, "field 'tvLeftValue1' and method 'onVolumeViewClick'");
        target.tvLeftValue1 = Utils.castView(view, R.id.tvLeftValue1, "field 'tvLeftValue1'", TextView.class);
        leftValue1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLeftValue2, "field 'tvLeftValue2' and method 'onVolumeViewClick'");
        target.tvLeftValue2 = Utils.castView(view, R.id.tvLeftValue2, "field 'tvLeftValue2'", TextView.class);
        leftValue2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        // Same steps as above; castView fails with the field name if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvLeftValue3, "field 'tvLeftValue3' and method 'onVolumeViewClick'");
        target.tvLeftValue3 = Utils.castView(view, R.id.tvLeftValue3, "field 'tvLeftValue3'", TextView.class);
        leftValue3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRightValue1, "field 'tvRightValue1' and method 'onVolumeViewClick'");
        target.tvRightValue1 = Utils.castView(view, R.id.tvRightValue1, "field 'tvRightValue1'", TextView.class);
        rightValue1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRightValue2, "field 'tvRightValue2' and method 'onVolumeViewClick'");
        target.tvRightValue2 = Utils.castView(view, R.id.tvRightValue2, "field 'tvRightValue2'", TextView.class);
        rightValue2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRightValue3, "field 'tvRightValue3' and method 'onVolumeViewClick'");
        target.tvRightValue3 = Utils.castView(view, R.id.tvRightValue3, "field 'tvRightValue3'", TextView.class);
        rightValue3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        // The bottom label is bound like the others even though its group also serves as the base
        // class's right view.
        view = Utils.findRequiredView(source, R.id.tvBottomValue, "field 'tvBottomValue' and method 'onVolumeViewClick'");
        target.tvBottomValue = Utils.castView(view, R.id.tvBottomValue, "field 'tvBottomValue'", TextView.class);
        bottomValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeViewClick(p0);
            }
        });
        // The unit label is the only view routed to unitViewClick.
        view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'unitViewClick'");
        target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        unitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unitViewClick(p0);
            }
        });
        // Icons are stored as plain View, so no cast is needed. All eight, the top one included,
        // call onBugleViewClick, which decides what the top icon does.
        view = Utils.findRequiredView(source, R.id.ivBugleTop, "field 'ivBugleTop' and method 'onBugleViewClick'");
        target.ivBugleTop = view;
        bugleTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBugleLeft1, "field 'ivBugleLeft1' and method 'onBugleViewClick'");
        target.ivBugleLeft1 = view;
        bugleLeft1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBugleLeft2, "field 'ivBugleLeft2' and method 'onBugleViewClick'");
        target.ivBugleLeft2 = view;
        bugleLeft2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBugleLeft3, "field 'ivBugleLeft3' and method 'onBugleViewClick'");
        target.ivBugleLeft3 = view;
        bugleLeft3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        // The right icons follow the same pattern; their tags, not their ids, give
        // onBugleViewClick the channel number.
        view = Utils.findRequiredView(source, R.id.ivBugleRight1, "field 'ivBugleRight1' and method 'onBugleViewClick'");
        target.ivBugleRight1 = view;
        bugleRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBugleRight2, "field 'ivBugleRight2' and method 'onBugleViewClick'");
        target.ivBugleRight2 = view;
        bugleRight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBugleRight3, "field 'ivBugleRight3' and method 'onBugleViewClick'");
        target.ivBugleRight3 = view;
        bugleRight3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBugleBottom, "field 'ivBugleBottom' and method 'onBugleViewClick'");
        target.ivBugleBottom = view;
        bugleBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBugleViewClick(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass override to call this method, so an override still clears
     * the fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        Plus916DelayView target = this.target;
        // A second call throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any repeated call is caught by the check above.
        this.target = null;

        // Nulling the target's fields drops its references to the views; any target method that
        // reads them afterwards sees null.
        target.groupTop = null;
        target.groupLeft1 = null;
        target.groupLeft2 = null;
        target.groupLeft3 = null;
        target.groupRight1 = null;
        target.groupRight2 = null;
        target.groupRight3 = null;
        target.groupBottom = null;
        target.tvTopValue = null;
        target.tvLeftValue1 = null;
        target.tvLeftValue2 = null;
        target.tvLeftValue3 = null;
        target.tvRightValue1 = null;
        target.tvRightValue2 = null;
        target.tvRightValue3 = null;
        target.tvBottomValue = null;
        target.tvUnit = null;
        target.ivBugleTop = null;
        target.ivBugleLeft1 = null;
        target.ivBugleLeft2 = null;
        target.ivBugleLeft3 = null;
        target.ivBugleRight1 = null;
        target.ivBugleRight2 = null;
        target.ivBugleRight3 = null;
        target.ivBugleBottom = null;

        // Each stored view loses its listener, whose anonymous class holds the target, so the
        // views no longer reach the view class once unbound.
        topValueView.setOnClickListener(null);
        topValueView = null;
        leftValue1View.setOnClickListener(null);
        leftValue1View = null;
        leftValue2View.setOnClickListener(null);
        leftValue2View = null;
        leftValue3View.setOnClickListener(null);
        leftValue3View = null;
        rightValue1View.setOnClickListener(null);
        rightValue1View = null;
        rightValue2View.setOnClickListener(null);
        rightValue2View = null;
        rightValue3View.setOnClickListener(null);
        rightValue3View = null;
        bottomValueView.setOnClickListener(null);
        bottomValueView = null;
        unitView.setOnClickListener(null);
        unitView = null;
        // The icon listeners are removed the same way as the label ones; after this, clicks on any
        // of these views do nothing.
        bugleTopView.setOnClickListener(null);
        bugleTopView = null;
        bugleLeft1View.setOnClickListener(null);
        bugleLeft1View = null;
        bugleLeft2View.setOnClickListener(null);
        bugleLeft2View = null;
        bugleLeft3View.setOnClickListener(null);
        bugleLeft3View = null;
        bugleRight1View.setOnClickListener(null);
        bugleRight1View = null;
        bugleRight2View.setOnClickListener(null);
        bugleRight2View = null;
        bugleRight3View.setOnClickListener(null);
        bugleRight3View = null;
        bugleBottomView.setOnClickListener(null);
        bugleBottomView = null;
    }
}
