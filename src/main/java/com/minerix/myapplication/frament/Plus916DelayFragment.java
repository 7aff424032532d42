/*
 * Hosts a Plus916DelayView and takes its layout from that view. The status view is turned off.
 */
package com.minerix.myapplication.frament;

import com.minerix.myapplication.mvp.plus916.Plus916DelayView;
import com.xt.common.mvp.BaseFragment;

import app.control.aisle.DelayView;

public class Plus916DelayFragment extends BaseFragment<DelayView> {

    @Override
    public int getLayoutId() {
        // mvpView must already be set by createMvpView when this runs, as in the other
        // view-supplied layouts.
        return mvpView.getLayoutRes();
    }

    @Override
    public DelayView createMvpView() {
        return new Plus916DelayView();
    }

    @Override
    public boolean hasStatusView() {
        return false;
    }
}
