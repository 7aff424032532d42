/*
 * Drives the app's car-lending flow end to end under Robolectric against a stub backend: finding a
 * borrower, granting a loan, extending it, and showing it in the lent and borrowed tabs. Each test
 * starts a fresh server, points the app at it through a system property, registers two accounts
 * and binds one fob, and then taps through real activities and dialogs. Helpers read device data
 * straight through DeviceApi, answer the date and time pickers, and read rows out of laid-out
 * RecyclerViews. Server-side effects are checked by querying the device list again or by reading
 * the server's request log.
 */
package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.CarLendActivity;
import com.minerix.myapplication.activity.CarManagementActivity;
import com.minerix.myapplication.activity.SearchLenderActivity;
import com.minerix.myapplication.bean.ControlDevBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.device.DeviceApi;
import stubs.server.BackendServer;

/** Lending: find the borrower (41), grant / extend a loan (55), the borrowed and lent lists (61). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LendingJobsTest {
    /**
     * The lender's phone; as the last account registered, the tests act as this user until logIn
     * switches to the borrower.
     */
    static final String OWNER = "13800000021";
    static final String BORROWER = "13800000022";
    static final String FOB = "12400000021";
    /**
     * The product-id list sent with every device query in only.
     */
    static final String PIDS = "125,124,162,16101,16103,16104,16105";
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server per test, so loans and accounts from one test are never seen by the next.
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        DeviceJobsSupport.freshStart();
        DeviceJobsSupport.register(server, BORROWER);
        // The owner registers after the borrower, so the fob bound next belongs to the owner, and
        // the lent tab later shows it on loan to BORROWER.
        DeviceJobsSupport.register(server, OWNER);
        DeviceJobsSupport.bind(FOB, null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that no later test sends app traffic to a stopped server.
        System.clearProperty("unitesafecar.server");
    }

    static ControlDevBean only(String identity) {
        // Calls the backend directly, not through any screen, so it shows what the server holds at
        // this moment.
        List<ControlDevBean> list = DeviceApi.getDeviceInfoByIdentity(identity, PIDS, null).getData().getControl_devname();
        // Exactly one device is expected for the identity; zero or several fail here before any
        // list index is read.
        assertEquals(1, list.size());
        return list.get(0);
    }

    /** Logs in again with an SMS code (30, login type 15), as the code login screen does. */
    void logIn(String phone) {
        assertTrue(DeviceApi.sendCaptcha(phone).isSucceeded());
        // The stub server records the code it "sent", so the login uses that code without any SMS.
        assertTrue(DeviceApi.loginWithType("15", phone, server.sentCode(phone)).isSucceeded());
    }

    /** Picks a day (offset from today) and a time in the date, then the time picker on top. */
    static void pick(int dayOffset, int hour) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so an offset of 7 near a month's end still
        // gives a valid date.
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        // The main looper must run first, or the latest dialog would still be the previous one and
        // the cast would fail.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so pick(7, 12) gives an end of today plus seven days at 12:00,
        // which is why the first test expects " 12:00:00".
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String row(RecyclerView list, int position, int id) {
        // Returns null and throws if the list has not been laid out; callers run
        // DeviceJobsSupport.layout first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The list of the tab on show (the other tabs' fragments stay, hidden). */
    static RecyclerView shownList(CarManagementActivity hub) {
        // Idling commits the fragment change the tab tap queued; without it the old tab could
        // still count as shown.
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f instanceof com.minerix.myapplication.frament.BorrowLendCarListFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached when no borrow/lend fragment is both visible and created.
        throw new AssertionError("no borrow/lend tab shown");
    }

    SearchLenderActivity search(String text) {
        // The search screen needs the device being lent; the owner's only device is passed as that
        // extra.
        Intent intent = new Intent().setClassName("com.minerix.unitesafecar", SearchLenderActivity.class.getName())
                .putExtra("deviceInfoBean", only("0"));
        SearchLenderActivity activity = Robolectric.buildActivity(SearchLenderActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.editText)).setText(text);
        // The search request is sent from here, and callers wait for the list to fill.
        activity.findViewById(R.id.textViewSearch).performClick();
        return activity;
    }

    @Test
    public void lendMyCarToAUserFoundByPhone() {
        SearchLenderActivity activity = search(BORROWER);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // The search answers asynchronously, so rows are polled for before layout and reading.
        DeviceJobsSupport.await(() -> rows.getAdapter().getItemCount() > 0);
        DeviceJobsSupport.layout(rows);
        assertEquals(activity.getString(R.string.string_phone_number), row(rows, 0, R.id.itemTextView1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNext).getVisibility());
        DeviceJobsSupport.shot(activity.getWindow().getDecorView(), "search-lender");

        activity.findViewById(R.id.textViewNext).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarLendActivity.class.getName(), next.getComponent().getClassName());
        CarLendActivity lend = Robolectric.buildActivity(CarLendActivity.class, next).setup().get();
        DeviceJobsSupport.shot(lend.getWindow().getDecorView(), "car-lend");
        lend.findViewById(R.id.changeLendTimeTextView).performClick();
        // Start today at 00:00 and end in seven days at 12:00; confirming the end triggers the
        // loan request, after which the page closes.
        pick(0, 0);
        pick(7, 12);
        DeviceJobsSupport.await(lend::isFinishing);
        // RESULT_OK tells the caller that the server accepted the loan.
        assertEquals(Activity.RESULT_OK, shadowOf(lend).getResultCode());

        // The loan now appears when querying by identity "10", and it carries the fob's serial.
        ControlDevBean lent = only("10");
        assertEquals(FOB, lent.getIbdr_devsn());
        assertTrue(lent.getIbdr_authorization_end_time().endsWith(" 12:00:00"));
    }

    @Test
    public void lentAndBorrowedTabsShowTheLoanAndTheLenderExtendsIt() {
        ControlDevBean mine = only("0");
        // The borrower's id as the search (41) gives it; the loan made the way the lend page makes it.
        String borrowerId = DeviceApi.getUserInfo("30", "", BORROWER, "", "5").getData().getAui_id();
        // Creates the loan the way the lend page does, with dates from 2020 to 2099, so it is
        // active now and the row shows the lending state.
        assertTrue(DeviceApi.setAuthorization(FOB, "10", borrowerId, "2020-01-01 00:00:00", "2099-01-01 00:00:00", mine.getIbdr_id()).isSucceeded());

        CarManagementActivity hub = Robolectric.buildActivity(CarManagementActivity.class).setup().get();
        // Opens the tab whose list the next lines read as the lent list.
        hub.findViewById(R.id.textViewMenu3).performClick();
        DeviceJobsSupport.await(() -> shownList(hub).getAdapter().getItemCount() == 1);
        RecyclerView lentList = shownList(hub);
        DeviceJobsSupport.layout(lentList);
        assertEquals(hub.getString(R.string.string_borrower) + ": " + BORROWER, row(lentList, 0, R.id.textView2));
        assertEquals(hub.getString(R.string.string_expiration_time) + ": 2099-01-01 00:00:00", row(lentList, 0, R.id.textView3));
        assertEquals(hub.getString(R.string.string_lending), row(lentList, 0, R.id.textViewCurrentState));
        DeviceJobsSupport.shot(hub.getWindow().getDecorView(), "lent-list");

        lentList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // fromPage carries the lend label, so the lend page opens in extend mode for this loan.
        assertEquals(hub.getString(R.string.string_lend), next.getStringExtra("fromPage"));
        CarLendActivity lend = Robolectric.buildActivity(CarLendActivity.class, next).setup().get();
        DeviceJobsSupport.shot(lend.getWindow().getDecorView(), "car-lend-renew");
        lend.findViewById(R.id.changeLendTimeTextView).performClick();
        pick(0, 0);
        // A new end thirty days out at 08:00 replaces the 2099 end, as the check below confirms.
        pick(30, 8);
        DeviceJobsSupport.await(lend::isFinishing);
        assertTrue(only("10").getIbdr_authorization_end_time().endsWith(" 08:00:00"));

        // Switches the session to the borrower; the hub built next loads that user's lists.
        logIn(BORROWER);
        CarManagementActivity other = Robolectric.buildActivity(CarManagementActivity.class).setup().get();
        other.findViewById(R.id.textViewMenu2).performClick();
        DeviceJobsSupport.await(() -> shownList(other).getAdapter().getItemCount() == 1);
        RecyclerView borrowed = shownList(other);
        DeviceJobsSupport.layout(borrowed);
        assertEquals(other.getString(R.string.string_lender) + ": " + OWNER, row(borrowed, 0, R.id.textView2));
        assertEquals(other.getString(R.string.string_borrowing), row(borrowed, 0, R.id.textViewCurrentState));
        DeviceJobsSupport.shot(other.getWindow().getDecorView(), "borrowed-list");
    }

    @Test
    public void searchAndLoanWindowErrors() {
        SearchLenderActivity activity = search("");
        // An empty query is refused on the device with a toast.
        assertEquals(activity.getString(R.string.string_please_enter_borrower_phone_number_email), DeviceJobsSupport.toast());
        ((TextView) activity.findViewById(R.id.editText)).setText("nobody@example.com");
        // Idling lets the text change settle before the search tap reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.textViewSearch).performClick();
        DeviceJobsSupport.await(() -> "User not found".equals(DeviceJobsSupport.toast()));
        // Next stays hidden while there is no match to lend to.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNext).getVisibility());

        // An end before the start is refused before anything is sent.
        Intent intent = CarLendActivity.createIntent(activity, "SearchLenderActivity", only("0"),
                DeviceApi.getUserInfo("30", "", BORROWER, "", "5").getData());
        CarLendActivity lend = Robolectric.buildActivity(CarLendActivity.class, intent).setup().get();
        lend.findViewById(R.id.changeLendTimeTextView).performClick();
        pick(3, 0);
        // Start in three days but end tomorrow; the page checks the order itself.
        pick(1, 0);
        assertEquals(lend.getString(R.string.string_end_time_must_exceed_start_time), DeviceJobsSupport.toast());
        // The loan path is absent from the request log, so the refusal came from the page and not
        // the server.
        assertFalse(server.requests().contains("apph5/v1/55"));

        // The server refuses a loan to oneself; the page stays open.
        intent = CarLendActivity.createIntent(activity, "SearchLenderActivity", only("0"),
                DeviceApi.getUserInfo("30", "", OWNER, "", "5").getData());
        CarLendActivity self = Robolectric.buildActivity(CarLendActivity.class, intent).setup().get();
        self.findViewById(R.id.changeLendTimeTextView).performClick();
        pick(0, 0);
        pick(1, 0);
        // Here the server's error text is shown as a toast, and the page does not finish, unlike
        // after a successful loan.
        DeviceJobsSupport.await(() -> "Cannot authorize yourself".equals(DeviceJobsSupport.toast()));
        assertFalse(self.isFinishing());
    }
}
