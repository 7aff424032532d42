/*
 * Supplies the ITjj24GParams values from the currently selected device and from AppDataStore: the
 * device serial as hex, the control secret key and a send counter, plus a random key that
 * generateRandomKey creates locally.
 */
package app.sdk.params;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.minerix.ITjj24GParams;
import com.minerix.myapplication.bean.ControlDevBean;

import app.device.AppDataStore;
import app.device.AppHelper;
import app.device.SelectedDeviceManager;

import java.security.SecureRandom;

public class SdkParams implements ITjj24GParams {

    public String randomKey;

    public String generateRandomKey() {
        SecureRandom random = new SecureRandom();
        byte[] b = new byte[7];
        for (int i = 0; i < b.length; i++) {
            // nextInt(0xFF) gives 0..254, so each byte is 1..255 and never zero, and the 7 bytes
            // become a 14-character hex string.
            b[i] = (byte) (random.nextInt(0xFF) + 1);
        }

        return randomKey = ConvertUtils.bytes2HexString(b);
    }

    @Override
    public String get0DSecretKey() {
        // Null until generateRandomKey has run at least once.
        return randomKey;
    }

    @Override
    public String getDeviceSnHex() {
        ControlDevBean c = SelectedDeviceManager.getInstance().getDevice();
        return AppHelper.DeviceHelper.getDevsnMac(c);
    }

    @Override
    public String getSecretKey() {
        ControlDevBean c = SelectedDeviceManager.getInstance().getDevice();
        // Yields an empty string, not null, when no device is selected or the device has no
        // control key.
        return c != null && !TextUtils.isEmpty(c.getIhdb_control_key()) ? c.getIhdb_control_key() : "";
    }


    @Override
    public int getSendCount() {
        return AppDataStore.getKeyNum();
    }

    @Override
    public boolean requestAddSendCount() {
        AppDataStore.incrementKeyNum();
        return true;
    }
}
