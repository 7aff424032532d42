package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.activity.Scan916PlusActivity;
import com.minerix.myapplication.activity.SelectDevTypeActivity;
import com.minerix.myapplication.dialog.EditDialog;
import com.minerix.unitesafecar.Screenshots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.alarm.Plus916DevManager;
import app.core.device.dialog.SetPwdDialog;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import dps.frame.DpsController;
import dps.frame.DpsFrame;
import dps.frame.FrameReceiver;
import stubs.devices.Plus916Device;
import stubs.server.BackendServer;

/** 916 Plus DSP: add by scan, open and connect, password gate and setting, home / channel / delay / EQ tuning,
 * rhythm light, saved effects, About, and the frame rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Plus916JobsTest {
    static final String SN = "1610300000001";
    static final String PHONE = "13800000009";
    private BackendServer server;
    private Plus916Device amp;
    private org.robolectric.android.controller.ActivityController<?> controller;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(Plus916Device.adapter()).setEnabled(true);
        amp = new Plus916Device(SN);
        Plus916DevManager.getPrefs().clear();
        Plus916DevManager.instance = null;
        Plus916MainActivity.deviceSn = null;
        // a new app start with no device list yet (the list is static in the app)
        AppDataStore.setControlDevs(null);
        AppDataStore.resetLoaded();
    }

    @After
    public void tearDown() {
        // close the panel and drop the link, so nothing of this test's connection reaches the next one
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        amp.powerOff();
        waitFor("link closed", () -> !amp.isConnected());
        idle(500);
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper in 50 ms steps while the BLE library's timer thread runs, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle(50);
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle(50);
    }

    private void login() {
        assertTrue(DeviceApi.sendCaptcha(PHONE).isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(PHONE), PHONE, "secret12", null).isSucceeded());
    }

    /** As the user does: log in, bind, open the home screen and tap the amplifier's tile. */
    private Plus916MainActivity openPanel() {
        login();
        assertTrue(DeviceApi.bindDevice("10", SN, null, null, null, null, null, null).isSucceeded());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor("device grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1
                && AppDataStore.getControlDevs().size() == 1 && AppDataStore.findControlDev(SN) != null
                && SN.equals(((com.zhy.adapter.recyclerview.CommonAdapter<com.minerix.myapplication.bean.ControlDevBean>) grid.getAdapter()).getDatas().get(0).getIbdr_devsn()));
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, 2000);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the home screen started before the list arrived
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Plus916MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(Plus916MainActivity.class, intent).setup();
        Plus916MainActivity activity = (Plus916MainActivity) controller.get();
        idle(100);
        return activity;
    }

    /** Opens the panel, lets the amplifier advertise and waits until the status query was answered. */
    private Plus916MainActivity connected() {
        Plus916MainActivity activity = openPanel();
        amp.advertise();
        waitFor("status read", () -> activity.getDeviceManager().getSoftwareVersion() != null);
        return activity;
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(100);
    }

    // Open the panel, find and connect the amplifier, read its state, keep the link.
    @Test
    public void panelFindsConnectsReadsAndReconnects() throws Exception {
        amp.masterVolume = -250;
        amp.volume[2] = -40;
        amp.mute[3] = true;
        Plus916MainActivity activity = connected();
        Plus916DevManager m = activity.getDeviceManager();

        assertTrue(amp.isConnected());
        assertTrue(amp.notificationsEnabled);
        assertEquals(256, amp.mtu);
        assertEquals(1, amp.receivedFrames(0x01, -1).size());
        assertTrue(amp.appConnected);
        assertEquals("HW1.02", m.getHardwareVersion());
        assertEquals("V2.3.1", m.getSoftwareVersion());
        assertEquals(-250, m.getMainVolume());
        assertEquals(-40, m.getAisleInfos().get(2).getVolume());
        assertTrue(m.getAisleInfos().get(3).isMute());
        assertTrue(activity.findViewById(R.id.ivLogo).isSelected());
        assertEquals("-25", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        Screenshots.write(activity.getWindow().getDecorView(), "plus916-home");

        // the amplifier is switched off: the app scans again and reconnects when it is back
        amp.powerOff();
        waitFor("link loss", () -> !m.isConnected());
        assertFalse(activity.findViewById(R.id.ivLogo).isSelected());
        amp.powerOn();
        amp.advertise();
        waitFor("reconnect", () -> m.isConnected() && amp.receivedFrames(0x01, -1).size() == 2);
    }

    // Device password: a stored password is asked for on connect; a wrong one drops the link and stops rescanning.
    @Test
    public void wrongDevicePasswordDropsTheLink() {
        Plus916DevManager.getInstance(SN).setPassword("2580");
        Plus916MainActivity activity = connected();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetPwdDialog && dialog.isShowing());
        SetPwdDialog pwd = (SetPwdDialog) dialog;
        DeviceJobsSupport.shot(dialog.getWindow().getDecorView(), "plus916-password-gate");
        pwd.binding.editPwd.setText("1111");
        pwd.binding.btnConfirm.performClick();
        waitFor("disconnect", () -> !amp.isConnected());
        assertFalse(dialog.isShowing());
        assertFalse(activity.findViewById(R.id.ivLogo).isSelected());
        assertTrue(activity.getDeviceManager().checkPassword("2580"));
    }

    // Home tab: master volume with the + button, audio source from the top bar's choice dialog.
    @Test
    public void homeTabSetsMasterVolumeAndSource() {
        amp.masterVolume = -300;
        Plus916MainActivity activity = connected();
        TextView level = activity.findViewById(R.id.tv_num);
        assertEquals("-30", level.getText().toString());

        tap(activity.findViewById(R.id.img_sound_add));
        waitFor("volume frame", () -> amp.masterVolume == -290);
        assertEquals("-29", level.getText().toString());

        activity.findViewById(R.id.ivRight2).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DeviceJobsSupport.shot(dialog.getWindow().getDecorView(), "plus916-source");
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("source frame", () -> amp.source == 14);
        assertEquals(14, activity.getDeviceManager().getSoundSource());

        // the amplifier's own knob: the app follows the report it pushes
        amp.turnVolumeKnob((short) -120);
        waitFor("knob report", () -> "-12".equals(level.getText().toString()));
    }

    // Home tab: a press on + that ends in a cancel (a parent takes the gesture) stops raising the volume.
    @Test
    public void cancelledVolumePressStopsRepeating() throws Exception {
        amp.masterVolume = -300;
        Plus916MainActivity activity = connected();
        TextView level = activity.findViewById(R.id.tv_num);
        View add = activity.findViewById(R.id.img_sound_add);
        long t = SystemClock.uptimeMillis();
        add.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(500);
        add.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        Thread.sleep(100);
        idle(100);
        String held = level.getText().toString();
        assertTrue(Integer.parseInt(held) > -30);
        Thread.sleep(500);
        idle(100);
        assertEquals(held, level.getText().toString());
        waitFor("volume frame", () -> amp.masterVolume == Integer.parseInt(held) * 10);
    }

    // Channels tab: select a speaker, mute it and invert its phase.
    @Test
    public void channelsTabMutesAndInvertsPhase() throws Exception {
        Plus916MainActivity activity = connected();
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(R.id.navi3);
        idle(200);
        activity.findViewById(R.id.ivBugleRight1).performClick(); // channel 0
        idle(100);
        activity.findViewById(R.id.ivPlay).performClick();
        waitFor("mute frame", () -> amp.mute[0]);
        activity.findViewById(R.id.ivForward).performClick();
        waitFor("phase frame", () -> amp.phaseInverted[0] != !activity.getDeviceManager().getAisleInfos().get(0).isPhaseFlag());
        assertTrue(activity.getDeviceManager().getAisleInfos().get(0).isMute());
        Screenshots.write(activity.getWindow().getDecorView(), "plus916-channels");
    }

    // Bluetooth scan lists the amplifier; a tap binds it on the server and opens its panel.
    @Test
    public void scanListsTheAmplifierAndBindsIt() throws Exception {
        login();
        Plus916Device amp = new Plus916Device("1610400000027");
        Robolectric.buildActivity(MainActivity.class).setup();
        controller = Robolectric.buildActivity(Scan916PlusActivity.class).setup();
        Scan916PlusActivity activity = (Scan916PlusActivity) controller.get();
        idle(200);
        amp.advertise();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.textView1)).getText().toString().endsWith(amp.serial));
        assertEquals(activity.getString(R.string.string_not_bound), ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        list.requestLayout(); // the list back in its place on the screen
        DeviceJobsSupport.layout(list);
        Screenshots.write(activity.getWindow().getDecorView(), "plus916-scan");
        row.performClick();
        waitFor("bound", () -> amp.serial.equals(Plus916MainActivity.deviceSn));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !Plus916MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(amp.serial, next.getStringExtra("devSn"));
        assertTrue(server.requests().contains("apph5/v1/60"));
    }

    // A 16101 unit added by its typed serial binds, lists on Home, and its panel opens.
    @Test
    public void typedSerialBindsListsOnHomeAndOpensThePanel() {
        login();
        String sn = "1610100000005";
        SelectDevTypeActivity types = Robolectric.buildActivity(SelectDevTypeActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.recyclerView);
        DeviceJobsSupport.layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Dialog sheet = HomeJobsTest.dialog();
        DeviceJobsSupport.layout(sheet.getWindow().getDecorView());
        HomeJobsTest.clickText(sheet.getWindow().getDecorView(), types.getString(R.string.string_vehicle_manage7));
        EditDialog entry = (EditDialog) HomeJobsTest.dialog();
        entry.editContent.setText(sn);
        entry.mTextViewRight.performClick();
        waitFor("bound", () -> sn.equals(Plus916MainActivity.deviceSn));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor("listed", () -> AppDataStore.findControlDev(sn) != null && grid.getAdapter().getItemCount() == 1);
        DeviceJobsSupport.layout(grid);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the home screen started before the list arrived
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Plus916MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(Plus916MainActivity.class, intent).setup();
        idle(100);
        assertEquals(sn, SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn());
        assertTrue(((TextView) controller.get().findViewById(R.id.tv_dev_name)).getText().toString().endsWith(sn));
    }

    private <T> T tabView(Plus916MainActivity activity, int navId, Class<T> type) {
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(navId);
        idle(200);
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.xt.common.mvp.CommonFragment && type.isInstance(((com.xt.common.mvp.CommonFragment<?>) f).mvpView)) {
                return type.cast(((com.xt.common.mvp.CommonFragment<?>) f).mvpView);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    // EQ tab: pick a speaker, raise one band's gain, frequency and Q in their dialogs; each reaches the
    // amplifier in its own slot of that channel's band (gain b5-6, Hz b7-8, Q b9-10).
    @Test
    public void eqTabSendsGainFrequencyAndQ() throws Exception {
        Plus916MainActivity activity = connected();
        com.minerix.myapplication.mvp.plus916.Plus916EqView eq = tabView(activity, R.id.navi4, com.minerix.myapplication.mvp.plus916.Plus916EqView.class);
        eq.mIvBugleRight1.performClick(); // channel 0
        idle(100);
        com.minerix.myapplication.view.V_EQ_Item band = eq.bands[4]; // 5th of 31 bands = device band 6, 50 Hz
        assertEquals("50Hz", band.hzText.getText().toString());
        short[] onDevice = amp.eq[0][6];

        band.dbText.performClick();
        Dialog gain = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) gain.findViewById(R.id.ivUp).performClick();
        waitFor("gain frame", () -> onDevice[0] == 5);
        assertEquals("0.5dB", band.dbText.getText().toString());
        assertEquals(50, onDevice[1]);
        DeviceJobsSupport.shot(gain.getWindow().getDecorView(), "plus916-eq-gain");
        gain.dismiss();

        band.hzText.performClick();
        Dialog hz = ShadowDialog.getLatestDialog();
        hz.findViewById(R.id.ivUp).performClick();
        hz.findViewById(R.id.ivUp).performClick();
        waitFor("frequency frame", () -> onDevice[1] == 52);
        assertEquals(5, onDevice[0]);
        DeviceJobsSupport.shot(hz.getWindow().getDecorView(), "plus916-eq-hz");
        hz.dismiss();

        band.qText.performClick();
        Dialog q = ShadowDialog.getLatestDialog();
        String before = band.qText.getText().toString();
        q.findViewById(R.id.ivUp).performClick();
        assertFalse(before.equals(band.qText.getText().toString()));
        short wanted = (short) (Double.parseDouble(band.qText.getText().toString()) * 100);
        waitFor("Q frame", () -> onDevice[2] == wanted);
        DeviceJobsSupport.shot(q.getWindow().getDecorView(), "plus916-eq-q");
        assertEquals(52, onDevice[1]);
        assertEquals(5, onDevice[0]);
        // the frame named channel 0 (sub-code 0x10) and band 6; no other channel changed
        byte[] last = amp.receivedFrames(0x03, 0x10).get(amp.receivedFrames(0x03, 0x10).size() - 1);
        assertEquals(6, last[3]);
        assertEquals(0, amp.eq[1][6][0]);
        assertEquals(5, activity.getDeviceManager().getAisleInfos().get(0).getEqInfos().get(6).getGainValue());
        Screenshots.write(activity.getWindow().getDecorView(), "plus916-eq");
    }

    // EQ tab: a band's bar dragged straight to the bottom after the page loads sends -15 dB.
    @Test
    public void eqBandDraggedToTheBottomSendsItsLowestGain() {
        Plus916MainActivity activity = connected();
        com.minerix.myapplication.mvp.plus916.Plus916EqView eq = tabView(activity, R.id.navi4, com.minerix.myapplication.mvp.plus916.Plus916EqView.class);
        eq.mIvBugleRight1.performClick(); // channel 0
        idle(100);
        com.minerix.myapplication.view.V_EQ_Item band = eq.bands[4]; // device band 6
        com.minerix.myapplication.view.MVSNum_SeekBar_EQ bar = band.seekBar;
        assertEquals(150, bar.getProgress());
        float x = bar.thumbLeft + bar.thumbWidth / 2f;
        float bottom = bar.getHeight() + bar.thumbHeight;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.thumbTop + bar.thumbHeight / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, bottom, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, bottom, 0));
        waitFor("gain frame", () -> amp.eq[0][6][0] == -150);
        assertEquals("-15.0dB", band.dbText.getText().toString());
    }

    // EQ tab: once the page is laid out again (a layout change), the flat curve is drawn on the 0 dB line again.
    @Test
    public void eqCurveStaysOnTheZeroLineAfterARelayout() {
        Plus916MainActivity activity = connected();
        com.minerix.myapplication.view.EQ_View page = tabView(activity, R.id.navi4, com.minerix.myapplication.mvp.plus916.Plus916EqView.class).mEqPage;
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        page.draw(canvas);
        assertEquals(page.midY, page.baseY, 0.01f);
        page.requestLayout();
        idle(100);
        page.draw(canvas);
        page.draw(canvas);
        assertEquals(page.midY, page.baseY, 0.01f);
    }

    // EQ tab: a channel whose lowest band is boosted when the curve is first drawn gets the same vertical scale as a
    // flat channel.
    @Test
    public void eqScaleDoesNotFollowAGainAtTheFirstPoint() {
        amp.eq[0][2][0] = 120; // channel 0, the 20 Hz band at +12 dB
        Plus916MainActivity activity = connected();
        com.minerix.myapplication.mvp.plus916.Plus916EqView eq = tabView(activity, R.id.navi4, com.minerix.myapplication.mvp.plus916.Plus916EqView.class);
        com.minerix.myapplication.view.EQ_View page = eq.mEqPage;
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        eq.mIvBugleRight1.performClick();
        page.requestLayout();
        idle(100);
        page.draw(canvas);
        page.draw(canvas);
        float boosted = page.gridHeight;
        eq.mIvBugleRight2.performClick(); // a flat channel
        page.requestLayout();
        idle(100);
        page.draw(canvas);
        page.draw(canvas);
        assertEquals(page.gridHeight, boosted, 0.01f);
    }

    /** Taps row {@code position} of the list in the dialog shown last. */
    static void pickFromLatestDialog(int position) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    // Delay tab: switch the unit from ms to cm, open the front-right speaker's delay and step it up twice.
    @Test
    public void delayTabSetsChannelDelayInMs() throws Exception {
        amp.delay[0] = 100;
        Plus916MainActivity activity = connected();
        com.minerix.myapplication.mvp.plus916.Plus916DelayView delay = tabView(activity, R.id.navi2, com.minerix.myapplication.mvp.plus916.Plus916DelayView.class);
        assertEquals("ms", delay.tvUnit.getText().toString());
        assertEquals("2.265", delay.tvRightValue1.getText().toString());

        delay.tvUnit.performClick();
        DeviceJobsSupport.shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "plus916-delay-unit");
        pickFromLatestDialog(0);
        assertEquals("cm", delay.tvUnit.getText().toString());
        assertEquals("77.00", delay.tvRightValue1.getText().toString());
        Screenshots.write(activity.getWindow().getDecorView(), "plus916-delay-tab");

        delay.ivBugleRight1.performClick(); // channel 0
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.ivUp));
        tap(dialog.findViewById(R.id.ivUp));
        waitFor("delay frame", () -> amp.delay[0] == 102);
        assertEquals("78.54", delay.tvRightValue1.getText().toString());
        assertEquals(102, activity.getDeviceManager().getAisleInfos().get(0).getDelayTime(), 0);
        Screenshots.write(dialog.getWindow().getDecorView(), "plus916-delay");
    }

    /** The rows of the local effect library opened from the settings menu, laid out. */
    private RecyclerView openLocalEffects(Plus916MainActivity activity) {
        activity.findViewById(R.id.ivRight).performClick();
        idle(100);
        pickFromLatestDialog(1);
        com.minerix.myapplication.dialog.LocalEffectDialog library = (com.minerix.myapplication.dialog.LocalEffectDialog)
                activity.getSupportFragmentManager().findFragmentByTag("settingDialogFragment");
        waitFor("effects listed", () -> library.eqInfoList != null && library.tabAdapter.getCurrentFragment() != null
                && ((com.minerix.myapplication.mvp.plus916.LocalEffectListFragment) library.tabAdapter.getCurrentFragment()).effects.size() == library.eqInfoList.size());
        RecyclerView list = ((com.minerix.myapplication.mvp.plus916.LocalEffectListFragment) library.tabAdapter.getCurrentFragment()).binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    // Save the tuning as a named effect (settings menu), change the amplifier, apply the effect from the
    // local library (its file is read back and sent), then delete it.
    @Test
    public void savedEffectIsAppliedAndDeleted() throws Exception {
        amp.masterVolume = -300;
        amp.volume[1] = -50;
        Plus916MainActivity activity = connected();
        Plus916DevManager m = activity.getDeviceManager();
        activity.findViewById(R.id.ivRight).performClick();
        idle(100);
        DeviceJobsSupport.shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "plus916-menu");
        pickFromLatestDialog(0);
        app.ui.dialog.SaveEffectDialog save = (app.ui.dialog.SaveEffectDialog) ShadowDialog.getLatestDialog();
        save.binding.editFileName.setText("Club");
        save.binding.radioSingle.performClick();
        DeviceJobsSupport.shot(save.getWindow().getDecorView(), "plus916-save-effect");
        save.binding.btnSave.performClick();
        assertFalse(save.isShowing());
        List<com.minerix.myapplication.bean.LocalEqInfoBean> effects = m.getPresetEffects();
        assertEquals(1, effects.size());
        assertEquals("Club", effects.get(0).getEffectName());
        java.io.File file = new java.io.File(effects.get(0).getLocalFilePath());
        assertTrue(file.getName().equals("Club.STHMB") && file.length() > 0);

        // the amplifier is turned elsewhere, then the effect is applied from the library
        amp.turnVolumeKnob((short) -100);
        amp.volume[1] = 0;
        waitFor("knob", () -> m.getMainVolume() == -100);
        RecyclerView list = openLocalEffects(activity);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Club", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        Screenshots.write(list.getRootView(), "plus916-effects");
        row.findViewById(R.id.tvTitle).performClick();
        DeviceJobsSupport.shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "plus916-apply-confirm");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor("effect sent", () -> amp.masterVolume == -300 && amp.volume[1] == -50);
        assertEquals(-300, m.getMainVolume());

        // delete: the row, the database entry and the file go
        list = openLocalEffects(activity);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ivMore).performClick();
        DeviceJobsSupport.shot(list.getRootView(), "plus916-effect-actions");
        row.findViewById(R.id.btnDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle(100);
        assertTrue(m.getPresetEffects().isEmpty());
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Settings menu, "save effect": names it and saves it for this device (single) or all slot effects. */
    private void savePreset(Plus916MainActivity activity, String name, boolean single) {
        activity.findViewById(R.id.ivRight).performClick();
        idle(100);
        pickFromLatestDialog(0);
        app.ui.dialog.SaveEffectDialog save = (app.ui.dialog.SaveEffectDialog) ShadowDialog.getLatestDialog();
        save.binding.editFileName.setText(name);
        (single ? save.binding.radioSingle : save.binding.radioAll).performClick();
        save.binding.btnSave.performClick();
        assertFalse(save.isShowing());
    }

    /** Applies row {@code position} of the local effect library. */
    private void applyPreset(Plus916MainActivity activity, int position) {
        RecyclerView list = openLocalEffects(activity);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle(100);
    }

    // The "all" preset brings back the home tab's slot effects. One saved while no slot held an
    // effect brings none and leaves the slots; one saved with "Rock" in slot 1 brings it back, readable.
    @Test
    public void allPresetKeepsTheSlotEffects() throws Exception {
        Plus916MainActivity activity = connected();
        Plus916DevManager m = activity.getDeviceManager();
        savePreset(activity, "None", false);
        tap(activity.findViewById(R.id.icon_sound_01));
        pickFromLatestDialog(0); // save
        waitFor("name dialog", () -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TitledVoiceSelectDialog);
        ((app.ui.dialog.TitledVoiceSelectDialog) ShadowDialog.getLatestDialog()).titleEdit.setText("Rock");
        pickFromLatestDialog(0);
        waitFor("slot saved", () -> m.getCustomEffects().size() == 1);
        savePreset(activity, "Both", false);

        applyPreset(activity, 0);
        assertEquals(1, m.getCustomEffects().size());
        applyPreset(activity, 1);
        List<com.minerix.myapplication.bean.LocalEqInfoBean> slots = m.getCustomEffects();
        assertEquals(1, slots.size());
        assertEquals("Rock", slots.get(0).getEffectName());
        assertNotNull(app.alarm.EqEffectFiles.readEqFileData(new java.io.File(slots.get(0).getLocalFilePath())));
    }

    // An effect named with double quotes and a backslash is saved, read back and applied.
    @Test
    public void effectNamedWithQuotesIsApplied() throws Exception {
        amp.masterVolume = -300;
        Plus916MainActivity activity = connected();
        Plus916DevManager m = activity.getDeviceManager();
        savePreset(activity, "Club \"Live\" \\ 2", true);
        amp.turnVolumeKnob((short) -100);
        waitFor("knob", () -> m.getMainVolume() == -100);
        applyPreset(activity, 0);
        waitFor("effect sent", () -> amp.masterVolume == -300);
    }

    // Set the device password from the settings menu, then change it: the old one is asked first.
    @Test
    public void settingsMenuSetsAndChangesThePassword() {
        Plus916MainActivity activity = connected();
        Plus916DevManager m = activity.getDeviceManager();
        activity.findViewById(R.id.ivRight).performClick();
        idle(100);
        pickFromLatestDialog(2);
        SetPwdDialog pwd = (SetPwdDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_set_pwd), pwd.binding.tvTitle.getText().toString());
        DeviceJobsSupport.shot(pwd.getWindow().getDecorView(), "plus916-set-pwd");
        pwd.binding.editPwd.setText("1234");
        pwd.binding.btnConfirm.performClick();
        assertFalse(pwd.isShowing());
        assertTrue(m.checkPassword("1234"));

        // the menu is back; change it: a wrong old password keeps the step, the right one moves on
        pickFromLatestDialog(2);
        pwd = (SetPwdDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_old_pwd), pwd.binding.tvTitle.getText().toString());
        pwd.binding.editPwd.setText("0000");
        pwd.binding.btnConfirm.performClick();
        assertEquals(activity.getString(R.string.str_old_pwd), pwd.binding.tvTitle.getText().toString());
        pwd.binding.editPwd.setText("1234");
        pwd.binding.btnConfirm.performClick();
        assertEquals(activity.getString(R.string.str_set_pwd), pwd.binding.tvTitle.getText().toString());
        assertEquals("", pwd.binding.editPwd.getText().toString());
        pwd.binding.editPwd.setText("5678");
        pwd.binding.btnConfirm.performClick();
        assertTrue(m.checkPassword("5678"));
        assertFalse(m.checkPassword("1234"));
        assertTrue(amp.isConnected());
    }

    // About shows the serial and the versions the amplifier reported.
    @Test
    public void aboutShowsTheReportedVersions() throws Exception {
        amp.hardwareVersion = "HW2.10";
        amp.softwareVersion = "V3.0.7";
        Plus916MainActivity activity = connected();
        activity.findViewById(R.id.ivRight).performClick();
        idle(100);
        pickFromLatestDialog(3);
        app.core.device.dialog.AboutDialog about = (app.core.device.dialog.AboutDialog) ShadowDialog.getLatestDialog();
        assertEquals(SN, about.binding.devValueText.getText().toString());
        assertEquals("HW2.10", about.binding.devVerValueText.getText().toString());
        assertEquals("V3.0.7", about.binding.softVerValueText.getText().toString());
        Screenshots.write(about.getWindow().getDecorView(), "plus916-about");
    }

    // Rhythm light: open the panel from the top bar, pick a colour on the wheel, confirm; "off" sends 0.
    @Test
    public void rhythmLightSendsThePickedColour() throws Exception {
        Plus916MainActivity activity = connected();
        activity.findViewById(R.id.ivLeft2).performClick();
        idle(500);
        com.minerix.myapplication.mvp.plus916.light.RhythmLightViewImpl light = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.xt.common.mvp.CommonFragment && ((com.xt.common.mvp.CommonFragment<?>) f).mvpView
                    instanceof com.minerix.myapplication.mvp.plus916.light.RhythmLightViewImpl) {
                light = (com.minerix.myapplication.mvp.plus916.light.RhythmLightViewImpl) ((com.xt.common.mvp.CommonFragment<?>) f).mvpView;
            }
        }
        assertNotNull(light);
        View wheel = light.colorPickerView;
        assertTrue(wheel.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() * 0.75f, y = wheel.getHeight() * 0.5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
        int picked = light.color & 0xFFFFFF;
        assertTrue(picked != 0xFF0000);
        assertTrue(light.tvRgbValue.getText().toString().startsWith("R:" + (picked >> 16)));
        light.btnConfirm.performClick();
        waitFor("light colour", () -> amp.lightColour == picked && amp.lightOn);
        Screenshots.write(activity.getWindow().getDecorView(), "plus916-light");
        light.btnAnole.performClick();
        waitFor("light off", () -> amp.lightColour == 0);
        assertTrue(light.btnAnole.isSelected());
    }

    // Frame rules: checksum, split into 13-byte packets, re-assembly across notifications, unknown sub-codes.
    @Test
    public void frameRules() {
        Plus916MainActivity activity = connected();
        Plus916DevManager m = activity.getDeviceManager();
        DpsController conn = m.conn;

        // a linked pair goes out as one write of two frames, split into two 13-byte packets
        int before = amp.received.size();
        conn.sendMute(2, 3, true);
        waitFor("two frames", () -> amp.mute[2] && amp.mute[3]);
        assertEquals(before + 2, amp.received.size());
        assertEquals(0, amp.rejected);

        // the app's checksum (XOR of bytes 1..10 & 0x7F)
        byte[] query = DpsFrame.createSingle().setCommand((byte) 1).build();
        assertEquals(0x01, query[11]);

        // received: a frame with a bad checksum is dropped, a good one split over two notifications is
        // re-assembled, an unknown sub-code (0x30) changes nothing
        byte[] bad = Plus916Device.frame(0x84, 0x02, 0, 0xFF, 0x6A);
        bad[11] ^= 0x01;
        amp.notifyRaw(bad);
        idle(50);
        assertEquals(-200, m.getMainVolume());
        byte[] good = Plus916Device.frame(0x84, 0x02, 0, 0xFF, 0x6A);
        amp.notifyRaw(java.util.Arrays.copyOfRange(good, 0, 5));
        amp.notifyRaw(java.util.Arrays.copyOfRange(good, 5, 13));
        idle(50);
        assertEquals(-150, m.getMainVolume());
        amp.notifyRaw(Plus916Device.frame(0x83, 0x30, 0, 1, 2, 3, 4));
        idle(50);
        assertEquals(-150, m.getMainVolume());

        // FrameReceiver on its own: sum-checksum frames are accepted too, a truncated tail waits
        List<byte[]> got = new ArrayList<>();
        FrameReceiver receiver = new FrameReceiver("x") {
            @Override
            public void handleData(android.bluetooth.BluetoothDevice device, byte[] data, String addr, boolean complete) {
                got.add(data.clone());
            }
        };
        byte[] sum = Plus916Device.frame(0x83, 0x18, 7);
        byte s = 0;
        for (int i = 1; i <= 10; i++) s += sum[i];
        sum[11] = (byte) (s & 0x7F);
        assertTrue(receiver.validateData(sum, amp.device));
        assertFalse(receiver.validateData(java.util.Arrays.copyOf(good, 8), amp.device));
        assertTrue(receiver.validateData(java.util.Arrays.copyOfRange(good, 8, 13), amp.device));
        assertEquals(2, got.size());
    }

    // A notification that carries a whole frame and the start marker of the next: the next frame is
    // still read once its rest arrives.
    @Test
    public void aFrameWhoseStartMarkerEndsANotificationIsRead() {
        Plus916DevManager m = connected().getDeviceManager();
        byte[] unknown = Plus916Device.frame(0x83, 0x30, 0, 1, 2, 3, 4);
        byte[] volume = Plus916Device.frame(0x84, 0x02, 0, 0xFF, 0x6A);
        byte[] first = java.util.Arrays.copyOf(unknown, 14);
        first[13] = volume[0];
        amp.notifyRaw(first);
        amp.notifyRaw(java.util.Arrays.copyOfRange(volume, 1, 13));
        idle(50);
        assertEquals(-150, m.getMainVolume());
    }
}
