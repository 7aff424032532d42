/*
 * Foreground service started from the home-screen widget that sends a close-door Bluetooth
 * command. onCreate posts a notification on a channel named after the app and holds a partial wake
 * lock. Each onStartCommand checks canUnlockCar before calling closeDoor and incrementing a
 * counter in AppDataStore, and onDestroy releases the wake lock.
 */
package com.minerix.myapplication.appwidget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.R;
import com.minerix.myapplication.base.MyApp;

import app.device.AppDataStore;
import app.device.AppHelper;
import app.device.SelectedDeviceManager;

public class MyAppWidgetService extends Service {
    /**
     * Held from onCreate to onDestroy, and null if no PowerManager was available.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Runs three checks in order: Bluetooth is enabled, the selected device has a MAC, and a
     * secret key is present. The first two show a toast on failure, and the third fails silently.
     */
    public boolean canUnlockCar() {
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            return false;
        }
        String dev_mac = AppHelper.DeviceHelper.getDevsnMac(SelectedDeviceManager.getInstance().getDevice());
        if (TextUtils.isEmpty(dev_mac)) {
            ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.string_your_default_car_do_not_bind_device));
            return false;
        }
        String secretKey = MyApp.bleHelper.getSecretKey();
        return !TextUtils.isEmpty(secretKey);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        // Stays empty if the package lookup fails, and the channel then gets an empty name.
        CharSequence name = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            name = packageInfo.applicationInfo.loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, and the builder below uses the same id so the
            // notification posts on this channel.
            NotificationChannel channel = new NotificationChannel(packageName, name.toString(), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, packageName).setSmallIcon(R.mipmap.logo_01).setGroup("BackgroundService").build();
        try {
            // From Android 10 the connected-device foreground type is passed explicitly, and older
            // versions use the two-argument form. Exceptions are caught so a refused foreground
            // start does not end onCreate early.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            } else {
                startForeground(110, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            // A partial wake lock keeps the CPU running with the screen off until onDestroy.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MyAppWidgetService.class.getName());
            wakeLock.acquire();
        }


    }

    @Override
    public void onDestroy() {
        // isHeld guards against releasing a lock that is not held, which would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //启动service后进行的逻辑
        if (canUnlockCar()) {
            //发送关门指令
            BLEToothManager.getInstance().closeDoor();
            // Incremented only after the checks pass and closeDoor has been called.
            AppDataStore.incrementKeyNum();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
