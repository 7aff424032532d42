/*
 * Replaces AppDataStore's control device list from a device list reply. This happens only for
 * successful replies whose request used one exact device id list, and for type "61" replies the
 * mode must also be "0".
 */
package app.device.net;

import android.text.TextUtils;

import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;

import app.device.AppDataStore;

import java.util.ArrayList;

public class DeviceListResponseHandler extends ResponseHandler<DeviceInfoListBean> {
    public String mode;
    public String deviceIds;

    public DeviceListResponseHandler(CryptoConfig config, String mode, String deviceIds) {
        super(config);
        this.mode = mode;
        this.deviceIds = deviceIds;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        if (!isSucceeded()) {
            return;
        }
        boolean isType61 = TextUtils.equals(getResponseType(), "61");
        // Replies of any other type pass whatever the mode is.
        boolean modeOk = !isType61 || TextUtils.equals(mode, "0");
        if (!modeOk) {
            return;
        }
        ArrayList<ControlDevBean> controlDevs = getData().getControl_devname();
        // The match is exact, so the same ids in another order or with spaces leave the store
        // untouched.
        if ("125,124,162,16101,16103,16104,16105".equals(deviceIds)) {
            AppDataStore.setControlDevs(controlDevs);
        }
    }
}
