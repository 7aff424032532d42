package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.activity.SelectDevTypeActivity;
import com.minerix.myapplication.activity.SettingsActivity;
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.mvp.main.MainView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.device.AppDataStore;
import app.device.DeviceApi;
import stubs.server.BackendServer;

/** H1 home screen: the device grid from the server (61), opening a device, add and settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    static RecyclerView grid(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        DeviceJobsSupport.await(() -> ((MainView) activity.presenter).presenter.getControlDevices().size() > 0
                && !((MainView) activity.presenter).getHud().isShowing());
        DeviceJobsSupport.layout(list);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsMyDevicesAndOpensOneByType() {
        DeviceJobsSupport.register(server, "13800000001");
        DeviceJobsSupport.bind("16200000001", "{\"BLE_TPMS_Mode\":\"20\",\"BLE_TPMS_SN\":{}}");
        DeviceJobsSupport.bind("1610100000001", null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = grid(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(server.requests().contains("apph5/v1/61"));
        assertEquals(activity.getString(R.string.str_tpms), text(list, 0, R.id.devType));
        assertEquals("16200000001", text(list, 0, R.id.devName));
        assertEquals(activity.getString(R.string.str_916Plus), text(list, 1, R.id.devType));
        DeviceJobsSupport.shot(activity.getWindow().getDecorView(), "home");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoCarActivity.class.getName(), next.getComponent().getClassName());
    }
}
