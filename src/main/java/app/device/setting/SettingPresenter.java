/*
 * Declares what the settings view calls on its presenter: reading the rows, renaming the device,
 * and opening the control model, auto unlock and shake screens.
 */
package app.device.setting;

import com.minerix.myapplication.bean.SettingItemBean;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class SettingPresenter extends BasePresenter<SettingView,SettingModel> {

    public abstract List<SettingItemBean> getItems();

    public abstract void renameDevice(String  deviceName);

    public abstract void openControlModel();

    public abstract void openAutoUnlock();

    public abstract void openShake();

}
