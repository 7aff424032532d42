/*
 * Supplies a fixed layout and a MyDeviceListView as the MVP view of the shared BaseFragment shell.
 * All list behaviour lives in that view.
 */
package com.minerix.myapplication.frament;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.mycarlist.MyDeviceListView;
import com.xt.common.mvp.BaseFragment;

import devicelist.DeviceListBaseView;

public class MyDeviceListFragment extends BaseFragment<DeviceListBaseView> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_device_list;
    }

    @Override
    public DeviceListBaseView createMvpView() {
        return new MyDeviceListView();
    }

}
