/*
 * Loads the control device list from the server in borrow or lend mode and hands it to the control
 * device view. init reads the fragment's "type" argument, which isBorrow and isLend compare
 * against localized strings. syncDevices shows progress and fetches on a worker thread, with code
 * "20" in borrow mode or "10" otherwise. Back on the main thread it replaces the list, refreshes
 * the view and hides progress.
 */
package app.main.client.ui.controldevs;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class ControlDevPresenterImpl extends ControlDevPresenter {
    /**
     * One list instance for the presenter's whole life; getControlDevs hands out this same object,
     * so the view sees each replacement after refresh.
     */
    private final List<ControlDevBean> controlDevs = new ArrayList<>();
    /**
     * Null until init finds a "type" argument; while it is null, isBorrow and isLend are both
     * false and the sync uses code "10".
     */
    private String deviceType;

    @Override
    public ControlDevModel getModel() {
        return new ControlDevModelImpl();
    }

    @Override
    public void onLoad() {
        // The device list is synced from the server when the fragment's view is first created.
        syncDevices();
    }

    @Override
    public void onScreenStart() {
    }

    private void syncDevices() {
        view.showProgress(StringUtils.getString(R.string.string_in_the_synchronous));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ResponseHandler<DeviceInfoListBean> response = DeviceApi.getDeviceInfoByIdentity(isBorrow() ? "20" : "10", "125,124,162,16101,16103,16104,16105", null);

                final DeviceInfoListBean bean = response.getData();
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null body or a null list keeps the previous entries and skips refresh,
                        // but progress is hidden in every case.
                        if (bean != null) {
                            ArrayList<ControlDevBean> newDevs = bean.getControl_devname();
                            if (newDevs != null) {
                                // Clearing first makes each sync a replacement, so repeated syncs
                                // do not stack entries.
                                controlDevs.clear();
                                controlDevs.addAll(newDevs);
                                view.refresh();
                            }
                        }
                        view.hideProgress();
                    }
                });
            }
        });

    }

    @Override
    public void init() {
        Bundle bundle = view.getFragment().getArguments();
        if (bundle != null) {
            deviceType = bundle.getString("type");
        }
    }

    @Override
    public List<ControlDevBean> getControlDevs() {
        return controlDevs;
    }

    @Override
    public boolean isBorrow() {
        // True only when the argument equals the localized resource text exactly; any other value,
        // null included, counts as not borrowing.
        return TextUtils.equals(deviceType, StringUtils.getString(R.string.string_borrow));
    }

    @Override
    public boolean isLend() {
        return TextUtils.equals(deviceType, StringUtils.getString(R.string.string_lend));
    }

}
