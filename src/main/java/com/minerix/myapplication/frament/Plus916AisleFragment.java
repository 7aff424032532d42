package com.minerix.myapplication.frament;

import com.minerix.myapplication.mvp.plus916.Plus916AisleView;
import com.xt.common.mvp.BaseFragment;

import app.control.aisle.AisleView;

/**
 * Aisle screen for Plus916; the layout resource comes from the presenter.
 */
public class Plus916AisleFragment extends BaseFragment<AisleView> {

    @Override
    public int getLayoutId() {
        // Relies on createMvpView having set mvpView before the layout id is requested.
        return mvpView.getLayoutRes();
    }

    @Override
    public AisleView createMvpView() {
        return new Plus916AisleView();
    }

    @Override
    public boolean hasStatusView() {
        return false;
    }
}
