/*
 * Hosts a device control screen whose view class is chosen from the fragment arguments.
 * createMvpView reads the serial, subtype and product id, and picks one of three CarControlView
 * implementations. Later calls forward device state and refresh requests to that view and its
 * presenter.
 */
package com.minerix.myapplication.frament;

import android.os.Bundle;

import com.minerix.myapplication.mvp.dev.DevView;
import com.minerix.myapplication.mvp.dev.DevViewSc100Car;
import com.minerix.myapplication.mvp.dev.DevViewSc100Door;
import com.xt.common.mvp.BaseFragment;

import app.carcontrol.base.CarControlView;
import app.device.AppHelper;
import app.helper.Refreshable;

public class DevFragment extends BaseFragment<CarControlView> implements Refreshable {


    public String devSn;
    public String subDevType;
    public String pdid;

    /**
     * The parameters go straight to the view. The devSn and subDevType fields read from the
     * arguments are left unchanged.
     */
    public void saveDeviceInfo(String devSn, String subDevType) {
        mvpView.showDeviceState(devSn, subDevType);
    }

    @Override
    public void refresh() {
        // A refresh from outside is handled as a shake event on the current presenter.
        mvpView.getPresenter().onShake();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the view, so createMvpView must have run before this is
        // called.
        return mvpView.getLayoutRes();
    }


    public String getDeviceKey() {
        // Java string concatenation turns null into the text "null", so devSn "A1" with a null
        // subDevType gives "A1null".
        return devSn + subDevType;
    }

    @Override
    public CarControlView createMvpView() {
        Bundle bundle = getArguments();
        // With no arguments bundle, the three fields keep their prior values, which are null on
        // first creation.
        if (bundle != null) {
            devSn = bundle.getString("devSn", null);
            subDevType = bundle.getString("subDevType", null);
            pdid = bundle.getString("pdid", null);
        }
        // DevView is used when isDeviceModel124 matches pdid or when neither model check matches.
        // Under model 125, only subtype 20 gets the door view, and every other subtype gets the
        // car view.
        if (AppHelper.DeviceHelper.isDeviceModel124(pdid)) {
            return new DevView();
        } else if (AppHelper.DeviceHelper.isDeviceModel125(pdid)) {
            if (AppHelper.DeviceHelper.isAuthorizationType10(subDevType)) {
                return new DevViewSc100Car();
            } else if (AppHelper.DeviceHelper.isAuthorizationType20(subDevType)) {
                return new DevViewSc100Door();
            } else {
                return new DevViewSc100Car();
            }
        } else {
            return new DevView();
        }

    }

    @Override
    public boolean hasStatusView() {
        return false;
    }
}
