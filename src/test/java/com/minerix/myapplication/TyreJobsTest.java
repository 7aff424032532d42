/*
 * Drives the tyre-pressure screens end to end under Robolectric. Each test gets a fresh
 * TyreFixture, logs in and usually binds a two-wheeler with a front and a rear serial. It then
 * builds activities by hand, clicks their views and follows the recorded intents from screen to
 * screen. Sensor readings come from TyreSensor objects handed to advertiseUntil. Checks read
 * views, the AlarmVoicePlayer singleton, the local store or the fixture server's request log,
 * mostly through TyreFixture.waitFor. Started activities are only recorded by the shadow, so each
 * hop takes the queued intent and builds the next activity from it.
 */
package com.minerix.myapplication;

import static com.minerix.myapplication.TyreFixture.advertiseUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.GeneralActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.dialog.InitTireDialog;
import com.minerix.myapplication.dialog.TireSwapDialog;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.device.AppDataStore;
import app.device.DeviceApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.BindTpmsActivity;
import com.minerix.myapplication.activity.BindTwoCarActivity;
import com.minerix.myapplication.activity.DiyNameActivity;
import com.minerix.myapplication.activity.TireSettingsActivity;
import com.minerix.myapplication.bean.ControlDevBean;

import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;
import com.minerix.myapplication.dialog.WarnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.AlarmVoicePlayer;
import app.alarm.TyreInfoRepository;
import app.device.SelectedDeviceManager;
import stubs.devices.TyreSensor;

/** Tyre-pressure jobs: bind sensors, live monitor with alarms, swap, background alarm, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TyreJobsTest {
    /**
     * Thirteen-digit sensor serials shared by all tests; the bound device is always looked up in
     * AppDataStore by FRONT, even after a swap moves FRONT into the rear slot.
     */
    static final String FRONT = "1620000000011";
    static final String REAR = "1620000000022";
    /**
     * NEW_REAR and NEW_FRONT appear only in the re-pair tests, as serials the main account has not
     * bound; NEW_FRONT is first bound under a second account.
     */
    static final String NEW_REAR = "1620000000033";
    static final String NEW_FRONT = "1620000000044";
    /**
     * Reassigned before every test and stopped after it, so each test works with its own fixture.
     */
    TyreFixture fx;

    @Before
    public void setUp() {
        // JUnit runs this before every @Test, so no test sees another's fixture object.
        fx = new TyreFixture();
    }

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the fixture is stopped either way.
        fx.stop();
    }

    /** Readings of a two-wheeler shown live; a low rear tyre raises the warning and the voice alarm. */
    @Test
    public void liveMonitorShowsReadingsAndWarnsOfLowPressure() throws Exception {
        // Login comes first so the binding belongs to the logged-in account; "20" is the same mode
        // value the typed-serial binding test reads back from getDevMode.
        fx.login().bind("Scooter", "20", FRONT, REAR);
        // Bluetooth is switched on before the monitor is built; the tests that only edit settings,
        // rename, re-pair or scan a QR code skip this.
        TyreFixture.bluetoothOn();
        // The same two extras are what monitorIntent builds further down.
        Intent intent = new Intent(TyreFixture.app(), TwoCarActivity.class)
                .putExtra("ibdr_name", "Scooter").putExtra("is_tire_swap", false);
        Activity activity = Robolectric.buildActivity(TwoCarActivity.class, intent).setup().get();
        TextView frontBar = activity.findViewById(R.id.tv_bar_front);
        TextView rearBar = activity.findViewById(R.id.tv_bar_rear);
        // The serial shows as soon as the activity is set up, before any reading arrives.
        assertEquals(FRONT, ((TextView) activity.findViewById(R.id.tv_sn_front)).getText().toString());

        TyreSensor front = new TyreSensor(FRONT).pressure(2.5).temperature(25).battery(3.0);
        TyreSensor rear = new TyreSensor(REAR).pressure(1.2).temperature(31).battery(3.0);
        // The condition needs both bars, so the wait ends only once a reading from each sensor has
        // been applied; 1.2 on the rear is the value the alarm below names, while front 2.5 is
        // not.
        advertiseUntil(() -> "2.5".contentEquals(frontBar.getText()) && "1.2".contentEquals(rearBar.getText()), front, rear);

        assertEquals("25", ((TextView) activity.findViewById(R.id.tv_tp_front)).getText().toString());
        assertEquals("Bar", ((TextView) activity.findViewById(R.id.tv_ps_front_unit)).getText().toString());
        assertEquals("3.0", ((TextView) activity.findViewById(R.id.tv_front_voltage_value)).getText().toString());
        // Checking isShowing as well as the type rejects a warning that was created and already
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WarnDialog && dialog.isShowing());
        // alarmType is polled because it may be set after the bars update; 0 counts as no alarm
        // yet.
        TyreFixture.waitFor(() -> AlarmVoicePlayer.getInstance().alarmType != 0);
        // The resource id is turned into its entry name so the check does not depend on generated
        // ids; startsWith accepts any suffix on the name.
        assertTrue(activity.getResources().getResourceEntryName(AlarmVoicePlayer.getInstance().alarmType)
                .startsWith("rear_tire_low_bar"));
        assertNotNull(activity.findViewById(R.id.img_green_rear).getAnimation());
        // A new repository is built on each poll; the stored value for the 1.2 reading is 120, a
        // hundredfold of the shown figure.
        TyreFixture.waitFor(() -> new TyreInfoRepository(activity).getTyreDataBySn(REAR).getApValue() == 120);
        TyreFixture.screenshot(activity.getWindow().getDecorView(), "tyre-live-two");
        // The dialog has its own window, so it is captured separately from the activity's decor
        // view.
        TyreFixture.screenshot(dialog.getWindow().getDecorView(), "tyre-live-two-warning");
    }

    /** Choose the two-wheeler, name it, type both sensor serials and save: bound on the server. */
    @Test
    public void bindTwoWheelerByTypedSerials() throws Exception {
        fx.login();
        Activity choose = Robolectric.buildActivity(BindTpmsActivity.class, new Intent()).setup().get();
        // car_01 picks the vehicle type before Next is pressed.
        choose.findViewById(R.id.car_01).performClick();
        TyreFixture.screenshot(choose.getWindow().getDecorView(), "tyre-bind-type");
        choose.findViewById(R.id.btn_next).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue; it is then handed to
        // buildActivity so its extras reach the next screen.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(DiyNameActivity.class.getName(), next.getComponent().getClassName());
        Activity naming = Robolectric.buildActivity(DiyNameActivity.class, next).setup().get();
        ((EditText) naming.findViewById(R.id.ed_diy_name)).setText("Scooter");
        TyreFixture.screenshot(naming.getWindow().getDecorView(), "tyre-bind-name");
        naming.findViewById(R.id.btn_next).performClick();
        next = shadowOf(naming).getNextStartedActivity();
        assertEquals(BindTwoCarActivity.class.getName(), next.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindTwoCarActivity.class, next).setup().get();

        // Each serial goes through the same add-way dialog a user sees, and the test waits for the
        // wheel's text before opening the next wheel's dialog.
        typeSerial(bind, R.id.view_front, FRONT);
        TyreFixture.waitFor(() -> FRONT.contentEquals(((TextView) bind.findViewById(R.id.tv_sn_front)).getText()));
        typeSerial(bind, R.id.view_rear, REAR);
        TyreFixture.waitFor(() -> REAR.contentEquals(((TextView) bind.findViewById(R.id.tv_sn_rear)).getText()));
        TyreFixture.screenshot(bind.getWindow().getDecorView(), "tyre-bind-two");
        bind.findViewById(R.id.btn_save).performClick();
        TyreFixture.waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so the poll can look again and
            // again without consuming it; save counts as done once the monitor is started.
            Intent started = shadowOf(bind).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(TwoCarActivity.class.getName());
        });

        ControlDevBean dev = SelectedDeviceManager.getInstance().getDevice();
        // The front sensor's serial doubles as the device serial, while REAR sits under the B_SN
        // key.
        assertEquals(FRONT, dev.getIbdr_devsn());
        assertEquals("Scooter", dev.getIbdr_name());
        assertEquals("20", dev.getDevMode());
        assertEquals(REAR, dev.getTpmsSn().get("B_SN"));
        // The whole request log is searched as one string, so any request whose path holds this
        // segment passes.
        assertTrue(fx.server.requests().toString().contains("apph5/v1/60"));
    }

    /** Pressure unit changed to Psi in the settings; the monitor then shows Psi. */
    @Test
    public void settingsUnitPsiShownOnMonitor() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        TyreFixture.bluetoothOn();
        // A controller is kept so the screen can be paused, stopped and destroyed after the click,
        // ending its lifecycle before the monitor is built.
        org.robolectric.android.controller.ActivityController<TireSettingsActivity> settings =
                Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup();
        settings.get().findViewById(R.id.view_unit_psi).performClick();
        TyreFixture.screenshot(settings.get().getWindow().getDecorView(), "tyre-settings");
        settings.pause().stop().destroy();

        Intent intent = new Intent(TyreFixture.app(), TwoCarActivity.class)
                .putExtra("ibdr_name", "Scooter").putExtra("is_tire_swap", false);
        Activity monitor = Robolectric.buildActivity(TwoCarActivity.class, intent).setup().get();
        TextView frontBar = monitor.findViewById(R.id.tv_bar_front);
        TyreSensor front = new TyreSensor(FRONT).pressure(2.5).temperature(25).battery(3.0);
        // Only the unit changed: 2.5 bar at about 14.5 psi per bar is about 36.25, which the
        // monitor is expected to show as 36.2.
        advertiseUntil(() -> "36.2".contentEquals(frontBar.getText()), front);
        assertEquals("Psi", ((TextView) monitor.findViewById(R.id.tv_ps_front_unit)).getText().toString());
    }

    /** From the settings, pick both wheels and swap their sensors: 62 then 61, the monitor reopens swapped. */
    @Test
    public void swapSensorsFromSettings() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        // Location and Bluetooth scan and connect permissions are granted on the application
        // shadow before the swap screen is built.
        shadowOf(TyreFixture.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        TyreFixture.bluetoothOn();
        Activity settings = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup().get();
        // The swap screen is TwoCarActivity again, built from the intent the settings screen
        // started.
        settings.findViewById(R.id.view_sensor_swap).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        Activity swap = Robolectric.buildActivity(TwoCarActivity.class, next).setup().get();
        swap.findViewById(R.id.img_green_front).performClick();
        swap.findViewById(R.id.img_green_rear).performClick();
        // Both wheels are tapped first; the right-hand title button then asks for confirmation in
        // a TireSwapDialog.
        swap.findViewById(R.id.ivRight).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof TireSwapDialog);
        TyreFixture.screenshot(swap.getWindow().getDecorView(), "tyre-swap");
        TyreFixture.screenshot(confirm.getWindow().getDecorView(), "tyre-swap-dialog");
        // Counted just before confirming, so the subList below holds only what the swap sends.
        int before = fx.server.requests().size();
        // textViewRight is the confirm button on every dialog these tests confirm.
        confirm.findViewById(R.id.textViewRight).performClick();
        TyreFixture.waitFor(() -> shadowOf(swap).peekNextStartedActivity() != null);

        Intent monitor = shadowOf(swap).getNextStartedActivity();
        // The default of true makes the check fail if the extra is absent, not only if it is true.
        assertEquals(false, monitor.getBooleanExtra("is_tire_swap", true));
        List<String> sent = fx.server.requests().subList(before, fx.server.requests().size());
        // Order matters: the first new request must end in /62 and the next in /61; the list
        // itself is the failure message.
        assertTrue(sent.toString(), sent.get(0).endsWith("/62") && sent.get(1).endsWith("/61"));
        assertTrue(swap.isFinishing());
        Activity shown = Robolectric.buildActivity(TwoCarActivity.class, monitor).setup().get();
        assertEquals(REAR, ((TextView) shown.findViewById(R.id.tv_sn_front)).getText().toString());
        // The device info is fetched from the server before the store is read; the lookups by
        // FRONT then expect A_SN to be REAR and B_SN to be FRONT.
        assertTrue(DeviceApi.getDeviceInfoByIdentity("0", TyreFixture.PDIDS, null).isSucceeded());
        assertEquals(REAR, AppDataStore.findControlDev(FRONT).getTpmsSn().get("A_SN"));
        assertEquals(FRONT, AppDataStore.findControlDev(FRONT).getTpmsSn().get("B_SN"));
    }

    /** Low-pressure and temperature limits set on the settings screen are kept and the monitor warns by them. */
    @Test
    public void settingsLimitsKeptAndWarnedBy() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        TyreFixture.bluetoothOn();
        ActivityController<TireSettingsActivity> settings = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup();
        // Each limit row is clicked before its SeekBar is moved; setProgress from code still
        // notifies the bar's listener, with fromUser false.
        settings.get().findViewById(R.id.view_pressure_value).performClick();
        ((SeekBar) settings.get().findViewById(R.id.seekBarLow)).setProgress(13);
        settings.get().findViewById(R.id.view_temp_value).performClick();
        ((SeekBar) settings.get().findViewById(R.id.seekBarTemp)).setProgress(5);
        // Progress 13 on the low bar is expected to read 2.2; the temperature's 75 from progress 5
        // is checked only after reopening.
        assertEquals("2.2", ((TextView) settings.get().findViewById(R.id.tv_low_pressure)).getText().toString());
        TyreFixture.screenshot(settings.get().getWindow().getDecorView(), "tyre-settings-limits");
        // Destroying this instance and building a new one shows the limits were stored, not just
        // held in the first screen's views.
        settings.pause().stop().destroy();

        Activity again = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup().get();
        assertEquals("2.2", ((TextView) again.findViewById(R.id.tv_low_pressure)).getText().toString());
        assertEquals("75", ((TextView) again.findViewById(R.id.tv_tp)).getText().toString());
        Intent intent = new Intent(TyreFixture.app(), TwoCarActivity.class)
                .putExtra("ibdr_name", "Scooter").putExtra("is_tire_swap", false);
        Activity monitor = Robolectric.buildActivity(TwoCarActivity.class, intent).setup().get();
        TextView frontBar = monitor.findViewById(R.id.tv_bar_front);
        // A front reading of 2.0 is below the 2.2 limit just set, so the warning and a front
        // low-pressure alarm are expected.
        TyreSensor front = new TyreSensor(FRONT).pressure(2.0).temperature(25).battery(3.0);
        advertiseUntil(() -> "2.0".contentEquals(frontBar.getText()), front);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarnDialog);
        TyreFixture.waitFor(() -> AlarmVoicePlayer.getInstance().alarmType != 0);
        assertTrue(monitor.getResources().getResourceEntryName(AlarmVoicePlayer.getInstance().alarmType)
                .startsWith("front_tire_low_bar"));
    }

    /** Rename the device in the settings (an empty name is refused): the server and the screen show the new name. */
    @Test
    public void settingsRenameDevice() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        Activity settings = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.view_device_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof EditDeviceNumDialog);
        // Confirm pressed with the field still empty: the dialog is expected to refuse it and
        // toast the please-input text.
        input.findViewById(R.id.textViewRight).performClick();
        assertEquals(settings.getString(R.string.string_please_input_car_name), TyreFixture.lastToast());
        ((EditText) input.findViewById(R.id.editTextDeviceNum)).setText("Moped");
        TyreFixture.screenshot(input.getWindow().getDecorView(), "tyre-rename-dialog");
        // The second confirm carries a name; the settings row changes only after the update, so
        // the test waits for it.
        input.findViewById(R.id.textViewRight).performClick();
        TextView name = settings.findViewById(R.id.tv_device_name);
        TyreFixture.waitFor(() -> "Moped".contentEquals(name.getText()));

        assertTrue(DeviceApi.getDeviceInfoByIdentity("0", TyreFixture.PDIDS, null).isSucceeded());
        assertEquals("Moped", AppDataStore.findControlDev(FRONT).getIbdr_name());
        // Renaming must keep the rear sensor binding.
        assertEquals(REAR, AppDataStore.findControlDev(FRONT).getTpmsSn().get("B_SN"));
    }

    /** Re-pair from the settings: a new rear sensor typed in replaces the old one on the server. */
    @Test
    public void settingsRepairRearSensor() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        Activity settings = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup().get();
        // Re-pairing reuses BindTwoCarActivity; only the rear serial is typed, so the front one
        // must stay.
        settings.findViewById(R.id.view_sensor_pair).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindTwoCarActivity.class.getName(), next.getComponent().getClassName());
        Activity pair = Robolectric.buildActivity(BindTwoCarActivity.class, next).setup().get();
        typeSerial(pair, R.id.view_rear, NEW_REAR);
        TyreFixture.waitFor(() -> NEW_REAR.contentEquals(((TextView) pair.findViewById(R.id.tv_sn_rear)).getText()));
        pair.findViewById(R.id.btn_save).performClick();
        // Peeked, not taken, so the class check on the next line can still take the intent.
        TyreFixture.waitFor(() -> shadowOf(pair).peekNextStartedActivity() != null);

        assertEquals(TwoCarActivity.class.getName(), shadowOf(pair).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DeviceApi.getDeviceInfoByIdentity("0", TyreFixture.PDIDS, null).isSucceeded());
        assertEquals(FRONT, AppDataStore.findControlDev(FRONT).getTpmsSn().get("A_SN"));
        assertEquals(NEW_REAR, AppDataStore.findControlDev(FRONT).getTpmsSn().get("B_SN"));
    }

    /** Re-pair from the settings: a new front sensor that another account holds is refused, and the screen says so. */
    @Test
    public void settingsRepairFrontSensorHeldByAnotherAccount() throws Exception {
        // substring(7) keeps fx.phone from its eighth character on; for an eleven-digit number the
        // last four digits stay behind a new seven-digit prefix, giving a different number of the
        // same length.
        String other = "1390000" + fx.phone.substring(7);
        assertTrue(DeviceApi.sendCaptcha(other).isSucceeded());
        // The captcha is sent first so the fixture server holds a code to return through sentCode
        // for this login.
        assertTrue(DeviceApi.loginWithPassword("15", fx.server.sentCode(other), other, "secret12", null).isSucceeded());
        // Bound while the second account is logged in, so NEW_FRONT belongs to it; the next line
        // logs the main account back in before its own binding.
        fx.bind("Moped", "20", NEW_FRONT, "1620000000055");
        fx.login().bind("Scooter", "20", FRONT, REAR);
        Activity settings = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.view_sensor_pair).performClick();
        Activity pair = Robolectric.buildActivity(BindTwoCarActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        typeSerial(pair, R.id.view_front, NEW_FRONT);
        TyreFixture.waitFor(() -> NEW_FRONT.contentEquals(((TextView) pair.findViewById(R.id.tv_sn_front)).getText()));
        pair.findViewById(R.id.btn_save).performClick();
        // The refusal is seen as the match-fail toast.
        TyreFixture.waitFor(() -> pair.getString(R.string.str_match_fail).equals(TyreFixture.lastToast()));
        // getNextStartedActivity returns null when nothing is queued, so no screen was opened
        // after the refusal.
        assertNull(shadowOf(pair).getNextStartedActivity());
    }

    /** General: keep-screen-on switched off reaches the monitor; factory reset brings the defaults back. */
    @Test
    public void generalKeepScreenOnAndFactoryReset() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        Activity settings = Robolectric.buildActivity(TireSettingsActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.view_general).performClick();
        // This intent is reused below to build a second GeneralActivity for the reset.
        Intent general = shadowOf(settings).getNextStartedActivity();
        ActivityController<GeneralActivity> screen = Robolectric.buildActivity(GeneralActivity.class, general).setup();
        // One click is expected to turn keep-screen-on off, as the assertion after teardown
        // checks.
        screen.get().findViewById(R.id.img_screen_on_more).performClick();
        TyreFixture.screenshot(screen.get().getWindow().getDecorView(), "tyre-general");
        // Torn down before a monitor is built, so the monitor reads the stored choice rather than
        // live state.
        screen.pause().stop().destroy();
        assertFalse(keepsScreenOn(monitorIntent()));

        Activity reset = Robolectric.buildActivity(GeneralActivity.class, general).setup().get();
        reset.findViewById(R.id.view_restore_factory_set).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof InitTireDialog);
        TyreFixture.screenshot(confirm.getWindow().getDecorView(), "tyre-reset-dialog");
        // After confirming, the general screen finishes and starts the monitor, which must keep
        // the screen on again.
        confirm.findViewById(R.id.textViewRight).performClick();
        assertTrue(reset.isFinishing());
        Intent monitor = shadowOf(reset).getNextStartedActivity();
        assertEquals(TwoCarActivity.class.getName(), monitor.getComponent().getClassName());
        assertTrue(keepsScreenOn(monitor));
    }

    /** A wheel's sensor picked from the nearby sensors over Bluetooth; its serial and reading reach the bind screen. */
    @Test
    public void bindPicksNearbySensorOverBluetooth() throws Exception {
        fx.login();
        TyreFixture.bluetoothOn();
        Activity bind = Robolectric.buildActivity(BindTwoCarActivity.class, bindIntent()).setup().get();
        // Way 1 is the Bluetooth pick, which starts BleMatchActivity for a result.
        chooseWay(bind, R.id.view_front, 1);
        TyreFixture.waitFor(() -> shadowOf(bind).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(BleMatchActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity match = Robolectric.buildActivity(BleMatchActivity.class, pick.intent).setup().get();
        RecyclerView list = match.findViewById(R.id.recyclerView);
        TyreSensor front = new TyreSensor(FRONT).pressure(2.4).temperature(25).battery(3.0);
        // The wait ends once the list holds exactly the one advertised sensor.
        advertiseUntil(() -> list.getAdapter().getItemCount() == 1, front);
        // RecyclerView creates child views only during layout; measure(0, 0) is an unspecified
        // spec, and without these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(FRONT, ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
        TyreFixture.screenshot(match.getWindow().getDecorView(), "tyre-ble-match");
        list.getChildAt(0).performClick();
        // Clicking the row is expected to close the match screen.
        TyreFixture.waitFor(match::isFinishing);

        assertEquals(1, shadowOf(match).getResultCode());
        // Results are not delivered between hand-built activities, so the match screen's code and
        // data are passed over by receiveResult, and the looper is idled so posted updates run
        // before the views are read.
        shadowOf(bind).receiveResult(pick.intent, shadowOf(match).getResultCode(), shadowOf(match).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FRONT, ((TextView) bind.findViewById(R.id.tv_sn_front)).getText().toString());
        // The reading 2.4 arrives on the bind screen along with the serial.
        assertEquals("2.4", ((TextView) bind.findViewById(R.id.tv_bar_front)).getText().toString());
    }

    /** A wheel's sensor taken from a QR code picture chosen in the gallery. */
    @Test
    @Config(shadows = TyreFixture.Pictures.class)
    public void bindReadsSensorQrFromGallery() throws Exception {
        fx.login();
        // Only the camera permission is granted here; the @Config on this test swaps in
        // TyreFixture.Pictures as a shadow for this test alone.
        shadowOf(TyreFixture.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity bind = Robolectric.buildActivity(BindTwoCarActivity.class, bindIntent()).setup().get();
        chooseWay(bind, R.id.view_rear, 2);
        TyreFixture.waitFor(() -> shadowOf(bind).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(bind).getNextStartedActivityForResult();
        // Way 2 is the QR route, which starts QRCodeScanActivity for a result.
        assertEquals(QRCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scan.intent).setup().get();
        TyreFixture.screenshot(scanner.getWindow().getDecorView(), "tyre-qr-scan");
        scanner.findViewById(R.id.scan_btn_goToAlbum).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(scanner).getNextStartedActivityForResult();
        // The album button is expected to ask for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picture = Uri.fromFile(qrPicture(REAR));
        // The rendered picture's file Uri comes back as the gallery's RESULT_OK data, which the
        // scanner is expected to decode and then finish.
        shadowOf(scanner).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        TyreFixture.waitFor(scanner::isFinishing);

        // The scanner finishes with code 2, where the Bluetooth pick gave 1; the bind screen is
        // handed whichever code its child set.
        assertEquals(2, shadowOf(scanner).getResultCode());
        shadowOf(bind).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REAR, ((TextView) bind.findViewById(R.id.tv_sn_rear)).getText().toString());
    }

    static Intent bindIntent() {
        // Opens the bind screen directly with a name and is_tire_match false, skipping the type
        // and naming screens.
        return new Intent(TyreFixture.app(), BindTwoCarActivity.class)
                .putExtra("diy_name", "Scooter").putExtra("is_tire_match", false);
    }

    static Intent monitorIntent() {
        return new Intent(TyreFixture.app(), TwoCarActivity.class)
                .putExtra("ibdr_name", "Scooter").putExtra("is_tire_swap", false);
    }

    /**
     * Builds a fresh monitor each call, so the flags reflect whatever was stored at that moment.
     */
    static boolean keepsScreenOn(Intent monitor) {
        Activity shown = Robolectric.buildActivity(TwoCarActivity.class, monitor).setup().get();
        // The AND is nonzero only when the FLAG_KEEP_SCREEN_ON bit is set among the window's
        // flags.
        return (shown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** A PNG of the QR code printed with a sensor, as a phone camera would have saved it. */
    static File qrPicture(String text) throws Exception {
        // A 400 by 400 matrix, quiet margin included; each cell says whether that pixel is dark.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            // Every pixel is written, black or white, so none keeps the bitmap's initial
            // transparent value.
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A fixed name in the cache directory, so each call overwrites the previous picture.
        File file = new File(TyreFixture.app().getCacheDir(), "sensor-qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps a wheel and picks one way of choosing its sensor (0 typed, 1 Bluetooth, 2 QR). */
    static void chooseWay(Activity activity, int wheel, int way) {
        activity.findViewById(wheel).performClick();
        // Idled so the way dialog is showing before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceJobsSupport.shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tyre-add-way");
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Rows are in list order, so way is the index of the child clicked.
        list.getChildAt(way).performClick();
        // Idled again so the click's follow-up, a dialog or a started activity, runs before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void typeSerial(Activity activity, int wheel, String serial) {
        chooseWay(activity, wheel, 0);
        // Waited for because the latest dialog may still be the way picker until the typed route
        // opens its input.
        TyreFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EditDeviceNumDialog);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.editTextDeviceNum)).setText(serial);
        DeviceJobsSupport.shot(input.getWindow().getDecorView(), "tyre-serial-dialog");
        // Confirms the serial; callers wait for the wheel's text to show it.
        input.findViewById(R.id.textViewRight).performClick();
    }
}
