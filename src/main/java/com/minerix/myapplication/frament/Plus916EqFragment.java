/*
 * Hosts a Plus916EqView, takes its layout id from that view, and turns off the status view. It has
 * no other logic.
 */
package com.minerix.myapplication.frament;

import com.minerix.myapplication.mvp.plus916.Plus916EqView;
import com.xt.common.mvp.BaseFragment;

import app.control.aisle.EqTabView;

public class Plus916EqFragment extends BaseFragment<EqTabView> {
    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public EqTabView createMvpView() {
        return new Plus916EqView();
    }

    @Override
    public boolean hasStatusView() {
        return false;
    }
}
