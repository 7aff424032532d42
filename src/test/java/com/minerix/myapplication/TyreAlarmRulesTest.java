package com.minerix.myapplication;

import static com.minerix.myapplication.TyreFixture.advertiseUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.model.TyreManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.tire.util.TireAlertHelper;
import stubs.devices.TyreSensor;

/** The rules the tyre alarms rest on, driven by the stand-in sensors; and the background alarm. */
@RunWith(RobolectricTestRunner.class)
public class TyreAlarmRulesTest {
    static final String FRONT = "1620000000031";
    static final String REAR = "1620000000042";
    TyreFixture fx;

    @Before
    public void setUp() {
        fx = new TyreFixture();
        fx.login().bind("Scooter", "20", FRONT, REAR);
        TyreFixture.bluetoothOn();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** With no tyre screen open, a high rear tyre gives a notification that opens the two-wheel monitor, and a CSV log line. */
    @Test
    public void backgroundAlarmNotifiesAndLogs() throws Exception {
        TyreSensor rear = new TyreSensor(REAR).pressure(3.8).temperature(30).battery(3.0);
        advertiseUntil(() -> !alarmTexts().isEmpty(), rear);

        Notification n = notifications().get(0);
        assertEquals("Scooter", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(FRONT + text(43), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TwoCarActivity.class.getName(), open.getComponent().getClassName());
        File log = new File(TyreFixture.app().getExternalCacheDir(), "log/2轮_Scooter_" + FRONT + ".txt");
        String csv = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(csv, csv.contains("," + REAR + ",3.0V,3.8Bar,30℃,气压高"));
    }

    /** A three-wheeler's front right tyre with high pressure: the notification names the front right tyre. */
    @Test
    public void frontRightAlarmNamesTheFrontRightTyre() {
        String left = "1620000000051", right = "1620000000052", rear = "1620000000053";
        fx.bind("Trike", "32", left, right, rear);
        TyreSensor frontRight = new TyreSensor(right).pressure(3.8).temperature(30).battery(3.0);
        advertiseUntil(() -> !alarmTexts().isEmpty(), frontRight);
        assertEquals(left + TyreFixture.app().getString(R.string.str_tire_front_right_high_pressure01), alarmTexts().get(0));
    }

    /** A frame with a wrong checksum is dropped; a low, a hot and a normal tyre give exactly their alarms. */
    @Test
    public void checksumAndPressureTemperatureLimits() {
        TyreSensor damaged = new TyreSensor(FRONT).pressure(1.0).corrupted(true);
        assertEquals(1, damaged.advertise());
        TyreFixture.settle();
        assertFalse(TyreManger.getInstance().tyres.containsKey(FRONT));

        TyreSensor front = new TyreSensor(FRONT).pressure(1.5).temperature(85).battery(3.0);
        TyreSensor rear = new TyreSensor(REAR).pressure(2.4).temperature(30).battery(3.0);
        advertiseUntil(() -> TyreManger.getInstance().tyres.containsKey(FRONT)
                && TyreManger.getInstance().tyres.containsKey(REAR), front, rear);
        // Flag meanings as the app uses them: highTemp = pressure high, sensorError = temperature high.
        TyreInfo hot = TyreManger.getInstance().tyres.get(FRONT);
        assertTrue(hot.isLowPressure() && hot.isSensorError() && !hot.isHighTemp());
        TyreInfo fine = TyreManger.getInstance().tyres.get(REAR);
        assertFalse(fine.isLowPressure() || fine.isSensorError() || fine.isHighTemp() || fine.isAlarmed());
        assertTrue(alarmTexts().contains(FRONT + text(14)));
    }

    /** Ten low-battery readings in a row raise the battery alarm; a drop of more than 0.3 bar within a minute is a fast leak. */
    @Test
    public void lowBatteryAndFastLeak() {
        TyreSensor front = new TyreSensor(FRONT).pressure(2.5).temperature(25).battery(2.1);
        for (int i = 0; i < 9; i++) {
            front.advertise();
            TyreFixture.settle();
        }
        assertFalse(alarmTexts().contains(FRONT + text(16)));
        advertiseUntil(() -> alarmTexts().contains(FRONT + text(16)), front);

        TyreSensor rear = new TyreSensor(REAR).pressure(2.5).battery(3.0);
        rear.advertise();
        TyreFixture.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        rear.pressure(2.1);
        advertiseUntil(() -> alarmTexts().contains(FRONT + text(41)), rear);
    }

    /** A healthy reading logged after a low one carries no alarm text in its CSV line. */
    @Test
    public void healthyReadingAfterAnAlarmIsLoggedWithoutAlarm() throws Exception {
        File log = new File(TyreFixture.app().getExternalCacheDir(), "log/2轮_Scooter_" + FRONT + ".txt");
        TyreSensor rear = new TyreSensor(REAR).pressure(1.2).temperature(30).battery(3.0);
        advertiseUntil(() -> log.exists() && read(log).contains("," + REAR + ",3.0V,1.2Bar,30℃,气压低"), rear);
        rear.pressure(2.5);
        advertiseUntil(() -> read(log).contains("," + REAR + ",3.0V,2.5Bar,30℃,"), rear);
        assertTrue(read(log), read(log).contains("," + REAR + ",3.0V,2.5Bar,30℃,无报警"));
    }

    /** A sensor silent for ten minutes while the other still sends is marked as sending no data. */
    @Test
    public void noDataAfterTenMinutes() {
        TyreSensor front = new TyreSensor(FRONT).pressure(2.5).battery(3.0);
        TyreSensor rear = new TyreSensor(REAR).pressure(2.5).battery(3.0);
        TyreInfoRepository store = new TyreInfoRepository(TyreFixture.app());
        advertiseUntil(() -> store.getTyreDataBySn(FRONT).getApValue() == 250, front, rear);
        assertFalse(store.getTyreDataBySn(FRONT).isTpAlarm());

        for (int minute = 0; minute < 10; minute++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            rear.advertise();
            TyreFixture.settle();
        }
        TyreFixture.waitFor(() -> store.getTyreDataBySn(FRONT).isTpAlarm());
    }

    static String text(int code) {
        return TyreFixture.app().getString(TireAlertHelper.getAlertTextId(code));
    }

    static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) TyreFixture.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    static List<String> alarmTexts() {
        List<String> texts = new ArrayList<>();
        for (Notification n : notifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }
}
