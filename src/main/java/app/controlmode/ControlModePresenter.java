/*
 * Changes the selected device's control mode on the server when the user picks a new one.
 * ControlModeView calls setControlMode with the new mode code and the index it had confirmed
 * before. If the code matches the device's current mode, nothing is sent. Otherwise
 * DeviceApi.setScModeAsync runs with a MainThreadCallback. A true result updates the cached mode,
 * returns RESULT_OK and finishes the activity, while a false result puts the view's selection back
 * on the earlier index.
 */
package app.controlmode;

import android.app.Activity;

import com.minerix.unitesafecar.R;

import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.controlmode.base.ControlModeModelBase;
import app.controlmode.base.ControlModePresenterBase;
import app.controlmode.base.ControlModeViewBase;
import app.helper.MainThreadCallback;
import app.mvp.BaseView;

public class ControlModePresenter extends ControlModePresenterBase {
    @Override
    public ControlModeModelBase getModel() {
        return new ControlModeModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void setControlMode(final int index, final String controlMode) {
        String curControlMode = SelectedDeviceManager.getInstance().getDevice().getDevMode();
        if (controlMode.equals(curControlMode)) {
            return;
        }

        // Sends the device serial, the manager's device info and the new mode code.
        DeviceApi.setScModeAsync(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), SelectedDeviceManager.getInstance().getDeviceInfo(),
                controlMode, new MainThreadCallback<Boolean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getLoadingView(ControlModePresenter.this).showProgress(getActivityView(ControlModePresenter.this).getActivity().getString(R.string.string_modifying));
                    }

                    @Override
                    public void onSuccess(Boolean uploadResult) {
                        getDialogView(ControlModePresenter.this).hideProgress();
                        // A false result keeps the old mode: if index 1 was confirmed before and
                        // the user tapped item 0, the view is sent back to item 1.
                        if (uploadResult) {
                            SelectedDeviceManager.getInstance().updateDevMode(controlMode);
                            getResultView(ControlModePresenter.this).getActivity().setResult(Activity.RESULT_OK);
                            getFinishView(ControlModePresenter.this).getActivity().finish();
                        } else {
                            getSelectorView(ControlModePresenter.this).selectMode(index);
                        }
                    }
                });
    }

    /**
     * All of these helpers return the same view field. Only the static type differs, and
     * ControlModeViewBase exposes selectMode.
     */
    private static BaseView getActivityView(ControlModePresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getLoadingView(ControlModePresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getDialogView(ControlModePresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getResultView(ControlModePresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getFinishView(ControlModePresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static ControlModeViewBase getSelectorView(ControlModePresenter controlPresenter) {
        return controlPresenter.view;
    }
}
