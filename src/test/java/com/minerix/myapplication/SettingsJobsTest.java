/*
 * Drives the settings-area screens under Robolectric against an in-process backend stub. It covers
 * log-out, account deletion, the gesture password, language switching, app update and the hidden
 * server switch, plus the notification toggle and log upload by mail. Each test gets a fresh
 * BackendServer from setUp, whose origin is published as a system property that tearDown clears.
 * Most tests first log in through DeviceApi directly, then build activities and act on them
 * through click, draw and shownDialog, which idle the main looper so posted UI work has run before
 * assertions. Results that arrive later, such as toasts, started activities and log flushes, are
 * polled with waitFor or waitForStart from AccountJobsTest.
 */
package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.minerix.myapplication.AccountJobsTest.str;
import static com.minerix.myapplication.AccountJobsTest.toast;
import static com.minerix.myapplication.AccountJobsTest.waitFor;
import static com.minerix.myapplication.AccountJobsTest.waitForStart;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.AppVersionActivity;
import com.minerix.myapplication.activity.CreateGesturePasswordActivity;
import com.minerix.myapplication.activity.GesturePasswordActivity;
import com.minerix.myapplication.activity.LicenseActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.ModifyPasswordActivity;
import com.minerix.myapplication.activity.MsgSettingAcitivity;
import com.minerix.myapplication.activity.MultiLanguageActivity;
import com.minerix.myapplication.activity.SettingsActivity;
import com.minerix.myapplication.activity.WarnToneActivity;
import com.minerix.unitesafecar.Screenshots;
import com.star.lockpattern.widget.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.helper.AppLog;
import stubs.server.BackendServer;
import stubs.server.SmtpServer;

/** Gesture password, settings, language, app version, notifications, log upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest {
    /**
     * The one account every test uses; the stub server keys its sent SMS codes and sessions by
     * this number.
     */
    private static final String PHONE = "13900139000";
    /**
     * Not final: the network-drop test replaces it with a restarted instance, so tearDown stops
     * whichever server is current.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // utilcode keeps its SharedPreferences in static caches that outlive one test's app
        com.blankj.utilcode.util.SPStaticUtils.clear(true);
        // Started before the property is set, because the property value is this instance's
        // origin.
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
    }

    /**
     * Stops the server and then removes the property, so no later test can see an origin that no
     * longer answers.
     */
    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }



    /**
     * Runs the click listener and then drains the paused main looper, so dialogs, toasts and
     * activity starts that the listener posted are already visible to the next assertion.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }



    /**
     * Returns the latest dialog only while it is showing, because ShadowDialog.getLatestDialog
     * keeps returning a dismissed dialog; this lets waitFor(() -> shownDialog() == null) detect a
     * dismissal.
     */
    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Logged in the way the app does it: SMS code (60), then phone registration / login (35). */
    void logIn() {
        // The captcha must be requested first so that server.sentCode(PHONE) holds the code the
        // login call needs.
        assertTrue(DeviceApi.sendCaptcha(PHONE).isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(PHONE), PHONE, "secret1", "").isSucceeded());
        // Proves the login reached the app's data store and not just the server.
        assertEquals(PHONE, AppDataStore.getLoginData().getLoginId());
    }

    /** Draws the cells (row * 3 + column) with one finger stroke. */
    static void draw(LockPatternView view, int... cells) {
        // Cell size is the padded inner width split into three, and it is used for both axes, so
        // the grid is taken to be square; with width 330, padding 15 on each side, size is 100,
        // and cell 5 (row 1, column 2) lands at x = 15 + 100 * 2.5 = 265, y = 15 + 100 * 1.5 =
        // 165.
        float size = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        // One shared down time keeps every event of the stroke in a single gesture.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = view.getPaddingLeft() + size * (cells[i] % 3 + 0.5f);
            float y = view.getPaddingTop() + size * (cells[i] / 3 + 0.5f);
            // The first cell starts the stroke; every later cell is a move to that cell's centre,
            // so the view links the cells in the given order.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event times advance 20 ms per cell from the down time, keeping the sequence in time
            // order.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            // The stroke is lifted 10 ms after the last cell at the same point; a one-cell call
            // therefore sends just down and up.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idles the looper so the pattern-complete callback and any message or finish it posts
        // have taken effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settings rows reuse the same child ids, such as itemTextView2 and itemImageToggle, so tests
     * find the row first and look up the child inside it.
     */
    static View row(Activity settings, int id) {
        return settings.findViewById(id);
    }

    // ---------------------------------------------------------------- settings: account, log out, delete account

    @Test
    public void settingsShowsAccountAndLogsOut() throws Exception {
        logIn();
        // setup() takes the activity through create, start and resume, so the rows are already
        // filled from the login data.
        Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) row(s, R.id.item1).findViewById(R.id.itemTextView2)).getText().toString());
        Screenshots.write(s.getWindow().getDecorView(), "settings");
        click(s.findViewById(R.id.textViewLogout));
        Dialog d = shownDialog();
        assertNotNull(d);
        // The right-hand button of the confirmation dialog confirms the log-out and starts the
        // login screen.
        click(d.findViewById(R.id.textViewRight));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A logged-out store may hold the power key as null or as empty text; both count as
        // cleared.
        assertTrue(AppDataStore.getLoginData().getPowerKey() == null || AppDataStore.getLoginData().getPowerKey().isEmpty());
    }

    @Test
    public void deleteAccount() throws Exception {
        logIn();
        Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The fifth row opens the account-deletion dialog rather than a new screen.
        click(row(s, R.id.item5));
        Dialog d = shownDialog();
        assertNotNull(d);
        Screenshots.write(d.getWindow().getDecorView(), "settings-logoff-dialog");
        // The one-key input button fills in the required confirmation text, so confirm can send
        // the request.
        click(d.findViewById(R.id.btnOneKeyInput));
        click(d.findViewById(R.id.btnConfirm));
        // The delete request is answered off the main thread, so the login screen is waited for
        // instead of read at once.
        Intent next = waitForStart(s);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(com.minerix.common.R.string.str_logff_success), toast());
        // Checks the stub actually received the account-deletion request path.
        assertTrue(server.requests().contains("alluser/v1/33"));
        // the account is gone: an SMS login is refused as unregistered
        assertTrue(DeviceApi.sendCaptcha(PHONE).isSucceeded());
        assertFalse(DeviceApi.loginWithType("15", PHONE, server.sentCode(PHONE)).isSucceeded());
        assertEquals("Account not registered", toast());
    }

    @Test
    public void deleteAccountRefusals() throws Exception {
        logIn();
        Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(row(s, R.id.item5));
        Dialog d = shownDialog();
        // Request count before the two refusals, used to show that neither an empty nor a wrong
        // confirmation text reaches the server.
        int before = server.requests().size();
        click(d.findViewById(R.id.btnConfirm));
        assertEquals(str(com.minerix.common.R.string.str_logoff_content_hint), toast());
        ((EditText) d.findViewById(R.id.editContent)).setText("no");
        click(d.findViewById(R.id.btnConfirm));
        assertEquals(str(com.minerix.common.R.string.str_transcription_error), toast());
        assertEquals(before, server.requests().size());
        // Both refusals leave the dialog open so the user can retry.
        assertTrue(d.isShowing());

        // the server refuses a session that has expired: the account stays
        server.expireSessions(PHONE);
        click(d.findViewById(R.id.btnOneKeyInput));
        click(d.findViewById(R.id.btnConfirm));
        waitFor(() -> "Login expired, please log in again".equals(toast()));
        // A fresh SMS login still succeeds, which shows the refused deletion left the account in
        // place.
        assertTrue(DeviceApi.sendCaptcha(PHONE).isSucceeded());
        assertTrue(DeviceApi.loginWithType("15", PHONE, server.sentCode(PHONE)).isSucceeded());
    }

    // ---------------------------------------------------------------- gesture password

    @Test
    public void gesturePasswordCreateUnlockAndTurnOff() throws Exception {
        logIn();
        ActivityController<SettingsActivity> sc = Robolectric.buildActivity(SettingsActivity.class).setup();
        Activity s = sc.get();
        // The toggle's background resource is the only visible state; the closed icon means no
        // gesture password is set.
        View toggle = row(s, R.id.item2).findViewById(R.id.itemImageToggle);
        assertEquals(R.mipmap.icon_clickclose, shadowOf(toggle.getBackground()).getCreatedFromResId());
        click(toggle);
        // Turning the toggle on does not flip it directly; it opens the create screen, and the
        // icon changes only after a pattern is saved.
        Intent create = shadowOf(s).getNextStartedActivity();
        assertEquals(CreateGesturePasswordActivity.class.getName(), create.getComponent().getClassName());

        // Built from the captured intent so any extras the settings screen put on it reach the
        // create screen.
        Activity c = Robolectric.buildActivity(CreateGesturePasswordActivity.class, create).setup().get();
        LockPatternView pattern = c.findViewById(R.id.lockPatternView);
        TextView message = c.findViewById(R.id.messageTv);
        // Three cells are below the four-cell minimum and are rejected before the confirm step.
        draw(pattern, 0, 1, 2);
        assertEquals(str(R.string.string_connect_at_least_4_points), message.getText().toString());
        // The first valid stroke is kept and the user is asked to draw it again.
        draw(pattern, 0, 1, 2, 5, 8);
        assertEquals(str(R.string.string_draw_the_unlock_pattern_again), message.getText().toString());
        Screenshots.write(c.getWindow().getDecorView(), "settings-gesture-create");
        // A second stroke that differs from the first is refused with a mismatch message.
        draw(pattern, 0, 1, 2, 5);
        assertEquals(str(R.string.string_inconsistent_with_last_drawing), message.getText().toString());
        // A matching second stroke finishes the screen; the saved flag is polled because the store
        // write may land after finish.
        draw(pattern, 0, 1, 2, 5, 8);
        assertTrue(c.isFinishing());
        waitFor(AppDataStore::hasGesturePassword);

        // The settings screen refreshes its toggle when it comes back to the foreground; the same
        // toggle view is reused, so its new background proves the refresh.
        sc.pause().stop().restart().start().resume();
        assertEquals(R.mipmap.icon_clickopen, shadowOf(toggle.getBackground()).getCreatedFromResId());

        // unlock: a wrong pattern is refused, the right one opens the app
        Activity g = Robolectric.buildActivity(GesturePasswordActivity.class).setup().get();
        LockPatternView lock = g.findViewById(R.id.lockPatternView);
        // A pattern other than the saved one shows the error text and starts nothing.
        draw(lock, 0, 3, 6, 7);
        assertEquals(str(R.string.string_gesture_password_error), ((TextView) g.findViewById(R.id.textViewMsg)).getText().toString());
        Screenshots.write(g.getWindow().getDecorView(), "settings-gesture-unlock");
        assertNull(shadowOf(g).getNextStartedActivity());
        // The saved pattern opens the home screen.
        draw(lock, 0, 1, 2, 5, 8);
        Intent open = shadowOf(g).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // off in Settings
        click(toggle);
        assertFalse(AppDataStore.hasGesturePassword());
        assertEquals(R.mipmap.icon_clickclose, shadowOf(toggle.getBackground()).getCreatedFromResId());
    }

    @Test
    public void forgotGestureLogsInAgainAndCreatesANewOne() throws Exception {
        logIn();
        Activity g = Robolectric.buildActivity(GesturePasswordActivity.class).setup().get();
        // Forgetting the gesture sends the user to the login screen.
        click(g.findViewById(R.id.textViewForgetGesture));
        Intent login = shadowOf(g).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Activity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The code already sent by logIn, kept so the wait below can tell when a new one has been
        // issued.
        String old = server.sentCode(PHONE);
        ((EditText) l.findViewById(R.id.ed_num)).setText(PHONE);
        click(l.findViewById(R.id.tv_get_check_code));
        // The code request runs asynchronously; polling until the stub's stored code changes shows
        // the new one went out.
        waitFor(() -> !server.sentCode(PHONE).equals(old));
        ((EditText) l.findViewById(R.id.ed_pwd)).setText(server.sentCode(PHONE));
        click(l.findViewById(R.id.btnLogin));
        // Logging in again from the forgot-gesture path leads straight to creating a new gesture.
        Intent create = waitForStart(l);
        assertEquals(CreateGesturePasswordActivity.class.getName(), create.getComponent().getClassName());

        Activity c = Robolectric.buildActivity(CreateGesturePasswordActivity.class, create).setup().get();
        LockPatternView pattern = c.findViewById(R.id.lockPatternView);
        // Drawing the same stroke twice saves it on the first try, and the app then moves on to
        // the next screen.
        draw(pattern, 6, 7, 8, 5);
        draw(pattern, 6, 7, 8, 5);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(com.minerix.myapplication.activity.DevActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- language

    @Test
    public void changeLanguage() throws Exception {
        logIn();
        Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(row(s, R.id.item3));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(MultiLanguageActivity.class.getName(), i.getComponent().getClassName());
        Activity m = Robolectric.buildActivity(MultiLanguageActivity.class, i).setup().get();
        RecyclerView list = m.findViewById(R.id.recyclerView);
        Screenshots.write(m.getWindow().getDecorView(), "settings-language");
        // The language list's second entry is the Simplified Chinese one.
        RecyclerView.ViewHolder zh = list.findViewHolderForAdapterPosition(1);
        assertEquals("简体中文", ((TextView) zh.itemView.findViewById(R.id.textViewLanguageTitle)).getText().toString());
        click(zh.itemView);
        Intent restart = shadowOf(m).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent clears the task, so screens built before the switch are not kept with
        // the old language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(m.isFinishing());

        // every screen opened from now on speaks Chinese: home, Settings, and the agreement page's Chinese copy
        Activity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // A settings screen built after the switch already shows its title in Chinese.
        assertEquals("我的", ((TextView) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.textViewTitle)).getText().toString());
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The home grid fills asynchronously; the wait is for its single tile, and layout is
        // forced so a view holder exists at position 0.
        DeviceJobsSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        DeviceJobsSupport.layout(grid);
        assertEquals("添加设备", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.devType)).getText().toString());
        Screenshots.write(home.getWindow().getDecorView(), "settings-language-home-chinese");
        Activity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // The switch must reach both the activity's configuration and the application's, since
        // each checks its own locale.
        assertEquals("zh", license.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("zh", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        android.webkit.WebView web = license.findViewById(R.id.licenseWv);
        // The license page loads its Chinese copy; the URL is the failure message so a wrong page
        // is easy to spot.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("values-zh-rCN"));

        Activity again = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        // Opening the language list again marks the chosen entry and not the first one, so the
        // choice persisted.
        assertEquals(View.VISIBLE, list2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageViewSelected).getVisibility());
        assertEquals(View.GONE, list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewSelected).getVisibility());
    }

    // ---------------------------------------------------------------- app version

    @Test
    public void appVersionManualUpdateAndPolicyLinks() throws Exception {
        logIn();
        // The stub starts offering an update, and getAppBaseInfo fetches it so the version screen
        // can show that one is available.
        server.offerUpdate("99.0", "10");
        assertTrue(DeviceApi.getAppBaseInfo().isSucceeded());
        Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(row(s, R.id.item4));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(AppVersionActivity.class.getName(), i.getComponent().getClassName());
        Activity v = Robolectric.buildActivity(AppVersionActivity.class, i).setup().get();
        // The version text includes the installed app's version name.
        assertTrue(((TextView) v.findViewById(R.id.textViewVersionCode)).getText().toString()
                .contains(com.blankj.utilcode.util.AppUtils.getAppVersionName()));
        assertEquals(str(R.string.string_new_version_found), ((TextView) v.findViewById(R.id.textViewHasUpdate)).getText().toString());
        Screenshots.write(v.getWindow().getDecorView(), "settings-app-version");

        click(v.findViewById(R.id.viewUpdateItem));
        Dialog d = shownDialog();
        assertNotNull("update dialog shown", d);
        Screenshots.write(d.getWindow().getDecorView(), "settings-update-dialog");
        click(d.findViewById(R.id.textViewRight));
        // The download runs in the background; peek leaves the started intent in place so the next
        // line can take it.
        waitFor(() -> {
            Intent n = shadowOf(v).peekNextStartedActivity();
            return n != null && Intent.ACTION_VIEW.equals(n.getAction());
        });
        Intent install = shadowOf(v).getNextStartedActivity();
        // The view intent carries the package-archive MIME type, which makes it an install
        // request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(server.requests().size() > 0);

        // Each policy button only has to start some activity; its target is not checked.
        click(v.findViewById(R.id.btnPolicy));
        assertNotNull(shadowOf(v).getNextStartedActivity());
        click(v.findViewById(R.id.btnUseAgreement));
        assertNotNull(shadowOf(v).getNextStartedActivity());
    }

    /** App version: the update's download fails with the network down; tapped again with the network back, it installs. */
    @Test
    public void appVersionUpdateRetriedAfterTheNetworkDropped() throws Exception {
        logIn();
        server.offerUpdate("99.0", "10");
        assertTrue(DeviceApi.getAppBaseInfo().isSucceeded());
        Activity v = Robolectric.buildActivity(AppVersionActivity.class).setup().get();
        // Keeps the port from the origin, the text after its last colon, so with an origin ending
        // ":8080" the port is 8080; the restarted server reuses it and URLs the app already holds
        // stay valid.
        int port = Integer.parseInt(server.origin().substring(server.origin().lastIndexOf(':') + 1));
        server.stop();
        // With the server down, confirming the update makes the download fail, and the dialog
        // closes.
        click(v.findViewById(R.id.viewUpdateItem));
        click(shownDialog().findViewById(R.id.textViewRight));
        waitFor(() -> shownDialog() == null);

        server = BackendServer.start(port);
        // A restarted stub holds no earlier state, so the update offer is made again.
        server.offerUpdate("99.0", "10");
        click(v.findViewById(R.id.viewUpdateItem));
        click(shownDialog().findViewById(R.id.textViewRight));
        waitFor(() -> {
            Intent n = shadowOf(v).peekNextStartedActivity();
            return n != null && Intent.ACTION_VIEW.equals(n.getAction());
        });
        assertEquals("application/vnd.android.package-archive", shadowOf(v).getNextStartedActivity().getType());
    }

    @Test
    public void hiddenServerSwitchAsksAfterTenTaps() throws Exception {
        Activity v = Robolectric.buildActivity(AppVersionActivity.class).setup().get();
        TextView title = v.findViewById(R.id.textViewTitle);
        // Nine taps on the title must show nothing; the dialog appears on the tenth.
        for (int i = 0; i < 9; i++) {
            click(title);
        }
        assertNull(shownDialog());
        click(title);
        Dialog d = shownDialog();
        assertNotNull(d);
        String text = ((TextView) d.findViewById(R.id.textViewContent)).getText().toString();
        // The prompt names the server the app is not on, so either text is accepted depending on
        // which is current.
        assertTrue(text, text.equals(str(R.string.string_change_test)) || text.equals(str(R.string.string_change_formal)));
    }

    // ---------------------------------------------------------------- notifications, warning tone, modify password

    @Test
    public void messageNotificationToggle() throws Exception {
        logIn();
        Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(row(s, R.id.item7));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(MsgSettingAcitivity.class.getName(), i.getComponent().getClassName());
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Set before setup because the screen reads the system notification state when it is
        // shown.
        shadowOf(nm).setNotificationsEnabled(true);
        ActivityController<MsgSettingAcitivity> mc = Robolectric.buildActivity(MsgSettingAcitivity.class, i).setup();
        Activity m = mc.get();
        View toggle = m.findViewById(R.id.item2).findViewById(R.id.itemImageToggle);
        // The second row is the phone-notification row; its toggle mirrors the system setting.
        assertEquals(str(R.string.string_notify_phone), ((TextView) m.findViewById(R.id.item2).findViewById(R.id.itemTextView1)).getText().toString());
        assertEquals(R.mipmap.icon_clickopen, shadowOf(toggle.getBackground()).getCreatedFromResId());
        Screenshots.write(m.getWindow().getDecorView(), "settings-notifications");
        // The toggle does not change the state itself; it opens the system notification settings
        // for the app.
        click(toggle);
        Intent settings = shadowOf(m).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // the user turns notifications off there and comes back
        mc.pause().stop();
        shadowOf(nm).setNotificationsEnabled(false);
        mc.restart().start().resume();
        assertEquals(R.mipmap.icon_clickclose, shadowOf(toggle.getBackground()).getCreatedFromResId());
    }

    @Test
    public void warningToneAndModifyPasswordScreensOpen() throws Exception {
        Activity w = Robolectric.buildActivity(WarnToneActivity.class).setup().get();
        assertEquals(str(R.string.str_warning_tone), ((TextView) w.findViewById(R.id.textViewTitle)).getText().toString());
        Activity p = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // Only checks that the screen opens and stays open.
        assertFalse(p.isFinishing());
    }

    // ---------------------------------------------------------------- log upload by e-mail

    /** Flushes the communication log (it writes every 1.5 s) and looks for the text in its file. */
    static boolean logHas(String text) {
        // Forces out buffered entries so the file read below sees text that was just logged.
        AppLog.flushNow();
        try {
            // The file is null when nothing is logged, for example right after a successful
            // upload.
            return AppLog.getLogFile() != null
                    && new String(java.nio.file.Files.readAllBytes(AppLog.getLogFile().toPath()), "UTF-8").contains(text);
        } catch (java.io.IOException e) {
            // A read error counts as not found, so a waitFor caller just polls again.
            return false;
        }
    }

    @Test
    public void uploadLogByMail() throws Exception {
        // The SMTP stub is started and its host and port published before logging in, so the
        // upload reaches it.
        SmtpServer smtp = SmtpServer.start("debug@mailer.example", "YOUR_PASSWORD");
        System.setProperty("unitesafecar.smtp.host", smtp.host());
        System.setProperty("unitesafecar.smtp.port", String.valueOf(smtp.port()));
        try {
            logIn();
            Activity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            View upload = s.findViewById(R.id.textViewRight);
            click(upload);
            // With nothing logged yet, the upload button only shows the no-logs toast.
            assertEquals(str(R.string.strNoLogs), toast());

            AppLog.log("8383 A1 B2 lock sent");
            // The text is polled for until a flush has written it to the file.
            waitFor(() -> logHas("8383 A1 B2 lock sent"));
            click(upload);
            waitFor(() -> "upload success".equals(toast()));
            // Exactly one mail is expected for one upload.
            assertEquals(1, smtp.mails().size());
            SmtpServer.Mail mail = smtp.mails().get(0);
            assertEquals("debug@mailer.example", mail.user);
            // Parses the raw mail as the stub received it, so subject and parts are checked as
            // sent.
            MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(mail.data));
            assertTrue(msg.getSubject().startsWith("日志反馈"));
            Multipart parts = (Multipart) msg.getContent();
            // The zip is the second body part of the multipart message.
            Part zip = parts.getBodyPart(1);
            // The attachment name is MIME-encoded because it is not ASCII, so it is decoded before
            // the suffix check.
            assertTrue(javax.mail.internet.MimeUtility.decodeText(zip.getFileName()).endsWith("日志文件.zip"));
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream())) {
                ZipEntry e = in.getNextEntry();
                // The zip holds the communication log under a fixed entry name, with the logged
                // line inside.
                assertEquals("CommunicationLog.txt", e.getName());
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains("8383 A1 B2 lock sent"));
            }
            // A successful upload removes the log file, which the wait confirms.
            waitFor(() -> AppLog.getLogFile() == null);

            // mail server gone: the upload fails and the log is kept
            AppLog.log("second line");
            waitFor(() -> logHas("second line"));
            // With the mail server stopped, the upload fails and the log file is kept for a later
            // try.
            smtp.stop();
            click(upload);
            waitFor(() -> "upload fail".equals(toast()));
            assertNotNull(AppLog.getLogFile());
        } finally {
            // Runs even when an assertion fails, so no SMTP stub or property leaks into the next
            // test.
            smtp.stop();
            System.clearProperty("unitesafecar.smtp.host");
            System.clearProperty("unitesafecar.smtp.port");
        }
    }
}
