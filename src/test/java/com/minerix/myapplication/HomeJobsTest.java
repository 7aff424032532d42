/*
 * Robolectric tests drive the home screen and the device-type picker against a local
 * BackendServer, whose origin reaches the app through the "unitesafecar.server" system property.
 * Each test starts from DeviceJobsSupport.freshStart, sets up an account and devices through the
 * app's own API calls, then builds an activity and waits until its grid shows the server's data.
 * The helpers grid, text, dialog and clickText run the main looper, lay views out so RecyclerView
 * rows get view holders, and press views by their visible text. Each click is checked by the
 * intent it leaves on the activity shadow, not by running the next screen.
 */
package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.BindCarActivity;
import com.minerix.myapplication.activity.BindTpmsActivity;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.Scan916PlusActivity;
import com.minerix.myapplication.dialog.EditDialog;
import com.minerix.myapplication.activity.LoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.AppDataStore;
import app.device.SelectedDeviceManager;
import stubs.server.BackendServer;

/**
 * Home screen: the device grid from the server (61), opening a device, add and settings.
 * Choosing the type of device to add.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // The property is cleared again in tearDown so it does not outlive this test's server.
        System.setProperty("unitesafecar.server", server.origin());
        DeviceJobsSupport.freshStart();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /** The grid once the server's list (61) arrived and was drawn. */
    static RecyclerView grid(MainActivity activity, int tiles) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both parts are needed: after a failed load the grid still holds one add tile, so a count
        // of 1 alone could match before the server's list has arrived.
        DeviceJobsSupport.await(() -> AppDataStore.isControlDevsLoaded() && list.getAdapter().getItemCount() == tiles);
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // grid is laid out before callers read its rows.
        DeviceJobsSupport.layout(list);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        // The row at the position must already be laid out; a null holder here ends in a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsMyDevicesAndOpensEachByType() {
        // Three devices are bound in this order, and the grid below is expected to show them in
        // the same order with type labels TPMS, 916Plus and 838ex.
        DeviceJobsSupport.register(server, "13800000001");
        DeviceJobsSupport.bind("16200000001", "{\"BLE_TPMS_Mode\":\"20\",\"BLE_TPMS_SN\":{}}");
        DeviceJobsSupport.bind("1610300000001", null);
        DeviceJobsSupport.bind("12400000001", null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = grid(activity, 3);
        // The grid must have come from the list request the app sends to this path.
        assertTrue(server.requests().contains("apph5/v1/61"));
        assertEquals(activity.getString(R.string.str_tpms), text(list, 0, R.id.devType));
        assertEquals("16200000001", text(list, 0, R.id.devName));
        assertEquals(activity.getString(R.string.str_916Plus), text(list, 1, R.id.devType));
        assertEquals(activity.getString(R.string.str_838ex), text(list, 2, R.id.devType));
        DeviceJobsSupport.shot(activity.getWindow().getDecorView(), "home");

        // Expected screens in grid order. getNextStartedActivity removes the intent it returns, so
        // each loop pass sees only the screen its own click started.
        String[] screens = {TwoCarActivity.class.getName(), Plus916MainActivity.class.getName(), DevActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getClassName());
            // Opening a row also makes it the selected device, and the row's devName equals that
            // device's serial.
            assertEquals(text(list, i, R.id.devName), SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn());
        }
    }

    @Test
    public void emptyAccountShowsAddTileAndTheButtonsOpenAddAndSettings() {
        // No device is bound, so the grid holds only the add tile.
        DeviceJobsSupport.register(server, "13800000002");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = grid(activity, 1);
        assertEquals(activity.getString(R.string.str_add_dev), text(list, 0, R.id.devType));
        DeviceJobsSupport.shot(activity.getWindow().getDecorView(), "home-empty");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SelectDevTypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The looper is idled between clicks so work posted by the previous click runs first.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnAdd).performClick();
        assertEquals(SelectDevTypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnMenu).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredLoginRetriesThreeTimesThenAsksToLogIn() {
        DeviceJobsSupport.register(server, "13800000003");
        DeviceJobsSupport.bind("12400000003", null);
        // From here the server rejects this account's session, so the list request fails.
        server.expireSessions("13800000003");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait needs the login screen queued, exactly three list requests (the retries the
        // test name counts) and the HUD hidden. peekNextStartedActivity leaves the intent queued,
        // so the getNextStartedActivity call below still returns it.
        DeviceJobsSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Collections.frequency(server.requests(), "apph5/v1/61") == 3 && !((MainView) activity.mvpView).getHud().isShowing());
        DeviceJobsSupport.layout(list);
        // After the failed retries the grid shows only the add tile.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.str_add_dev), text(list, 0, R.id.devType));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The dialog on top, once the looper ran. */
    static android.app.Dialog dialog() {
        // Dialogs shown from posted tasks exist only after the looper runs, so it is idled before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /**
     * Exactly one view may carry the text. Some ancestor of that view must have a click listener,
     * because the text is often a child of the clickable row.
     */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        View v = found.get(0);
        // Walks up from the text view to the first view that handles clicks.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectTypeListsFourTypesAndEachLeadsToItsBindFlow() {
        // No account is set up here; the four types come from the screen itself.
        SelectDevTypeActivity activity = Robolectric.buildActivity(SelectDevTypeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        DeviceJobsSupport.layout(list);
        assertEquals(4, list.getAdapter().getItemCount());
        int[] titles = {R.string.str_838ex, R.string.str_sc100_bt, R.string.str_tpms, R.string.str_916Plus};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]), text(list, i, R.id.devType));
        }
        DeviceJobsSupport.shot(activity.getWindow().getDecorView(), "select-dev-type");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindCarActivity.class.getName(), next.getComponent().getClassName());
        // The first type starts the car bind screen with no devMode extra.
        assertNull(next.getStringExtra("devMode"));

        shadowOf(Looper.getMainLooper()).idle();
        // The second type opens a mode dialog instead of a screen. Choosing door mode then starts
        // the same bind screen with devMode "20".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        DeviceJobsSupport.shot(dialog().getWindow().getDecorView(), "sc100-mode");
        clickText(dialog().getWindow().getDecorView(), activity.getString(R.string.str_mode_door));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20", next.getStringExtra("devMode"));

        // The third type goes straight to the TPMS bind screen.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(BindTpmsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.app.Dialog sheet = dialog();
        // The sheet is laid out first so its rows exist before they are searched by text.
        DeviceJobsSupport.layout(sheet.getWindow().getDecorView());
        clickText(sheet.getWindow().getDecorView(), activity.getString(R.string.str_scan_ble_add));
        assertEquals(Scan916PlusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedSerialMustBeThirteenDigitsOfAKnownModel() {
        SelectDevTypeActivity activity = Robolectric.buildActivity(SelectDevTypeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        DeviceJobsSupport.layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.app.Dialog sheet = dialog();
        DeviceJobsSupport.layout(sheet.getWindow().getDecorView());
        DeviceJobsSupport.shot(sheet.getWindow().getDecorView(), "add-916-sheet");
        // Choosing manual entry in the sheet opens an EditDialog for the serial.
        clickText(sheet.getWindow().getDecorView(), activity.getString(R.string.string_vehicle_manage7));

        EditDialog entry = (EditDialog) dialog();
        DeviceJobsSupport.shot(entry.getWindow().getDecorView(), "serial-entry");
        // An empty field is refused with its own message.
        entry.mTextViewRight.performClick();
        assertEquals(activity.getString(R.string.string_vehicle_manage8), DeviceJobsSupport.toast());
        // Eleven digits are refused as too short.
        entry.editContent.setText("16103000001");
        entry.mTextViewRight.performClick();
        assertEquals(activity.getString(R.string.str_input_tips), DeviceJobsSupport.toast());
        // Thirteen digits whose leading digits are not accepted are refused with the same message
        // as the short entry.
        entry.editContent.setText("9990300000001");
        entry.mTextViewRight.performClick();
        assertEquals(activity.getString(R.string.str_input_tips), DeviceJobsSupport.toast());
        assertTrue(entry.isShowing());
        // The dialog stays open and no request reaches the server, so every check runs before any
        // call.
        assertTrue(server.requests().isEmpty());
    }
}
