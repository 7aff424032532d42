/*
 * Tests support pieces against a stub backend. The update download must resume a partly written
 * APK and must report a missing file through its error callback. The cipher key taken from the
 * stored device id must stay the same across calls. File sharing must hand out a readable provider
 * Uri, and the wake lock must be counted per holder. The download tests start UpdateManager and
 * then poll with await, while fetch reads server files directly to get the bytes to compare
 * against.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.OpenableColumns;

import com.minerix.myapplication.bean.AndroidVerBean;
import com.minerix.myapplication.bean.AppBaseInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.helper.FileShareUtils;
import app.helper.WakeLockManager;
import app.update.UpdateManager;
import stubs.server.BackendServer;

/** Resumable download (through UpdateManager), device id (cipher key), file share, wake lock. */
@RunWith(RobolectricTestRunner.class)
public class SupportPartsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
    }

    @After
    public void tearDown() {
        // UpdateManager's state is released after every test, before the server it downloaded from
        // is stopped.
        UpdateManager.release();
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /**
     * Waits on wall-clock time, up to 15 s, because the download runs on real threads; each round
     * idles the main looper so callbacks posted there reach the test, then sleeps 10 ms so the
     * worker can go on.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Reads the whole body: with a 4096-byte buffer, read returns at least one byte or -1 at end
     * of stream, so "> 0" stops only at the end. An error status makes getInputStream throw, which
     * fails the test.
     */
    static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    /** A half-downloaded update APK is resumed from its length (Range) and ends equal to the server's file. */
    @Test
    public void updateDownloadResumesPartialApk() throws Exception {
        server.offerUpdate("9.9.9", "1");
        app.device.net.ResponseHandler<AppBaseInfoBean> h = DeviceApi.getAppBaseInfo();
        assertTrue(h.message + " " + h.rawResponse, h.isSucceeded());
        // The URL comes from the app info that getAppBaseInfo stored after offerUpdate made the
        // server name a download.
        String url = AppDataStore.getAppBaseInfo().getAndroidAppurl();
        byte[] apk = fetch(url);
        Application app = RuntimeEnvironment.getApplication();
        // The partial file goes where the download is expected to look: "apk" under the external
        // cache directory, or under the internal cache when there is none.
        File dir = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "apk");
        dir.mkdirs();
        // The file name is the URL's last path segment, so a URL ending in /download/a.apk gives
        // a.apk.
        File part = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        try (FileOutputStream out = new FileOutputStream(part)) {
            // Writes only the first 1000 bytes; the served APK must be longer than that, or this
            // write throws.
            out.write(apk, 0, 1000);
        }

        List<Long> offsets = new ArrayList<>();
        AtomicReference<String> done = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // Records each progress task's offset. The first one must be 1000, which shows the
        // download started at the existing file length and not at zero.
        UpdateManager.download(task -> offsets.add(task.getOffset()), done::set, failed::set);
        await(() -> done.get() != null || failed.get() != null);

        assertNull(failed.get());
        assertEquals(Long.valueOf(1000), offsets.get(0));
        assertEquals(part.getAbsolutePath(), done.get());
        // The finished file must equal the server's file byte for byte, so the remaining part was
        // appended after the first 1000 bytes rather than written over them.
        assertArrayEquals(apk, Files.readAllBytes(part.toPath()));
    }

    /** An update URL the server doesn't have ends in the error callback, not in a hang or a saved error page. */
    @Test
    public void updateDownloadOfMissingFileReportsError() {
        AndroidVerBean version = new AndroidVerBean();
        version.app_version = "9.9.9";
        // The app info is built by hand to name a path the stub server does not serve, so no
        // offerUpdate call is needed.
        version.app_url = server.origin() + "/download/gone.apk";
        AppBaseInfoBean info = new AppBaseInfoBean();
        info.android_version = version;
        AppDataStore.setAppBaseInfo(info);

        AtomicReference<String> done = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        UpdateManager.download(task -> { }, done::set, failed::set);
        await(() -> done.get() != null || failed.get() != null);

        assertNull(done.get());
        // The failure must carry the 404 status in its message and done must stay unset, so no
        // error page was kept as a finished file.
        assertTrue(String.valueOf(failed.get()), failed.get().getMessage().contains("404"));
    }

    /** The gesture-password key comes from the device id: made on first use, the same afterwards. */
    @Test
    public void cipherKeyIsCreatedOnceAndKept() {
        String key = AppDataStore.getCipherKey();
        // The key must be exactly 16 uppercase hex characters and the same on a second call, and
        // it must be the start of the id saved under "devUniqueId" in the "UniqueIdSp"
        // preferences.
        assertEquals(16, key.length());
        assertTrue(key.matches("[0-9A-F]{16}"));
        assertEquals(key, AppDataStore.getCipherKey());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("UniqueIdSp", 0)
                .getString("devUniqueId", "").startsWith(key));
    }

    /** Sharing a file hands another app a content:// Uri of the app's FileProvider that reads the file. */
    @Test
    public void shareFileSendsReadableProviderUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getExternalFilesDir("eq"), "effect.eq");
        Files.write(file.toPath(), new byte[]{1, 2, 3});

        // For an existing file, shareFile returns true and starts an ACTION_SEND whose
        // EXTRA_STREAM is a content Uri; querying that Uri through the resolver must give back the
        // file's name and its 3-byte size.
        assertTrue(FileShareUtils.shareFile(activity, file));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("effect.eq", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        // A file that does not exist makes shareFile return false.
        assertFalse(FileShareUtils.shareFile(activity, new File(file.getParent(), "missing.eq")));
    }

    /** The partial wake lock stays held while any holder has it and goes with the last release. */
    @Test
    public void wakeLockHeldUntilLastHolderReleases() {
        Object first = new Object();
        Object second = new Object();
        WakeLockManager.getInstance().acquireWakeLock(first);
        WakeLockManager.getInstance().acquireWakeLock(second);
        // The latest wake lock must stay held after the first holder releases and must go only
        // with the second holder's release.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(lock);
        assertTrue(lock.isHeld());
        WakeLockManager.getInstance().releaseWakeLock(first);
        assertTrue(lock.isHeld());
        WakeLockManager.getInstance().releaseWakeLock(second);
        assertFalse(lock.isHeld());
    }
}
