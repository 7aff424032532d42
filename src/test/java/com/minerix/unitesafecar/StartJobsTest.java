/*
 * Each test starts a fresh backend server and points the app's client at it through a system
 * property. It then drives the launcher's welcome screen, its consent dialog and the permission
 * screens through Robolectric activity controllers. Helpers take each started intent off the
 * application's queue, build that activity, and idle the main looper so posted work runs before
 * the asserts. Permission requests go through a transient activity, and the tests answer them by
 * granting or denying on the shadow application and calling its result callback. Teardown waits
 * for the app's executor and the main looper to go quiet so that nothing posted leaks into the
 * next test.
 */
package com.minerix.unitesafecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.common.policy.PolicyContentActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.PolicyActivity;
import com.minerix.myapplication.activity.WelcomeActivity;
import com.minerix.myapplication.base.MyApp;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.device.AppConstants;
import app.widget.PolicyDialog;
import app.tire.util.ThreadUtils;
import stubs.server.BackendServer;

/**
 * Start of the program: application start, privacy consent with its agreement / policy
 * pages, and the runtime permission requests of the welcome and home screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    /**
     * Created in setUp and stopped in tearDown; its origin is what the unitesafecar.server
     * property holds during a test.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Set before any activity is built in the test, so the app's client reaches this test's
        // server.
        System.setProperty("unitesafecar.server", server.origin());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws InterruptedException {
        // let the app's background work (routing, list loads) end inside this test, so that nothing it
        // posts (a toast) lands in the next test's main looper
        long end = System.currentTimeMillis() + 10_000;
        // Loops while the app's executor exists and has running or queued tasks, idling the main
        // looper so tasks waiting on posted work can finish; it shares the 10 s deadline with the
        // quiet wait below.
        while (ThreadUtils.executor != null
                && (ThreadUtils.executor.getActiveCount() > 0 || !ThreadUtils.executor.getQueue().isEmpty())
                && System.currentTimeMillis() < end) {
            idle();
        }
        // and for the answers of Rx and HTTP threads (a toast after the home list load): the main looper
        // has to stay empty for half a second
        long quietSince = System.currentTimeMillis();
        // Any time the looper has work, that work is run and the 500 ms window restarts: a toast
        // posted 300 ms in means teardown lasts at least 800 ms, unless the 10 s deadline passes
        // first.
        while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        // A last drain, for anything posted after a loop left at the deadline.
        idle();
        server.stop();
        // Cleared so a later test class without this setup does not inherit a stopped server's
        // address.
        System.clearProperty("unitesafecar.server");
    }

    /** The application starts its parts and the launcher opens the welcome screen with the consent. */
    @Test
    public void appStartOpensWelcomeWithConsent() throws Exception {
        // Robolectric creates the manifest's application before each test, and MyApp records
        // itself as instance then.
        assertSame(app, MyApp.instance);
        // The app's database file exists and its local tyre table starts empty.
        assertTrue(app.getDatabasePath("T620USBV1").exists());
        assertEquals(0, MyApp.instance.getDaoCache().getLocalTyreInfoBeanDao().count());
        // receiverFor matches by intent-filter action, so these two checks show the application
        // registered its Bluetooth and location state receivers at start.
        assertTrue(receiverFor(BluetoothAdapter.ACTION_STATE_CHANGED) instanceof MyApp.BluetoothStateBroadcastReceive);
        assertTrue(receiverFor(LocationManager.PROVIDERS_CHANGED_ACTION) instanceof MyApp.LocationStateReceiver);
        assertTrue(new java.io.File(app.getExternalCacheDir(), "crash").isDirectory());
        BLEToothManager ble = BLEToothManager.getInstance();
        assertEquals(AppConstants.BleUuids.primaryServiceUuid, ble.serviceUuid);
        assertEquals(0xfff6, ble.manufacturerId);
        assertNotNull(ble.callback);
        assertNotNull(ble.scanCallback);

        // launch also asserts that the launcher intent names WelcomeActivity.
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        PolicyDialog dialog = consentDialog();
        assertEquals("Privacy Policy", dialog.titleView.getText().toString());
        assertEquals("Agree", dialog.rightButton.getText().toString());
        Screenshots.write(dialog.getWindow().getDecorView(), "start-consent");
    }

    /** The two links of the consent text open the user agreement and the privacy policy pages. */
    @Test
    public void consentLinksOpenAgreementAndPolicyPages() throws Exception {
        launch();
        PolicyDialog dialog = consentDialog();

        // tapLink finds the link by its exact visible text, clicks it, and builds the page from
        // the started intent.
        PolicyActivity agreement = tapLink(dialog.contentView, "User Agreement");
        assertEquals("User Agreement", title(agreement));
        assertEquals("file:///android_asset/multi_language/values/license.html",
                shadowOf((WebView) agreement.findViewById(com.minerix.myapplication.R.id.webView)).getLastLoadedUrl());
        // Opening the asset throws if the page the WebView was told to load is absent from the
        // app's assets.
        app.getAssets().open("multi_language/values/license.html").close();
        Screenshots.write(agreement.getWindow().getDecorView(), "start-agreement");
        agreement.findViewById(com.minerix.myapplication.R.id.ivLeft).performClick();
        // The back arrow finishes the page, and by then PolicyContentActivity.config must be null
        // again before the second link is tapped.
        assertTrue(agreement.isFinishing());
        assertNull(PolicyContentActivity.config);

        PolicyActivity policy = tapLink(dialog.contentView, "Privacy Policy");
        assertEquals("Privacy Policy", title(policy));
        assertEquals("file:///android_asset/multi_language/values/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(com.minerix.myapplication.R.id.webView)).getLastLoadedUrl());
        // Opening the pages leaves the consent dialog underneath still showing.
        assertTrue(dialog.isShowing());
    }

    /** Agree stores the consent and asks for the permissions; granting them goes on to login. */
    @Test
    public void agreeThenGrantPermissionsRoutesToLogin() {
        Activity welcome = launch();
        PolicyDialog dialog = consentDialog();
        dialog.rightButton.performClick();
        idle();
        assertFalse(dialog.isShowing());
        // With false as the default, this passes only if isArgee was stored as true.
        assertTrue(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("isArgee", false));

        // Granting applies to every permission in the request, which must include BLUETOOTH_SCAN;
        // fine location reads as granted afterwards only if it was part of that same request.
        answerPermissionRequest(true, android.Manifest.permission.BLUETOOTH_SCAN);
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION));
        assertRoutedTo(welcome, LoginActivity.class);
    }

    /** Consent is remembered: the second start shows no dialog, asks at once, and a refusal still routes on. */
    @Test
    public void secondStartSkipsConsentAndDenialStillRoutes() {
        // Built by hand rather than through launch so its controller can be paused, stopped and
        // destroyed below.
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class, launchIntent()).setup();
        consentDialog().rightButton.performClick();
        idle();
        // Drops the permission request queued by the first start, so the second start's request is
        // the next intent read.
        shadowOf(app).clearNextStartedActivities();
        first.pause().stop().destroy();

        Activity second = launch();
        // The only dialog shown in this whole test is the first start's consent, so the second
        // start showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        answerPermissionRequest(false, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(PackageManager.PERMISSION_DENIED, app.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION));
        assertRoutedTo(second, LoginActivity.class);
    }

    /** Disagree takes the consent back and ends the app's task; nothing is asked. */
    @Test
    public void disagreeEndsTheApp() {
        // A single fake app task is installed so ending the app's task shows up as this task being
        // finished and removed.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(am).setAppTasks(Collections.singletonList(task));
        launch();
        PolicyDialog dialog = consentDialog();
        dialog.leftButton.performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(task).isFinishedAndRemoved());
        // With true as the default, this passes only if false was actually stored.
        assertFalse(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("isArgee", true));
        // No activity was started at all, so no permission screen came up.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Home screen permissions: the main screen asks for location and Bluetooth itself; a refusal leaves it open. */
    @Test
    public void homeAsksForLocationAndBluetooth() {
        // Built without the launcher intent, straight into the home screen, so neither welcome nor
        // consent runs first.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        answerPermissionRequest(false, android.Manifest.permission.BLUETOOTH_SCAN);
        // After a refusal the home screen neither finishes nor starts another activity.
        assertFalse(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------------

    private Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Activity launch() {
        Intent launch = launchIntent();
        // Guards the manifest's launcher entry; building WelcomeActivity directly would otherwise
        // hide a different launcher.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /**
     * Fails unless the latest dialog is a showing PolicyDialog.
     */
    private static PolicyDialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);
        assertTrue(dialog.isShowing());
        return (PolicyDialog) dialog;
    }

    private PolicyActivity tapLink(TextView text, String label) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan target = null;
        // Every clickable span is checked and the last one whose covered text equals the label
        // wins; a span over "Privacy Policy" matches that label but not "Privacy".
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (label.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                target = span;
            }
        }
        assertNotNull("no link " + label, target);
        // Calling the span's onClick with its TextView acts as the user's tap on the link text.
        target.onClick(text);
        // The page does not come up by itself; its intent is taken off the application's started
        // queue, checked, and built here.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
        idle();
        return page;
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(com.minerix.myapplication.R.id.tvTitle)).getText().toString();
    }

    /**
     * The permission helper starts its own transient activity to host the request; its intent is
     * taken from the queue and built.
     */
    private UtilsTransActivity startedTransActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no permission request started", next);
        assertEquals(UtilsTransActivity.class.getName(), next.getComponent().getClassName());
        UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, next).setup().get();
        idle();
        return trans;
    }

    private static ShadowActivity.PermissionsRequest requestOf(Activity trans) {
        ShadowActivity.PermissionsRequest request = shadowOf(trans).getLastRequestedPermission();
        assertNotNull("nothing requested", request);
        // The request also queues the system permission dialog intent on that activity; its action
        // shows a real request was made.
        Intent systemDialog = shadowOf(trans).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, systemDialog.getAction());
        return request;
    }

    /** The user answers the system dialog that blankj's UtilsTransActivity raised. */
    private void answerPermissionRequest(boolean grant, String mustBeAsked) {
        UtilsTransActivity trans = startedTransActivity();
        ShadowActivity.PermissionsRequest request = requestOf(trans);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(mustBeAsked));
        // The array starts as zeros, which equal PERMISSION_GRANTED, so only the deny branch needs
        // to fill it.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // The shadow application's permission state changes too, so later checkSelfPermission
            // calls agree with the answer.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Delivers the answer as the system would; the transient activity is expected to finish
        // afterwards.
        trans.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        assertTrue(trans.isFinishing());
    }

    /** Routing runs on a background thread and navigates after the welcome delay (at most 2 s). */
    private void assertRoutedTo(Activity welcome, Class<? extends Activity> target) {
        // The 15 s limit covers the 2 s delay and the background routing thread; each pass
        // advances the looper clock 100 ms, so the delay alone takes about 20 passes.
        long end = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                try {
                    // The short real sleep gives the routing thread time to post before the next
                    // clock advance.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("no routing", next);
        // An intent without a component would be an implicit start; its text is the failure
        // message.
        assertNotNull(next.toString(), next.getComponent());
        assertEquals(target.getName(), next.getComponent().getClassName());
        // Routing also finishes the welcome screen.
        assertTrue(welcome.isFinishing());
    }

    /**
     * Returns the first registered receiver whose filter has the action, or null, which the
     * instanceof checks then reject.
     */
    private BroadcastReceiver receiverFor(String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) {
                return wrapper.getBroadcastReceiver();
            }
        }
        return null;
    }

    private static void idle() {
        // Runs only what is due now on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
