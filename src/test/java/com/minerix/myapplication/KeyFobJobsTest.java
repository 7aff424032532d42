/*
 * Robolectric tests run the key fob flows end to end, using a BackendServer for account and device
 * data and a KeyFob object that receives and answers the app's BLE frames. A typical test
 * registers and binds through boundFob, makes the bound device the selected one, opens a screen
 * through show, and then calls waitFor. waitFor idles the main looper and sleeps while background
 * threads talk to the fob and server, until the fob has heard a function id or the screen shows a
 * reply. Other tests call BLEToothManager directly with a recorder callback, or feed frames
 * captured from the fob to STProtocolUtil.FrameDecoder. tearDown closes every screen opened
 * through show, then stops the fob and the server.
 */
package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.AutoUnlockActivity;
import com.minerix.myapplication.activity.BindCarActivity;
import com.minerix.myapplication.activity.ControlModelActivity;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.DevSettingActivity;
import com.minerix.myapplication.activity.LearningActivity;
import com.minerix.myapplication.activity.ShakeActivity;
import com.minerix.myapplication.appwidget.MyAppWidgetService;
import com.minerix.myapplication.appwidget.TjjGuardAppWidget;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.dialog.EditCarInfoDialog;
import com.minerix.myapplication.dialog.My1ButtonDialog;
import com.minerix.unitesafecar.Screenshots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.shake.ShakeDetector;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.android24gsdk.STProtocolUtil;
import com.minerix.android24gsdk.bean.DeviceDataBean;
import stubs.devices.KeyFob;
import stubs.server.BackendServer;

/** The key fob (838EX / SC100) over BLE advertising, with the stand-in fob and backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyFobJobsTest {
    private BackendServer server;
    /**
     * Set by each test that uses a fob; tearDown stops it only when set.
     */
    private KeyFob fob;
    /** Screens opened by a test; closed after it, so the app counts as in the background again. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        // Phone Bluetooth is switched on before any screen opens, and the looper is idled so the
        // work this posts runs before the test starts.
        KeyFob.switchOnPhoneBluetooth();
        idle();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        if (fob != null) {
            fob.stop();
        }
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike DeviceJobsSupport.await, the condition is checked before the looper runs, so a
     * condition that is already true returns at once. The 10 s deadline is checked only after a
     * failed check, and the error names what was awaited.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Both the captcha request and the login must succeed; the code is read back from the server.
     */
    static void register(BackendServer server, String phone) {
        assertTrue(DeviceApi.sendCaptcha(phone).isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(phone), phone, "secret12", null).isSucceeded());
    }

    /**
     * Asks the server afresh on every call, so callers see changes written after binding, such as
     * a new name or mode. Returns null when no device with this serial is listed.
     */
    static ControlDevBean boundOnServer(String sn) {
        for (ControlDevBean d : DeviceApi.getDeviceInfoByIdentity("0", "124,125", null).getData().getControl_devname()) {
            if (sn.equals(d.getIbdr_devsn())) {
                return d;
            }
        }
        return null;
    }

    /** Registers, binds the fob on the server as the bind screen does (60 with its key) and pairs it. */
    KeyFob boundFob(String phone, String sn, String mode) {
        register(server, phone);
        // The app's BLE helper makes the key. The server stores it with the serial and mode, and
        // the same key pairs the KeyFob, so both sides share it.
        String key = MyApp.bleHelper.generateRandomKey();
        assertTrue(DeviceApi.getDeviceInfoListWithMode("15", sn, key, mode).isSucceeded());
        return KeyFob.paired(sn, key, 0);
    }

    <T extends android.app.Activity> T open(Class<T> type, String sn, String mode) {
        // pdid is the serial's first three characters, for example "124000012346" gives "124".
        Intent intent = new Intent().putExtra("devSn", sn).putExtra("devMode", mode).putExtra("pdid", sn.substring(0, 3));
        return show(type, intent).get();
    }

    <T extends android.app.Activity> ActivityController<T> show(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume; it is recorded so tearDown
        // closes it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** Text of the latest toast; ToastUtils shows it in a view of its own. */
    static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return firstText(toast.getView());
    }

    /**
     * Depth-first and in child order; a null view or one without any TextView gives null.
     */
    static String firstText(View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Measures the given view itself, not its root: width exactly 720 px and height at most 1280
     * px.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, 1280);
    }

    @Test
    public void bindsAFobHeardOverBluetooth() throws Exception {
        register(server, "13800000011");
        // The fob is not paired, so the bind screen must first hear its serial.
        fob = KeyFob.unpaired("124000012345");
        // A null devMode matches what the type picker sends for its first device type.
        BindCarActivity activity = show(BindCarActivity.class,
                new Intent().putExtra("devMode", (String) null)).get();
        // The bind screen opens with a one-button tip, which is dismissed through its OK button.
        Dialog tip = ShadowDialog.getLatestDialog();
        ((My1ButtonDialog) tip).getTextViewOk().performClick();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("serial heard", () -> list.getAdapter().getItemCount() == 1);
        Screenshots.write(activity.getWindow().getDecorView(), "fob-serials-heard");
        layout(list);
        // Tapping the heard serial starts binding. The wait below needs a one-button dialog other
        // than the tip, so the tip itself cannot satisfy it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screenshots.write(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "fob-binding");
        waitFor("bind result", () -> ShadowDialog.getLatestDialog() instanceof My1ButtonDialog
                && ShadowDialog.getLatestDialog() != tip);
        My1ButtonDialog result = (My1ButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_ding_success), result.getTextViewContent().getText().toString());
        Screenshots.write(result.getWindow().getDecorView(), "fob-bound");

        // The server must now hold the fob's key for this serial, and the fob must have received
        // function 0D from the app.
        ControlDevBean bound = boundOnServer("124000012345");
        assertNotNull(bound);
        assertEquals(fob.key(), bound.getIhdb_control_key());
        assertTrue(fob.heard().contains("0D"));
        // OK on the success dialog opens the control page for this serial.
        result.getTextViewOk().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("124000012345", next.getStringExtra("devSn"));
    }

    @Test
    public void locksTheCarFromTheControlPageAndShowsTheReply() throws Exception {
        fob = boundFob("13800000012", "124000012346", null);
        DevActivity activity = open(DevActivity.class, "124000012346", null);
        // The control buttons appear only after the page has loaded, so the test waits for button1
        // to exist.
        waitFor("control page", () -> activity.findViewById(R.id.button1) != null);
        View lock = activity.findViewById(R.id.button1);
        lock.performClick();
        // The fob must first hear A2, and then the lock-success toast must appear.
        waitFor("lock heard", () -> fob.heard().contains("A2"));
        waitFor("reply shown", () -> activity.getString(R.string.string_lock_car_door_success).equals(lastToast()));
        Screenshots.write(activity.getWindow().getDecorView(), "fob-locked");
    }

    @Test
    public void teachesAnSc100TheCarsLockKey() throws Exception {
        fob = boundFob("13800000013", "125000012347", "10");
        // The learning screen gets the serial, mode, key and pdid as extras, with the device
        // already selected.
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("125000012347"));
        Intent intent = new Intent().putExtra("devSn", "125000012347").putExtra("devMode", "10")
                .putExtra("mSecretKey", fob.key()).putExtra("pdid", "125").putExtra("backLastPage", false);
        LearningActivity activity = show(LearningActivity.class, intent).get();
        // Moves the looper clock 2 s ahead so tasks the screen delayed run before the wait for
        // learn mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("learn mode", fob::isLearning);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screenshots.write(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "fob-learning-tip");
        // The success toast appears and the fob must have stored A2 as learned.
        waitFor("lock key learned", () -> activity.getString(R.string.str_learn_lock_success).equals(lastToast()));
        assertTrue(fob.hasLearned("A2"));
        Screenshots.write(activity.getWindow().getDecorView(), "fob-learned-lock");
    }

    @Test
    public void eachReplyUploadsTheKeyCountAndANearBeaconUnlocks() {
        fob = boundFob("13800000017", "125000012348", "10");
        assertTrue(DeviceApi.updateDeviceSetting("125000012348", "125", "20", "", "7").isSucceeded());
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("125000012348"));
        // Auto-lock is on with a -70 threshold. The fob's -50 signal is stronger, closer to zero,
        // than that threshold.
        SelectedDeviceManager.getInstance().applyAutoLock(true, -70);
        fob.setRssi(-50);
        fob.beacon("10");
        waitFor("auto-unlock heard", () -> fob.heard().contains("A1"));
        waitFor("key count sent", () -> server.requests().contains("apph5/v1/57"));
        // The fob's counter must be 7 once it has answered the unlock.
        assertEquals(7, fob.counter());
        // parseInt needs a numeric key count from the server. The wait also needs at least two
        // key-count uploads, one for each reply.
        waitFor("key count stored", () -> Integer.parseInt(boundOnServer("125000012348").getIhdb_control_key_num()) >= 7
                && server.requests().stream().filter("apph5/v1/57"::equals).count() >= 2);
    }

    /** The app's frames, the fob's answers, and what either side must refuse. */
    @Test
    public void protocol_framesRoundTripAndDamagedOrForeignFramesAreRefused() {
        fob = boundFob("13800000018", "124000012349", null);
        ControlDevBean device = boundOnServer("124000012349");
        SelectedDeviceManager.getInstance().setDevice(device);
        // A second fob shares this fob's key but has another serial, so only the serial differs.
        // One rejected frame and nothing heard show it received the frame but could not read it.
        KeyFob otherCar = KeyFob.paired("124000099999", fob.key(), 0);
        List<DeviceDataBean> got = new ArrayList<>();
        // Records every answer and every unanswered function id the BLE layer reports.
        MyApp.bleCallbacks.add(recorder(got, new ArrayList<>()));
        try {
            BLEToothManager.getInstance().findCar();
            waitFor("find-car answer", () -> got.stream().anyMatch(d -> "B3".equals(d.getFunctionId())));
            DeviceDataBean answer = got.stream().filter(d -> "B3".equals(d.getFunctionId())).findFirst().get();
            // The answer carries the fob's counter as its send count, and A3 is the first frame
            // the fob heard.
            assertEquals(fob.counter(), answer.getSendCounts());
            assertEquals("A3", fob.heard().get(0));
            // another car's fob reads nothing from a frame made for this serial
            waitFor("other fob got the frame", () -> otherCar.rejected().size() == 1);
            assertTrue(otherCar.heard().isEmpty());

            String cipher = fob.lastSent();
            // The last character is flipped between 0 and 1, and any other last character becomes
            // "0"; for example "…A0" becomes "…A1".
            String tampered = cipher.substring(0, cipher.length() - 1) + (cipher.endsWith("0") ? "1" : "0");
            assertNotNull(STProtocolUtil.FrameDecoder.parseFrame(cipher));
            assertNull(STProtocolUtil.FrameDecoder.parseFrame(tampered));
            // device is the same object passed to setDevice. Changing its serial makes the decoder
            // reject the untouched frame, so decoding depends on the selected device's serial.
            device.setIbdr_devsn("124000099999");
            assertNull(STProtocolUtil.FrameDecoder.parseFrame(cipher));
        } finally {
            // Stops the second fob even when an assertion fails.
            otherCar.stop();
        }
    }

    @Test
    public void protocol_noAnswerWithinTheTimeoutReportsNoResponse() {
        fob = boundFob("13800000019", "124000012350", null);
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("124000012350"));
        // Out of range, the fob hears nothing, so the app's wait for an answer must expire.
        fob.setInRange(false);
        List<String> notAnswered = new ArrayList<>();
        MyApp.bleCallbacks.add(recorder(new ArrayList<>(), notAnswered));
        BLEToothManager.getInstance().closeDoor();
        // Moves the looper clock 2.1 s ahead so the app's delayed no-answer handling can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor("no response", () -> notAnswered.contains("A2"));
        assertTrue(fob.heard().isEmpty());
    }

    /**
     * Data callbacks go into got and unanswered function ids into notAnswered; send-over events
     * are ignored.
     */
    static BLEToothManager.ITjj24GCallback recorder(List<DeviceDataBean> got, List<String> notAnswered) {
        return new BLEToothManager.ITjj24GCallback() {
            @Override
            public void on24GDataCallback(DeviceDataBean data) {
                got.add(data);
            }

            @Override
            public void onSendOver(String functionId) {
            }

            @Override
            public void devNotResponse(String functionId) {
                notAnswered.add(functionId);
            }
        };
    }

    @Test
    public void widgetTapLocksTheSelectedCar() {
        fob = boundFob("13800000016", "124000012351", null);
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("124000012351"));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(TjjGuardAppWidget.class, R.layout.tjj_guard_app_widget);
        View widget = widgets.getViewFor(id); // a 2 x 1 cell of the home screen
        // Measured and laid out at 360 x 160 px so the widget has a size before the screenshot.
        widget.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 360, 160);
        DeviceJobsSupport.shot(widget, "fob-widget");
        widgets.getViewFor(id).findViewById(R.id.appwidget_text).performClick();
        idle();
        // Robolectric only records started services, so the service is built and its start command
        // run by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyAppWidgetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyAppWidgetService.class, started).create().startCommand(0, 1);
        waitFor("lock heard", () -> fob.heard().contains("A2"));
        // The fob's last sent frame must decode in the app as B2; the check gives null while
        // nothing has been sent.
        waitFor("lock answered", () -> "B2".equals(fob.lastSent() == null ? null : decodedByApp(fob.lastSent())));
    }

    /** The settings row whose title the user reads. */
    static View row(RecyclerView rows, int title) {
        String text = rows.getContext().getString(title);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            layout(rows);
            View item = rows.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((android.widget.TextView) item.findViewById(R.id.itemTextView1)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads the value column of a settings row.
     */
    static String valueOf(View row) {
        return ((android.widget.TextView) row.findViewById(R.id.itemTextView2)).getText().toString();
    }

    @Test
    public void setsAutoUnlockAndControlModeAndRenamesTheFobFromItsSettings() throws Exception {
        fob = boundFob("13800000014", "125000012352", "10");
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("125000012352"));
        DevSettingActivity settings = show(DevSettingActivity.class, new Intent()).get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // A freshly bound fob in mode "10" shows car control as its control mode.
        assertEquals(settings.getString(R.string.str_control_car), valueOf(row(rows, R.string.str_control_model)));

        // auto-unlock: the screen opens for result 133; Confirm at "mid" stores on/off and -70 on the server (102)
        row(rows, R.string.str_auto_unlock).performClick();
        // The sub-screen is started again from the intent the settings screen tried to open for a
        // result.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AutoUnlockActivity.class.getName(), opened.intent.getComponent().getClassName());
        AutoUnlockActivity unlock = show(AutoUnlockActivity.class, opened.intent).get();
        ((android.widget.SeekBar) unlock.findViewById(R.id.seekBar)).setProgress(2);
        Screenshots.write(unlock.getWindow().getDecorView(), "fob-auto-unlock");
        unlock.findViewById(R.id.btnConfirm).performClick();
        waitFor("auto-unlock saved", () -> shadowOf(unlock).getResultCode() == android.app.Activity.RESULT_OK);
        java.util.Map<String, String> stored = new java.util.HashMap<>();
        for (com.minerix.myapplication.bean.DevSettingItemBean item : DeviceApi.getDevSettings("125000012352", "125").getData()) {
            stored.put(item.getIusp_parameter_item(), item.getIusp_parameter_content());
        }
        assertEquals("1", stored.get("212500001"));
        assertEquals("-70", stored.get("212500002"));
        // Robolectric does not link the two screens, so the result is handed back to the settings
        // screen by hand.
        shadowOf(settings).receiveResult(opened.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertEquals(settings.getString(R.string.str_mid), valueOf(row(rows, R.string.str_auto_unlock)));
        Screenshots.write(settings.getWindow().getDecorView(), "fob-settings");

        // control mode: picking door control stores SC100_Mode 20 on the server (62)
        row(rows, R.string.str_control_model).performClick();
        opened = shadowOf(settings).getNextStartedActivityForResult();
        // item2 is door control. The screen saves the mode, finishes with RESULT_OK, and the
        // server then reports mode "20".
        ControlModelActivity mode = show(ControlModelActivity.class, opened.intent).get();
        Screenshots.write(mode.getWindow().getDecorView(), "fob-control-mode");
        mode.findViewById(R.id.item2).performClick();
        waitFor("mode saved", mode::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(mode).getResultCode());
        assertEquals("20", boundOnServer("125000012352").getDevMode());
        shadowOf(settings).receiveResult(opened.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertEquals(settings.getString(R.string.str_control_door), valueOf(row(rows, R.string.str_control_model)));

        // rename: the dialog's name goes to the server (62) and the screen closes
        row(rows, R.string.str_dev_name).performClick();
        // The rename dialog is the latest dialog once the name row is tapped.
        EditCarInfoDialog dialog = (EditCarInfoDialog) ShadowDialog.getLatestDialog();
        dialog.getEditTextDeviceDiyName().setText("Garage7");
        Screenshots.write(dialog.getWindow().getDecorView(), "fob-rename");
        dialog.mTextViewRight.performClick();
        // A successful rename closes the settings screen, and the server then returns the new
        // name.
        waitFor("renamed", settings::isFinishing);
        assertEquals("Garage7", boundOnServer("125000012352").getIbdr_name());
        assertEquals(settings.getString(R.string.str_modify_success), lastToast());
    }

    @Test
    public void anEmptyFobNameIsNotSent() {
        fob = boundFob("13800000020", "124000012355", null);
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("124000012355"));
        DevSettingActivity settings = show(DevSettingActivity.class, new Intent()).get();
        row(settings.findViewById(R.id.recyclerView), R.string.str_dev_name).performClick();
        EditCarInfoDialog dialog = (EditCarInfoDialog) ShadowDialog.getLatestDialog();
        // An empty name shows a prompt. The screen stays open and no request goes to the rename
        // path.
        dialog.getEditTextDeviceDiyName().setText("");
        dialog.mTextViewRight.performClick();
        idle();
        assertEquals(settings.getString(R.string.string_please_input_car_name), lastToast());
        assertTrue(!settings.isFinishing() && !server.requests().contains("apph5/v1/62"));
    }

    @Test
    public void shakingThePhoneWithTheAppInTheBackgroundOpensTheCarAndNotifies() throws Exception {
        fob = boundFob("13800000015", "124000012353", null);
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("124000012353"));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        // The phone gets an accelerometer before the shake detector is created again.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        ShakeDetector.instance = null; // the phone has its accelerometer from the start
        List<Object> played = new ArrayList<>();
        // Records each source the app plays and reports a 1000 ms clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0);
        });

        ActivityController<ShakeActivity> shake = show(ShakeActivity.class, new Intent());
        shake.get().findViewById(R.id.item1).performClick(); // the lightest shake
        Screenshots.write(shake.get().getWindow().getDecorView(), "fob-shake-strength");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(shake.get()).getResultCode());
        // Pausing and stopping the only open screen puts the app in the background before the
        // shake.
        shake.pause().stop(); // the user leaves the app

        // Two readings separated by real time: 0, then 40, on every axis.
        shadowOf(sensors).sendSensorEventToListeners(accelerometer(0f));
        Thread.sleep(120);
        shadowOf(sensors).sendSensorEventToListeners(accelerometer(40f));
        // The shake must send A1 to the fob, post a notification with the shake-success title,
        // play one sound and start vibration.
        waitFor("door opened", () -> fob.heard().contains("A1"));
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        waitFor("notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(app.getString(R.string.string_shake_the_door_successfully),
                shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals(1, played.size());
        assertTrue(shadowOf((android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /**
     * Builds an accelerometer event with the same value on x, y and z.
     */
    static android.hardware.SensorEvent accelerometer(float v) {
        return org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{v, v, v}).build();
    }

    @Test
    public void unlocksAnSc100CarWithTheSwitchAndShowsTheDoorOpen() throws Exception {
        fob = boundFob("13800000021", "125000012356", "10").knowing("A1", "A2");
        SelectedDeviceManager.getInstance().setDevice(boundOnServer("125000012356"));
        DevActivity activity = open(DevActivity.class, "125000012356", "10");
        waitFor("SC100 car page", () -> activity.findViewById(R.id.ivLockSetting) != null);
        View decor = activity.getWindow().getDecorView();
        layout(decor);
        com.minerix.myapplication.view.MySwitchView lock = activity.findViewById(R.id.ivLockSetting);
        // The drag starts just inside the thumb's shown top, which is top plus translationY plus
        // 1, at its horizontal centre. It moves to the switch's bottom edge and lifts there, with
        // every event sharing one timestamp.
        View thumb = lock.getChildAt(0);
        float x = thumb.getLeft() + thumb.getWidth() / 2f;
        float top = thumb.getTop() + thumb.getTranslationY() + 1;
        long t = android.os.SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, top, 0));
        lock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, lock.getHeight(), 0));
        lock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, lock.getHeight(), 0));
        waitFor("unlock heard", () -> fob.heard().contains("A1"));
        waitFor("reply shown", () -> activity.getString(R.string.string_open_car_door_success).equals(lastToast()));
        // After the unlock reply the door image is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDoor).getVisibility());
        Screenshots.write(decor, "fob-sc100-unlocked");
    }

    /**
     * The function id the app reads from a frame, or null when the app rejects the frame.
     */
    static String decodedByApp(String frame) {
        DeviceDataBean d = STProtocolUtil.FrameDecoder.parseFrame(frame);
        return d == null ? null : d.getFunctionId();
    }
}
