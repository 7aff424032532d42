package app.helper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.unitesafecar.R;

import geo.location.LocationHelper;

/**
 * Checks location permission and, on Android 12 and later, BLE scan permission, then toasts about
 * the first one missing.
 */
public final class BlePermissionChecker {
    public static void checkPermissions(Task permissionsGrantedTask) {
        try {
            if (BluetoothAdapter.getDefaultAdapter() != null) {
                BluetoothAdapter.getDefaultAdapter().isEnabled();
            }
            LocationHelper.isLocationEnabled(Utils.getApp(), true);
            boolean hasLocationPermission = PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
            // BLUETOOTH_SCAN is only a runtime permission from Android 12 on
            boolean hasBluetoothPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN);

            // Location is checked first, so when both are missing only the location toast shows.
            if (!hasLocationPermission) {
                ToastUtils.showShort(R.string.strNoLocationPermission);
            } else if (!hasBluetoothPermission) {
                ToastUtils.showShort(R.string.strNoBleScanPermission);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
