/*
 * Checks the update offer the welcome screen shows when the stub server's app info names a newer
 * version. Each test launches the app, waits through updateDialog for the NewUpdateDialog, then
 * clicks its views directly. An optional offer (type "10") can be accepted, which downloads and
 * ends in an install intent, or cancelled, which goes on to login. A forced offer (type "99")
 * shows only the update button and ignores taps elsewhere. assertInstallsServedApk then compares
 * the downloaded file with the bytes the server serves.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.device.StartSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.dialog.NewUpdateDialog;
import com.minerix.unitesafecar.Screenshots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stubs.server.BackendServer;

/**
 * Update offer at start: the app info (15) names a newer version; the update dialog offers it,
 * downloads the APK with progress and sends the install intent. Upgrade type "99" is forced: no way
 * past the dialog. (The same offer on the app-version screen: SettingsJobsTest#appVersionManualUpdateAndPolicyLinks.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateOfferTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        consentAndPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /** Optional update at start: "OK" downloads the APK with progress and hands it to the installer. */
    @Test
    public void optionalUpdateAtStartDownloadsAndInstalls() throws Exception {
        server.offerUpdate("1.1", "10");
        Activity welcome = launch();
        NewUpdateDialog dialog = updateDialog();
        // With type "10", the two-button group shows and the lone update button is hidden.
        assertEquals(View.VISIBLE, dialog.group.getVisibility());
        assertEquals(View.GONE, dialog.textViewUpdate.getVisibility());
        Screenshots.write(dialog.getWindow().getDecorView(), "update-offer");

        // The right button is "OK": the progress view must show at once, and the next started
        // activity, waited for, is the install intent.
        dialog.textViewRight.performClick();
        assertEquals(View.VISIBLE, dialog.progressView.getVisibility());
        Intent install = nextStarted();

        // By the time the install intent is out, progress reads 100 in both its text and its
        // value, and the welcome screen is finishing.
        assertEquals("100%", dialog.textViewProgress.getText().toString());
        assertEquals(100, dialog.progressView.getCurrent());
        assertTrue(welcome.isFinishing());
        assertInstallsServedApk(install, "1.1");
    }

    /** "Cancel" on an optional update goes on with the start as usual. */
    @Test
    public void declinedUpdateGoesOnToLogin() {
        server.offerUpdate("1.1", "10");
        launch();
        NewUpdateDialog dialog = updateDialog();

        // The left button is "Cancel": the dialog must close, and start-up must continue to the
        // login screen.
        dialog.textViewLeft.performClick();

        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Upgrade type "99": only the update button, a tap beside it does not close, nothing goes on. */
    @Test
    public void forcedUpdateHasNoWayPast() {
        server.offerUpdate("1.2", "99", "Security fix");
        launch();
        NewUpdateDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.group.getVisibility());
        assertEquals(View.VISIBLE, dialog.textViewUpdate.getVisibility());

        // A tap on the content area, followed by 3 s of main-looper time, must leave the dialog up
        // and start no activity.
        dialog.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The update button hides itself once tapped, and the install intent follows.
        dialog.textViewUpdate.performClick();
        assertEquals(View.GONE, dialog.textViewUpdate.getVisibility());
        assertInstallsServedApk(nextStarted(), "1.2");
    }

    // ---------------------------------------------------------------------------------------------

    private static NewUpdateDialog updateDialog() {
        // Polls until the latest dialog is a showing NewUpdateDialog; if any other dialog is the
        // latest one, the wait keeps going until it times out.
        await("update dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof NewUpdateDialog && d.isShowing();
        });
        return (NewUpdateDialog) ShadowDialog.getLatestDialog();
    }

    private void assertInstallsServedApk(Intent install, String version) {
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is expected at apk/unitesafecar-<version>.apk in the external cache, for example
        // apk/unitesafecar-1.1.apk for the optional offer.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "apk/unitesafecar-" + version + ".apk");
        try {
            assertArrayEquals(fetch(server.origin() + "/download/unitesafecar-" + version + ".apk"), Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            // Checked exceptions from reading become an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies until end of stream, so the whole served file is returned.
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
