/*
 * Drives the app's logging through Robolectric against a stub backend that is started fresh for
 * each test. A refused login must reach the communication log file only once a crash is handled.
 * Ten taps on the 916 Plus panel's volume number must make BLE link events appear in the Log/Ble
 * files. An activity reaching the foreground with Bluetooth off must write its status line into
 * the device log. Each logger writes on its own looper thread, so the tests drain those loopers
 * and the main looper before they read the files.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.base.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.ble.log.BleLogger;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.helper.AppLog;
import app.log.DeviceLog;
import stubs.devices.Plus916Device;
import stubs.server.BackendServer;

/** The communication log (AppLog, kept on a crash) and the device-status log (DeviceLog). */
@RunWith(RobolectricTestRunner.class)
public class LogJobsTest {
    /**
     * Stub backend, started before and stopped after every test, so no account or session carries
     * over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // The server's origin goes into this system property before any request is made; tearDown
        // clears it so a later test class does not inherit a stopped server's address.
        System.setProperty("unitesafecar.server", server.origin());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    static String read(File f) throws Exception {
        // Returns "" for a null or missing file, so a failing assert shows the text it checked
        // instead of throwing.
        return f != null && f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** A server refusal is written to the communication log; a crash right after still saves it. */
    @Test
    public void communicationLogIsSavedOnCrash() throws Exception {
        assertFalse(DeviceApi.loginWithPassword("15", "000000", "13800000077", "secret12", null).isSucceeded());
        // Runs what AppLog queued on its writer thread, so the next assert sees the file as it
        // stands after the refusal was logged.
        shadowOf(AppLog.logThread.getLooper()).idle();
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Logs/CommunicationLog.txt");
        // The refusal must not be on disk yet, which shows it is held in memory until something
        // writes it out; the crash below is expected to be that trigger.
        assertFalse(read(log).contains("\"status\":\"False\""));

        // Calls the installed default handler directly instead of throwing, so its save runs while
        // the test thread lives on to read the file.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

        assertTrue(read(log), read(log).contains("\"status\":\"False\""));
    }

    /** Ten taps on the 916 Plus panel's volume number turn on the BLE log: the link events land in Log/Ble. */
    @Test
    public void bleLogTurnedOnByTenTapsRecordsTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(Plus916Device.adapter()).setEnabled(true);
        String sn = "1610100000003";
        Plus916Device amp = new Plus916Device(sn);
        // Creates an account with the code the stub server recorded as sent, then binds the
        // amplifier's serial, so the panel opens on a device owned by this user.
        assertTrue(DeviceApi.sendCaptcha("13800000078").isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode("13800000078"), "13800000078", "secret12", null).isSucceeded());
        assertTrue(DeviceApi.bindDevice("10", sn, null, null, null, null, null, null).isSucceeded());
        // The selection the home screen's tile leaves behind (MainView.onItemClick).
        ControlDevBean tile = new ControlDevBean();
        tile.setIbdr_devsn(sn);
        tile.setIbdr_pdid("16101");
        tile.setIbdr_name("916 Plus");
        SelectedDeviceManager.getInstance().setDevice(tile);
        Plus916MainActivity.deviceSn = sn;
        Intent open = new Intent(app, Plus916MainActivity.class).putExtra("devSn", sn).putExtra("devMode", "").putExtra("pdid", "16101");
        Plus916MainActivity activity = Robolectric.buildActivity(Plus916MainActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View number = activity.findViewById(com.minerix.unitesafecar.R.id.tv_num);
        // Ten clicks in a row, with no clock advance between them, are what turns the BLE log on.
        for (int i = 0; i < 10; i++) number.performClick();
        assertTrue(activity.getDeviceManager().isAvailable());

        amp.advertise();
        File dir = new File(app.getExternalFilesDir(""), "Log/Ble");
        String text = "";
        // Polls at most 50 rounds of 200 ms of simulated time (10 s in all) and stops as soon as
        // the Connected line for this address appears; each round rereads every file with the
        // prefix, because lines may be spread over several of them.
        for (int i = 0; i < 50 && !text.contains("Connected:" + amp.address); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Once the main looper has moved on, the BLE logger's own thread is drained so the
            // lines it queued are written before the files are read.
            shadowOf(BleLogger.logThread.getLooper()).idle();
            StringBuilder all = new StringBuilder();
            File[] files = dir.listFiles((d, n) -> n.startsWith("BleDevicelog-"));
            if (files != null) for (File f : files) all.append(read(f));
            text = all.toString();
        }
        assertTrue(amp.isConnected());
        assertTrue(text, text.contains("TYPE:status | Connected:" + amp.address));
        // Both the Connecting and the Connected events must appear, in the "TYPE:status | " form
        // the logger writes.
        assertTrue(text, text.contains("TYPE:status | Connecting:" + amp.address));
    }

    /** Coming to the foreground with Bluetooth off writes that status line into the device log. */
    @Test
    public void statusLogRecordsBluetoothOffOnForeground() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The expected text is read from the app rather than written into the test, so the assert
        // follows whatever wording getBluetoothStatus gives when the adapter is off.
        String status = MyApp.getBluetoothStatus().first;

        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(DeviceLog.logThread.getLooper()).idle();
        // Drains the log thread, advances the main clock by 1.1 s so delayed main-thread work
        // runs, then drains the log thread again to write anything that work queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        shadowOf(DeviceLog.logThread.getLooper()).idle();

        String path = DeviceLog.defaultInstance.logFilePath;
        // The directory comes from the default instance's own log path, and every file there with
        // the "Default-devicelog-" prefix is read together.
        File[] files = new File(path).getParentFile().listFiles((d, n) -> n.startsWith("Default-devicelog-"));
        assertNotNull(files);
        StringBuilder all = new StringBuilder();
        for (File f : files) all.append(read(f));
        assertTrue(all.toString(), all.toString().contains("TYPE:status | " + status));
    }
}
