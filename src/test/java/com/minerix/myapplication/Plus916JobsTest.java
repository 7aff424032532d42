package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.minerix.myapplication.activity.Plus916MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.alarm.Plus916DevManager;
import app.device.DeviceApi;
import stubs.devices.Plus916Device;
import stubs.server.BackendServer;

/** 916 Plus DSP: add, open, connect, tune (home, channels, delay, EQ, light), effects, about. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Plus916JobsTest {
    static final String SN = "1610100000001";
    private BackendServer server;
    private Plus916Device amp;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(Plus916Device.adapter()).setEnabled(true);
        amp = new Plus916Device(SN);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void loginAndBind() {
        app.device.net.ResponseHandler<String> r = DeviceApi.sendCaptcha("13800000009");
        assertTrue(r.getErrorMessage() + " " + r.getRawResponse(), r.isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode("13800000009"), "13800000009", "secret12", null).isSucceeded());
        assertTrue(DeviceApi.bindDevice("10", SN, null, null, null, null, null, null).isSucceeded());
    }

    private Plus916MainActivity openPanel() {
        Plus916MainActivity.deviceSn = SN;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Plus916MainActivity.class)
                .putExtra("devSn", SN).putExtra("devMode", "").putExtra("pdid", "16101");
        Plus916MainActivity activity = Robolectric.buildActivity(Plus916MainActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    @Test
    public void panelFindsConnectsAndReadsTheAmplifier() {
        loginAndBind();
        Plus916MainActivity activity = openPanel();
        amp.advertise();
        for (int i = 0; i < 50 && !amp.isConnected(); i++) idle(100);
        assertTrue("connected", amp.isConnected());
        idle(3000);
        System.out.println("received " + amp.received.size() + " notif=" + amp.notificationsEnabled + " mtu=" + amp.mtu);
        Plus916DevManager m = activity.getDeviceManager();
        System.out.println("ready=" + m.isConnected() + " hw=" + m.getHardwareVersion() + " sw=" + m.getSoftwareVersion() + " vol=" + m.getMainVolume());
        assertEquals("HW1.02", m.getHardwareVersion());
    }
}
