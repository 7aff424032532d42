package app.device.control2;

import android.app.Activity;

import com.minerix.unitesafecar.R;

import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.control.base.ControlModelBase;
import app.device.control.base.ControlPresenterBase;
import app.device.control.base.ControlViewBase;
import app.helper.MainThreadCallback;
import app.mvp.BaseView;

/**
 * Sends a control mode change for the selected device and reports the outcome to the view.
 */
public class ControlPresenter extends ControlPresenterBase {
    @Override
    public ControlModelBase getModel() {
        return new ControlModel();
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
        // Does nothing when the device already has this mode. controlMode must not be null.
        if (controlMode.equals(curControlMode)) {
            return;
        }

        DeviceApi.setScModeAsync(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), SelectedDeviceManager.getInstance().getDeviceInfo(),
                controlMode, new MainThreadCallback<Boolean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getLoadingView(ControlPresenter.this).showProgress(getActivityView(ControlPresenter.this).getActivity2().getString(R.string.string_modifying));
                    }

                    @Override
                    public void onSuccess(Boolean uploadResult) {
                        getDialogView(ControlPresenter.this).hideProgress();
                        // On success, the cached device mode is updated before finishing with
                        // RESULT_OK.
                        if (uploadResult) {
                            SelectedDeviceManager.getInstance().updateDevMode(controlMode);
                            getResultView(ControlPresenter.this).getActivity2().setResult(Activity.RESULT_OK);
                            getFinishView(ControlPresenter.this).getActivity2().finish();
                        } else {
                            // On a refused change, index holds the mode selected before the tap,
                            // so the selection moves back to it.
                            getSelectorView(ControlPresenter.this).selectMode(index);
                        }
                    }
                });
    }

    /**
     * All of these helpers return the same view field. Only the static type differs, and
     * ControlViewBase exposes selectMode.
     */
    private static BaseView getActivityView(ControlPresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getLoadingView(ControlPresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getDialogView(ControlPresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getResultView(ControlPresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static BaseView getFinishView(ControlPresenter controlPresenter) {
        return controlPresenter.view;
    }

    private static ControlViewBase getSelectorView(ControlPresenter controlPresenter) {
        return controlPresenter.view;
    }
}
