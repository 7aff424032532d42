package com.minerix.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.model.TyreManger;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.alarm.AlarmVoicePlayer;
import app.alarm.TyreInfoRepository;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import com.minerix.unitesafecar.Screenshots;
import stubs.devices.TyreSensor;
import stubs.server.BackendServer;

/** Account, bound TPMS device and sensors for the tyre tests, set up through the app's own calls. */
final class TyreFixture {
    static final String PDIDS = "125,124,162,16101,16103,16104,16105";
    final BackendServer server = BackendServer.start();
    final String phone;

    TyreFixture() {
        System.setProperty("unitesafecar.server", server.origin());
        phone = "1380000" + (1000 + (int) (Math.random() * 8999));
        // A fresh process: no tyre state left from an earlier run, its store on this app's database.
        forgetObservers();
        TyreManger.getInstance().tyres.clear();
        TyreManger.getInstance().tyreHistory.clear();
        TyreManger.getInstance().store = new TyreInfoRepository(RuntimeEnvironment.getApplication());
        AlarmVoicePlayer.getInstance().clearAll();
        AlarmVoicePlayer.getInstance().alarmType = 0;
        // The phone's player can play the app's raw sounds (each lasts 3 s).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        AppDataStore.setControlDevs(null);
        SelectedDeviceManager.getInstance().setDevice((ControlDevBean) null);
    }

    /** Screens of an earlier test in this process no longer watch the readings. */
    @SuppressWarnings("unchecked")
    static void forgetObservers() {
        try {
            java.lang.reflect.Field f = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
            f.setAccessible(true);
            java.util.List<androidx.lifecycle.Observer<? super app.alarm.TyreInfo>> observers = new java.util.ArrayList<>();
            for (java.util.Map.Entry<androidx.lifecycle.Observer<? super app.alarm.TyreInfo>, ?> e
                    : (Iterable<java.util.Map.Entry<androidx.lifecycle.Observer<? super app.alarm.TyreInfo>, ?>>) f.get(TyreManger.getInstance())) {
                observers.add(e.getKey());
            }
            observers.forEach(TyreManger.getInstance()::removeObserver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text of the latest toast (ToastUtils puts it in a view of its own). */
    static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        View text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText().toString() : null;
    }

    /**
     * The phone's picture store reading the picked picture itself (Robolectric's own answers a blank
     * 100x100 bitmap whatever the picture holds).
     */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class Pictures {
        @org.robolectric.annotation.Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver cr, android.net.Uri url) throws IOException {
            try (java.io.InputStream in = cr.openInputStream(url)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    void stop() {
        AlarmVoicePlayer.getInstance().clearAll();
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /** Registers and logs in with an SMS code, as the login screen does. */
    TyreFixture login() {
        app.device.net.ResponseHandler<String> sms = DeviceApi.sendCaptcha(phone);
        assertTrue(sms.getRawResponse(), sms.isSucceeded());
        String code = server.sentCode(phone);
        app.device.net.ResponseHandler<?> login = DeviceApi.loginWithPassword("15", code, phone, "secret12", null);
        assertTrue(login.getRawResponse(), login.isSucceeded());
        return this;
    }

    /** Binds a TPMS device as the bind screens do (HTTP 60, then 61) and selects it. */
    ControlDevBean bind(String name, String mode, String... serials) {
        StringBuilder sn = new StringBuilder();
        for (int i = 0; i < serials.length; i++) {
            sn.append(i == 0 ? "" : ",").append('"').append((char) ('A' + i)).append("_SN\":\"").append(serials[i]).append('"');
        }
        String other = "{\"BLE_TPMS_Mode\":\"" + mode + "\",\"BLE_TPMS_SN\":{" + sn + "}}";
        assertTrue(DeviceApi.bindDevice("10", serials[0], name, other, null, null, null, null).isSucceeded());
        assertTrue(DeviceApi.getDeviceInfoByIdentity("0", PDIDS, null).isSucceeded());
        ControlDevBean dev = AppDataStore.findControlDev(serials[0]);
        assertNotNull(dev);
        SelectedDeviceManager.getInstance().setDevice(dev);
        return dev;
    }

    /** Bluetooth on and the app's scan running, so sensor advertisements reach it. */
    static void bluetoothOn() {
        TyreSensor.bluetoothOn();
        waitFor(TyreSensor::scanning);
    }

    /** The sensors advertise (every second, as they do) until the condition holds. */
    static void advertiseUntil(BooleanSupplier condition, TyreSensor... sensors) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached while advertising");
            }
            for (TyreSensor s : sensors) {
                s.advertise();
            }
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            settle();
        }
    }

    /** Lets the app's worker threads run, then runs what they posted to the main thread. */
    static void settle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static File screenshot(View view, String name) throws IOException {
        return Screenshots.write(view, name);
    }
}
