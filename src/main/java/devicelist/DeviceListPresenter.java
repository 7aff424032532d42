/*
 * Presenter that loads control devices off the main thread and publishes them to the view. init
 * starts loadDevices, which shows a progress message and fetches the device info on a worker
 * thread. Back on the main thread it replaces the shared list, asks the view to refresh, and hides
 * the progress.
 */
package devicelist;

import app.device.DeviceApi;
import app.tire.util.ThreadUtils;

import com.blankj.utilcode.util.StringUtils;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter extends DeviceListBasePresenter {
    /**
     * getControlDevices returns this same instance, so the view reads the list that loadDevices
     * clears and refills. Only the main-thread callback changes it.
     */
    public final List<ControlDevBean> controlDevices = new ArrayList<>();

    @Override
    public void init() {
        loadDevices();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public List<ControlDevBean> getControlDevices() {
        return controlDevices;
    }

    public final void loadDevices() {
        view.showProgress(StringUtils.getString(R.string.string_in_the_synchronous));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Blocking request made on the worker thread with fixed identity arguments. Its
                // result is handed to the main thread through a final local.
                final DeviceInfoListBean result = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null).getData();
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            ArrayList<ControlDevBean> list = result.getControl_devname();
                            // A null result or a null device list keeps the old list and skips the
                            // refresh.
                            if (list != null) {
                                controlDevices.clear();
                                controlDevices.addAll(list);
                                view.refreshView();
                            }
                        }
                        // Reached whether or not a list arrived, so the progress shown at the
                        // start is closed in both cases.
                        view.hideProgress();
                    }
                });
            }
        });
    }

    @Override
    public DeviceListBaseModel getModel() {
        // A new model is created on every call; none is cached.
        return new DeviceListModel();
    }
}
