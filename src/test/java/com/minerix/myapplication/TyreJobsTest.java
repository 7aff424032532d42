package com.minerix.myapplication;

import static com.minerix.myapplication.TyreFixture.advertiseUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.minerix.myapplication.activity.TwoCarActivity;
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
import stubs.devices.TyreSensor;

/** Tyre-pressure jobs: bind sensors, live monitor with alarms, swap, background alarm, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TyreJobsTest {
    static final String FRONT = "1620000000011";
    static final String REAR = "1620000000022";
    TyreFixture fx;

    @Before
    public void setUp() {
        fx = new TyreFixture();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** T2: readings of a two-wheeler shown live; a low rear tyre raises the warning and the voice alarm. */
    @Test
    public void liveMonitorShowsReadingsAndWarnsOfLowPressure() throws Exception {
        fx.login().bind("Scooter", "20", FRONT, REAR);
        TyreFixture.bluetoothOn();
        Intent intent = new Intent(TyreFixture.app(), TwoCarActivity.class)
                .putExtra("ibdr_name", "Scooter").putExtra("is_tire_swap", false);
        Activity activity = Robolectric.buildActivity(TwoCarActivity.class, intent).setup().get();
        TextView frontBar = activity.findViewById(R.id.tv_bar_front);
        TextView rearBar = activity.findViewById(R.id.tv_bar_rear);
        assertEquals(FRONT, ((TextView) activity.findViewById(R.id.tv_sn_front)).getText().toString());

        TyreSensor front = new TyreSensor(FRONT).pressure(2.5).temperature(25).battery(3.0);
        TyreSensor rear = new TyreSensor(REAR).pressure(1.2).temperature(31).battery(3.0);
        advertiseUntil(() -> "2.5".contentEquals(frontBar.getText()) && "1.2".contentEquals(rearBar.getText()), front, rear);

        assertEquals("25", ((TextView) activity.findViewById(R.id.tv_tp_front)).getText().toString());
        assertEquals("Bar", ((TextView) activity.findViewById(R.id.tv_ps_front_unit)).getText().toString());
        assertEquals("3.0", ((TextView) activity.findViewById(R.id.tv_front_voltage_value)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WarnDialog && dialog.isShowing());
        assertTrue(AlarmVoicePlayer.getInstance().getPendingQueue().contains(42)
                || AlarmVoicePlayer.getInstance().getCurrentAlarmId() == 42);
        assertNotNull(activity.findViewById(R.id.img_green_rear).getAnimation());
        TyreFixture.waitFor(() -> new TyreInfoRepository(activity).getTyreDataBySn(REAR).getApValue() == 120);
        TyreFixture.screenshot(activity.getWindow().getDecorView(), "tyre-live-two");
        TyreFixture.screenshot(dialog.getWindow().getDecorView(), "tyre-live-two-warning");
    }
}
