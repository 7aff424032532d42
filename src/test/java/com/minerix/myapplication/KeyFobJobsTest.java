package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.BindCarActivity;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.dialog.My1ButtonDialog;
import com.minerix.unitesafecar.Screenshots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.device.DeviceApi;
import stubs.devices.KeyFob;
import stubs.server.BackendServer;

/** K1-K7: the key fob (838EX / SC100) over BLE advertising, with the stand-in fob and backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyFobJobsTest {
    private BackendServer server;
    private KeyFob fob;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        System.setProperty("stubs.server.trace", "true");
        KeyFob.switchOnPhoneBluetooth();
        idle();
    }

    @After
    public void tearDown() {
        if (fob != null) {
            fob.stop();
        }
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    static void register(BackendServer server, String phone) {
        app.device.net.ResponseHandler<String> h = DeviceApi.sendCaptcha(phone);
        System.out.println("DBG " + h.getRawResponse() + " / " + server.requests() + " / " + h.getErrorMessage());
        assertTrue(h.isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(phone), phone, "secret12", null).isSucceeded());
    }

    static ControlDevBean boundOnServer(String sn) {
        for (ControlDevBean d : DeviceApi.getDeviceInfoByIdentity("0", "124,125", null).getData().getControl_devname()) {
            if (sn.equals(d.getIbdr_devsn())) {
                return d;
            }
        }
        return null;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, 1280);
    }

    @Test
    public void k1_bindsAFobHeardOverBluetooth() throws Exception {
        register(server, "13800000011");
        fob = KeyFob.unpaired("124000012345");
        BindCarActivity activity = Robolectric.buildActivity(BindCarActivity.class,
                new Intent().putExtra("devMode", (String) null)).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        ((My1ButtonDialog) tip).getTextViewOk().performClick();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("serial heard", () -> list.getAdapter().getItemCount() == 1);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("bind result", () -> ShadowDialog.getLatestDialog() instanceof My1ButtonDialog
                && ShadowDialog.getLatestDialog() != tip);
        My1ButtonDialog result = (My1ButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_ding_success), result.getTextViewContent().getText().toString());
        Screenshots.write(result.getWindow().getDecorView(), "k1-bound");

        ControlDevBean bound = boundOnServer("124000012345");
        assertNotNull(bound);
        assertEquals(fob.key(), bound.getIhdb_control_key());
        assertTrue(fob.heard().contains("0D"));

        result.getTextViewOk().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("124000012345", next.getStringExtra("devSn"));
    }
}
