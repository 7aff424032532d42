package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.device.StartSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.minerix.myapplication.activity.GesturePasswordActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.unitesafecar.Screenshots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import stubs.server.BackendServer;

/**
 * Start-up routing: with consent and permissions given, the welcome screen fetches the server time
 * (10), the app info (15) and the message dictionary (17), then logs in again with the stored token
 * (30, Logintype 50) and opens Login, the gesture lock or Main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRoutingTest {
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

    /** Not logged in: basics are fetched, the dictionary lands in the database, the login screen opens. */
    @Test
    public void withoutLoginFetchesBasicsThenOpensLogin() throws Exception {
        Activity welcome = launch();
        Screenshots.write(welcome.getWindow().getDecorView(), "start-welcome");
        Intent next = nextStarted();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(Arrays.asList("alluser/v1/10", "alluser/v2/15", "alluser/v1/17", "apph5/v1/17"), server.requests());
        assertEquals("Signature check failed", AppDataStore.findCodeMsg("20003").getEn_msg());
    }

    /** A stored login is renewed with its power key (Logintype 50) and the main screen opens. */
    @Test
    public void storedLoginIsRenewedAndOpensMain() {
        register(server, "13800000001");
        String powerKey = AppDataStore.getLoginData().getPowerKey();

        Activity welcome = launch();
        Intent next = nextStarted();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals("alluser/v2/30", server.requests().get(server.requests().size() - 1));
        assertEquals(powerKey, AppDataStore.getLoginData().getPowerKey());
    }

    /** With a gesture password set, its lock screen comes before the main screen. */
    @Test
    public void gesturePasswordOpensLockScreen() {
        register(server, "13800000002");
        AppDataStore.setGesturePasswordEnabled(true);

        launch();

        assertEquals(GesturePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** An expired login (errcode 9002) is dropped and the login screen opens. */
    @Test
    public void expiredLoginIsDroppedAndOpensLogin() {
        register(server, "13800000003");
        server.expireSessions("13800000003");

        launch();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", String.valueOf(AppDataStore.getLoginData().getPowerKey()).replace("null", ""));
    }

    /** Offline (no network, no answer): the stored login is kept and the main screen opens. */
    @Test
    public void offlineKeepsLoginAndOpensMain() {
        register(server, "13800000004");
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        launch();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(AppDataStore.getLoginData().getPowerKey().isEmpty());
    }
}
