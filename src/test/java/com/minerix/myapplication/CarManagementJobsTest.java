/*
 * Robolectric tests of the car management screens against a fresh local BackendServer. setUp
 * registers a user and binds two devices: TPMS with a JSON setting, then FOB with none. The device
 * list therefore shows two rows, with TPMS at 0 and FOB at 1. openInfo walks from the list to a
 * device's CarInfoActivity, and serverList reads the server's record back through DeviceApi, so
 * renames and unbinds are checked where they are stored rather than on screen.
 */
package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.CarInfoActivity;
import com.minerix.myapplication.activity.CarManagementActivity;
import com.minerix.myapplication.activity.SearchLenderActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.dialog.EditCarInfoDialog;
import com.minerix.myapplication.dialog.My2ButtonDialog;
import com.minerix.myapplication.frament.MyDeviceListFragment;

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

import java.util.List;

import app.device.DeviceApi;
import stubs.server.BackendServer;

/** Car management: my devices tab, device info, rename (62), unbind (60 bindtype 30). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarManagementJobsTest {
    static final String TPMS = "16200000011";
    static final String FOB = "12400000011";
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        DeviceJobsSupport.freshStart();
        DeviceJobsSupport.register(server, "13800000011");
        DeviceJobsSupport.bind(TPMS, "{\"BLE_TPMS_Mode\":\"20\",\"BLE_TPMS_SN\":{\"A_SN\":\"0A0B0C01\",\"B_SN\":\"0A0B0C02\"}}");
        DeviceJobsSupport.bind(FOB, null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /**
     * Needs the list to be laid out first; an unlaid row has no view holder and this throws.
     */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Car management opened, the "my devices" tab loaded; the CarInfoActivity a tap on row i opens. */
    CarInfoActivity openInfo(int i) {
        CarManagementActivity hub = Robolectric.buildActivity(CarManagementActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // The list fills asynchronously. Waiting for both bound devices makes the row positions
        // fixed before layout.
        DeviceJobsSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        DeviceJobsSupport.layout(list);
        // The first fragment is the "my devices" tab, the one open by default.
        assertTrue(hub.getSupportFragmentManager().getFragments().get(0) instanceof MyDeviceListFragment);
        assertEquals(hub.getString(R.string.string_device_number) + ": " + TPMS, row(list, 0, R.id.textView2));
        assertEquals(hub.getString(R.string.string_type) + ":" + hub.getString(R.string.string_my), row(list, 1, R.id.textViewMy));
        DeviceJobsSupport.shot(hub.getWindow().getDecorView(), "car-management");
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), next.getComponent().getClassName());
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, next).setup().get();
        DeviceJobsSupport.layout(info.findViewById(R.id.recyclerView));
        return info;
    }

    static List<ControlDevBean> serverList() {
        // Asks the server directly, so the result reflects what it stored. Index 1 is the FOB, as
        // in the list.
        return DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null).getData().getControl_devname();
    }

    @Test
    public void renameDeviceFromItsInfoPage() {
        CarInfoActivity info = openInfo(1);
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        // The FOB's info page has three rows, the last being the lend row; TPMS's page has two.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(FOB, row(rows, 1, R.id.itemTextView2));
        assertEquals(info.getString(R.string.string_vehicle_lend), row(rows, 2, R.id.itemTextView1));
        DeviceJobsSupport.shot(info.getWindow().getDecorView(), "car-info");

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditCarInfoDialog edit = (EditCarInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(FOB, edit.getDeviceDiyName());
        edit.mEditTextDeviceDiyName.setText("FamilyCar");
        DeviceJobsSupport.shot(edit.getWindow().getDecorView(), "car-rename");
        edit.mTextViewRight.performClick();
        // A successful rename closes the info page, and the server then holds the new name.
        DeviceJobsSupport.await(info::isFinishing);
        assertTrue(server.requests().contains("apph5/v1/62"));
        assertEquals("FamilyCar", serverList().get(1).getIbdr_name());
    }

    @Test
    public void unbindRemovesTheDeviceAndItsLocalSettings() {
        // The preferences file is named after the TPMS serial; unbinding must remove its keys.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(TPMS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isScreenOn", true).commit();
        CarInfoActivity info = openInfo(0);
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        info.findViewById(R.id.textViewUnbound).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        My2ButtonDialog confirm = (My2ButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.string_when_unbound_the_device_cannot_be_used), confirm.mTextViewContent.getText().toString());
        DeviceJobsSupport.shot(confirm.getWindow().getDecorView(), "car-unbind-confirm");
        confirm.mTextViewRight.performClick();
        // Once the page closes, the device's local settings are gone and only FOB remains on the
        // server.
        DeviceJobsSupport.await(info::isFinishing);
        assertFalse(prefs.contains("isScreenOn"));
        List<ControlDevBean> left = serverList();
        assertEquals(1, left.size());
        assertEquals(FOB, left.get(0).getIbdr_devsn());
    }

    @Test
    public void emptyNameIsRefusedAndLendRowLeadsToTheBorrowerSearch() {
        CarInfoActivity info = openInfo(1);
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditCarInfoDialog edit = (EditCarInfoDialog) ShadowDialog.getLatestDialog();
        edit.mEditTextDeviceDiyName.setText("");
        // An empty name gives a toast and keeps the dialog open, and no rename request is sent.
        edit.mTextViewRight.performClick();
        assertEquals(info.getString(R.string.string_please_input_car_name), DeviceJobsSupport.toast());
        assertTrue(edit.isShowing());
        assertFalse(server.requests().contains("apph5/v1/62"));
        edit.dismiss();

        // Row 2, the lend row, opens SearchLenderActivity with the device passed as the parcelable
        // "deviceInfoBean".
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SearchLenderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FOB, ((ControlDevBean) next.getParcelableExtra("deviceInfoBean")).getIbdr_devsn());
    }
}
