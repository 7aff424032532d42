package com.minerix.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.device.DeviceApi;
import stubs.server.BackendServer;

/** Steps shared by the home / car management / lending tests. */
final class DeviceJobsSupport {
    private DeviceJobsSupport() {}

    /** Registers a phone account through the app's own calls; its login data is stored. */
    static void register(BackendServer server, String phone) {
        app.device.net.ResponseHandler<String> h = DeviceApi.sendCaptcha(phone);
        System.out.println("DBG " + h.getRawResponse() + " / " + server.requests());
        assertTrue(h.isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(phone), phone, "secret12", null).isSucceeded());
    }

    /** Binds a device to the logged-in account, as the bind screens do (60). */
    static void bind(String sn, String otherData) {
        assertTrue(DeviceApi.bindDevice("10", sn, null, otherData, null, null, null, null).isSucceeded());
    }

    /** Idles the main looper until the condition holds (background threads answer meanwhile). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
    }

    /** Writes target/screenshots/name.png (real pixels under @GraphicsMode(NATIVE)). */
    static void shot(View view, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
