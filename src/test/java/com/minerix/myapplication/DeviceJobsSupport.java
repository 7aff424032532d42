package com.minerix.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import com.minerix.unitesafecar.Screenshots;
import stubs.server.BackendServer;

/** Steps shared by the home / car management / lending tests. */
final class DeviceJobsSupport {
    private DeviceJobsSupport() {}

    /**
     * A fresh start after log-off: the static device cache of an earlier test in this JVM is
     * dropped the way logging out drops it, and the permissions the home screen asks for are
     * already granted.
     */
    static void freshStart() {
        AppDataStore.setLoginData(null);
        AppDataStore.resetLoaded();
        SelectedDeviceManager.getInstance().setDevice(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    /** Registers a phone account through the app's own calls; its login data is stored. */
    static void register(BackendServer server, String phone) {
        assertTrue(DeviceApi.sendCaptcha(phone).isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(phone), phone, "secret12", null).isSucceeded());
    }

    /** Binds a device to the logged-in account, as the bind screens do (60). */
    static void bind(String sn, String otherData) {
        assertTrue(DeviceApi.bindDevice("10", sn, null, otherData, null, null, null, null).isSucceeded());
    }

    /** Idles the main looper until the condition holds (background threads answer meanwhile). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Text of the latest toast; utilcode's ToastUtils shows it in a custom view from a posted task. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast().toString();
        }
        TextView text = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** Lays the view's window out at the test screen size (720 x 1280 px), so list rows exist. */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Writes target/screenshots/name.png (real pixels under @GraphicsMode(NATIVE)). */
    static void shot(View view, String name) {
        try {
            Screenshots.write(view, name);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
