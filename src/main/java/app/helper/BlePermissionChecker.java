/*
 * Asks for runtime permissions before Bluetooth scanning and restarts the BLE scan once they are
 * granted.
 */
package app.helper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.unitesafecar.R;

import geo.location.LocationHelper;

/**
 * Checks location permission and, on Android 12 and later, the BLE permissions, requests the
 * missing ones and toasts about the first one still denied.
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

            if (!hasLocationPermission || !hasBluetoothPermission) {
                // Below Android 12 only the two location permissions are requested; from Android
                // 12 the three Bluetooth permissions are added.
                String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                        : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
                PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Scans that ran before the grant failed, so scanning starts again.
                        BLEToothManager.getInstance().scan();
                    }

                    @Override
                    public void onDenied() {
                        // Coarse location is checked first; when it is granted, any other denial,
                        // such as fine location, shows the BLE scan message.
                        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ToastUtils.showShort(R.string.strNoLocationPermission);
                        } else {
                            ToastUtils.showShort(R.string.strNoBleScanPermission);
                        }
                    }
                }).request();
            }
        } catch (Throwable e) {
            // Any Throwable from the adapter, location or permission calls is printed and not
            // passed on, so the caller gets no signal.
            e.printStackTrace();
        }
    }
}
