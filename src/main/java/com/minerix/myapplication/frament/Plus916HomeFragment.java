/*
 * Hosts a Plus916HomeView, asks that view for its layout id, and turns off the status view. It has
 * no other logic.
 */
package com.minerix.myapplication.frament;

import com.minerix.myapplication.mvp.plus916.Plus916HomeView;
import com.xt.common.mvp.BaseFragment;

import app.control.aisle.MainVolumeView;

public class Plus916HomeFragment extends BaseFragment<MainVolumeView> {

    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public MainVolumeView createMvpView() {
        return new Plus916HomeView();
    }

    @Override
    public boolean hasStatusView() {
        return false;
    }


}
