/*
 * Supplies a fixed list layout and a BorrowLendCarListView as the MVP view of the shared
 * BaseFragment shell. The fragment adds nothing beyond these two hooks.
 */
package com.minerix.myapplication.frament;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.borrowlendcarlist.BorrowLendCarListView;
import com.xt.common.mvp.BaseFragment;

import app.main.client.ui.controldevs.ControlDevView;

public class BorrowLendCarListFragment extends BaseFragment<ControlDevView> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_borrow_lend_car_list;
    }

    @Override
    public ControlDevView createMvpView() {
        return new BorrowLendCarListView();
    }
}
