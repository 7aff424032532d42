/*
 * Presenter for the auto-unlock screen, which shows and changes the selected device's unlock
 * signal level. On init it closes the screen if there is no selected device or its serial is
 * empty; otherwise it turns the device's on flag and RSSI into a level and shows it.
 * showDoorStatus sends the level's RSSI threshold to the device API. Only a successful reply
 * stores the level, applies it to SelectedDeviceManager and sets RESULT_OK.
 */
package app.autounlock;

import android.app.Activity;

import com.minerix.unitesafecar.R;

import app.device.AppHelper;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.helper.MainThreadCallback;

/**
 * The auto-unlock presenter. It extends AutoUnlockBasePresenter, which is a BasePresenter that
 * drives an AutoUnlockBaseView.
 */
public class AutoUnlockPresenter extends AutoUnlockBasePresenter {
    /**
     * Last confirmed level. A failed switch keeps the old value, so the panel is redrawn with the
     * previous choice.
     */
    public int doorStatus = 0;

    @Override
    public void init() {
        if (SelectedDeviceManager.getInstance().getDevice() == null) {
            view.getActivity().finish();
            return;
        }
        // showDoorStatus needs this serial, so an empty one closes the screen too.
        if (android.text.TextUtils.isEmpty(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn())) {
            view.getActivity().finish();
            return;
        }
        boolean isOn = SelectedDeviceManager.getInstance().getDevice().isDrarodex_status();
        int signalLevel = AppHelper.DeviceHelper.getSignalLevelFromRssi(isOn, SelectedDeviceManager.getInstance().getDevice().getDrarodex_rssi());
        this.doorStatus = signalLevel;
        view.showPanelStatus(signalLevel);
    }

    @Override
    public AutoUnlockModel getModel() {
        return null;
    }


    @Override
    public void showDoorStatus(int status) {
        if (SelectedDeviceManager.getInstance().getDevice() == null) return;
        String deviceId = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        if (android.text.TextUtils.isEmpty(deviceId)) return;
        int rssi = AppHelper.DeviceHelper.getRssiThresholdForLevel(status);
        // Level 0 turns the switch off; any other level turns it on with that level's RSSI
        // threshold.
        boolean switchVal = status != 0;
        // The first three characters of the serial are sent as a separate argument, so the serial
        // must be at least three characters long.
        DeviceApi.setDeviceSwitchAsync(deviceId, deviceId.substring(0, 3), switchVal, "" + rssi, new MainThreadCallback<Boolean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                view.showProgress(view.getActivity().getString(R.string.str_setting));
            }

            @Override
            public void onSuccess(Boolean isSucceeded) {
                // A reply that arrives after the view is detached is dropped.
                if (!view.isAttached()) return;
                {
                    view.hideProgress();
                    if (isSucceeded) {
                        doorStatus = status;
                        SelectedDeviceManager.getInstance().applyAutoLock(switchVal, rssi);
                        view.getActivity().setResult(Activity.RESULT_OK);
                    }
                    // Redrawn on success and on failure alike; on failure doorStatus is unchanged,
                    // so the panel reverts.
                    view.showPanelStatus(doorStatus);

                }
            }
        });
    }

    @Override
    public void onScreenStart() {

    }
}
