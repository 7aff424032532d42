/*
 * Hosts the device control fragment in layoutContent and creates DevHostPresenterImpl as its
 * presenter. matchDeviceInfo accepts only model 124 and 125 pdids. It reuses the current fragment
 * when the fragment's key equals serial plus mode, and otherwise builds a new one from serial,
 * mode and pdid and swaps it in.
 */
package app.carcontrol;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.minerix.myapplication.frament.DevFragment;
import com.minerix.unitesafecar.R;

import app.carcontrol.base.DevHostView;
import app.carcontrol.base.DevHostPresenter;
import app.device.AppHelper.DeviceHelper;
import app.statusbar.StatusBarUtils;

public class DevStatusFragmentHost extends DevHostView {

    /**
     * Null until the first accepted match, and refresh calls it without a null check.
     */
    public DevFragment devFragment;

    @Override
    public boolean matchDeviceInfo(String devSn, String devMode, String pdid) {
        if (!DeviceHelper.isDeviceModel124(pdid) && !DeviceHelper.isDeviceModel125(pdid)) {
            return false;
        }
        // A null mode counts as empty, so serial "A1" with mode null gives the key "A1".
        if (devMode == null) {
            devMode = "";
        }
        // Same device: the fragment stays and only receives the info again, so no fragment
        // transaction runs.
        if (devFragment != null && devFragment.getDeviceKey().equals(devSn + devMode)) {
            devFragment.saveDeviceInfo(devSn, devMode);
        } else {
            devFragment = (DevFragment) Fragment.instantiate(activity, DevFragment.class.getName());
            Bundle args = new Bundle();
            args.putString("devSn", devSn);
            args.putString("subDevType", devMode);
            args.putString("pdid", pdid);
            devFragment.setArguments(args);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace drops any fragment already in layoutContent.
            transaction.replace(R.id.layoutContent, devFragment);
            transaction.commit();
        }
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(activity);
    }


    @Override
    public void refresh() {
        devFragment.refresh();
    }

    @Override
    public DevHostPresenter createPresenter() {
        return new DevHostPresenterImpl();
    }
}
