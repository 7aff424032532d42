package app.mvp.device;

import android.app.Activity;
import android.text.TextUtils;

import app.device.SelectedDeviceManager;
import app.device.AppHelper.DeviceHelper;
import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.FourCarActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.activity.ThreeACarActivity;
import com.minerix.myapplication.activity.ThreeBCarActivity;
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.bean.ControlDevBean;

public abstract class DeviceNavPresenter<MvpView extends BaseView, MvpModel extends BaseModel> extends BasePresenter<MvpView, MvpModel> {

    /**
     * Reopens the screen for the selected device, or MainActivity when none is selected. The given
     * animations apply only when neither is -1.
     */
    public void returnToDevice(int enterAnim, int exitAnim) {
        ControlDevBean controlDevBean = SelectedDeviceManager.getInstance().getDevice();
        Activity activity = view.getActivity();
        if (controlDevBean == null) {
            MainActivity.start(activity);
            activity.finish();
            return;
        }

        String devSn = null;
        String devMode = null;
        String pdid = null;
        String auth_code = null;
        if (controlDevBean != null) {
            devSn = controlDevBean.getIbdr_devsn();
            devMode = controlDevBean.getDevMode();
            pdid = controlDevBean.getIbdr_pdid();
            auth_code = controlDevBean.getIbdr_name();
        }
        // When isDeviceModel162 matches the pdid, devMode picks the screen; any other mode opens
        // nothing, but the transition is still applied.
        if (controlDevBean != null && DeviceHelper.isDeviceModel162(controlDevBean.getIbdr_pdid())) {
            if (TextUtils.equals(devMode, "20")) {
                TwoCarActivity.start(activity, auth_code, false);
            } else if (TextUtils.equals(devMode, "32")) {
                ThreeACarActivity.start(activity, auth_code, false);
            } else if (TextUtils.equals(devMode, "34")) {
                ThreeBCarActivity.start(activity, auth_code, false);
            } else if (TextUtils.equals(devMode, "40")) {
                FourCarActivity.start(activity, auth_code, false);
            }

        } else if (controlDevBean != null && DeviceHelper.isDeviceModel161(controlDevBean.getIbdr_pdid())) {
            Plus916MainActivity.start(devSn, devMode, pdid);
        } else {
            DevActivity.startWithDevice(devSn, devMode, pdid);
        }
        if ((enterAnim != -1 && exitAnim != -1)) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Same as returnToDevice with -1 for both animations.
     */
    public void goBack() {
        returnToDevice(-1, -1);
    }
}
