package app.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.minerix.myapplication.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Steps of the start-up tests (routing, update offer, protocol): start, login, waiting. */
final class StartSupport {
    private StartSupport() {}

    /** Consent as the app stores it on "Agree" (PolicyHelper), and every permission the welcome screen asks for. */
    static void consentAndPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // blankj's SPUtils keeps its preferences object across tests of one JVM: start from empty
        com.blankj.utilcode.util.SPStaticUtils.clear(true);
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("isArgee", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The launcher intent, as a home screen starts the app. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(launch.getComponent().getClassName().equals(WelcomeActivity.class.getName()));
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    /** Registers a phone account through the app's own calls (60, 35); the app stores its login data. */
    static void register(BackendServer server, String phone) {
        assertTrue(DeviceApi.sendCaptcha(phone).isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(phone), phone, "secret12", null).isSucceeded());
    }

    /** Idles the main looper (clock advancing) until the condition holds; background threads answer meanwhile. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts, waited for. */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        await("next activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }
}
